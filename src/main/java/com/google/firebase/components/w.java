package com.google.firebase.components;

/**
 * Provides the instance of another provider, got from it once, when first asked for.
 */
public class w<T> implements com.google.firebase.n.b_2<T> {

  private com.google.firebase.n.b_2<T> a;
  private T b;

  public w(com.google.firebase.n.b_2<T> provider) {
    this.a = provider;
  }

  @Override
  public synchronized T get() {
    if (a != null) {
      b = a.get();
      a = null;
    }
    return b;
  }
}
