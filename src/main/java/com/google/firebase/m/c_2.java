package com.google.firebase.m;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the heart beat executor's threads: calls {@link d_2#newThread}.
 */
final class c_2 {

  private c_2() {}

  static ThreadFactory a() {
    return d_2::newThread;
  }
}
