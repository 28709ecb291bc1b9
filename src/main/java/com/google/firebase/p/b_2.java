package com.google.firebase.p;

import com.google.firebase.components.e;
import com.google.firebase.components.h;

/**
 * Makes the user agent publisher from a container: calls {@link c_2#access$000}.
 */
final class b_2 implements h<i> {

  private static final b_2 a = new b_2();

  private b_2() {}

  static h<i> b() {
    return a;
  }

  @Override
  public i a(e container) {
    return c_2.access$000(container);
  }
}
