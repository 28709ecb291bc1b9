package com.google.firebase.m;

import com.google.firebase.components.e;
import com.google.firebase.components.h;

/**
 * Makes the heart beat info from a container: calls {@link d_2#access$000}.
 */
final class b_2 implements h<f> {

  private static final b_2 a = new b_2();

  private b_2() {}

  static h<f> b() {
    return a;
  }

  @Override
  public f a(e container) {
    return d_2.access$000(container);
  }
}
