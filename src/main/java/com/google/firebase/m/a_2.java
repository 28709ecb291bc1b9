package com.google.firebase.m;

import android.content.Context;

/**
 * Provides the heart beat storage of a context: calls {@link d_2#access$100}.
 */
final class a_2 implements com.google.firebase.n.b_2<g> {

  private final Context a;

  private a_2(Context context) {
    this.a = context;
  }

  static com.google.firebase.n.b_2<g> a(Context context) {
    return new a_2(context);
  }

  @Override
  public g get() {
    return d_2.access$100(a);
  }
}
