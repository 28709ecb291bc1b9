package com.google.firebase.k.i;

import com.google.firebase.k.f;

/**
 * The value encoder for strings: calls {@link d_2#encodeString}.
 */
final class b_2 {

  private b_2() {}

  static f<String> b() {
    return d_2::encodeString;
  }
}
