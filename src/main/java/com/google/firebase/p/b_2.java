package com.google.firebase.p;

import com.google.firebase.components.h;

/**
 * Makes the user agent publisher from a container: calls {@link c_2#create}.
 */
final class b_2 {

  private b_2() {}

  static h<i> b() {
    return c_2::create;
  }
}
