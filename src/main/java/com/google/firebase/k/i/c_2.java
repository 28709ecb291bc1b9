package com.google.firebase.k.i;

import com.google.firebase.k.f;

/**
 * The value encoder for booleans: calls {@link d_2#encodeBoolean}.
 */
final class c_2 {

  private c_2() {}

  static f<Boolean> b() {
    return d_2::encodeBoolean;
  }
}
