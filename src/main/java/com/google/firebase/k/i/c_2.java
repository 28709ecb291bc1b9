package com.google.firebase.k.i;

import com.google.firebase.k.f;
import com.google.firebase.k.g;

import java.io.IOException;

/**
 * The value encoder for booleans: calls {@link d_2#access$600}.
 */
final class c_2 implements f<Boolean> {

  private static final c_2 a = new c_2();

  private c_2() {}

  static f<Boolean> b() {
    return a;
  }

  @Override
  public void a(Boolean value, g ctx) throws IOException {
    d_2.access$600(value, ctx);
  }
}
