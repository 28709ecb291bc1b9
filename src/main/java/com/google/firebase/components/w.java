package com.google.firebase.components;

/**
 * Provides the instance of another provider, got from it once, when first asked for.
 */
public class w<T> implements com.google.firebase.n.b_2<T> {

  private com.google.firebase.n.b_2<T> provider;
  private T instance;

  public w(com.google.firebase.n.b_2<T> provider) {
    this.provider = provider;
  }

  @Override
  public synchronized T get() {
    if (provider != null) {
      instance = provider.get();
      provider = null;
    }
    return instance;
  }
}
