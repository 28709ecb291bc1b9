package com.google.firebase.k.i;

import com.google.firebase.k.f;
import com.google.firebase.k.g;

import java.io.IOException;

/**
 * The value encoder for strings: calls {@link d_2#access$500}.
 */
final class b_2 implements f<String> {

  private static final b_2 a = new b_2();

  private b_2() {}

  static f<String> b() {
    return a;
  }

  @Override
  public void a(String value, g ctx) throws IOException {
    d_2.access$500(value, ctx);
  }
}
