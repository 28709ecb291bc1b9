package com.google.firebase.m;

import com.google.firebase.components.h;

/**
 * Makes the heart beat info from a container: calls {@link d_2#create}.
 */
final class b_2 {

  private b_2() {}

  static h<f> b() {
    return d_2::create;
  }
}
