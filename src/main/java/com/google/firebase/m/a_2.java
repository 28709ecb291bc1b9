package com.google.firebase.m;

import android.content.Context;

/**
 * Provides the heart beat storage of a context: calls {@link d_2#storage}.
 */
final class a_2 {

  private a_2() {}

  static com.google.firebase.n.b_2<g> a(Context context) {
    return () -> d_2.storage(context);
  }
}
