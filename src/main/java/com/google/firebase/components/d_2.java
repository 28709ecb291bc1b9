package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares a component: the type it provides, what it depends on, and the factory that makes it.
 */
public final class d_2<T> {

  private final Class<T> a;
  private final List<q> b;
  private final h<T> c;

  private d_2(Class<T> type, List<q> dependencies, h<T> factory) {
    this.a = type;
    this.b = dependencies;
    this.c = factory;
  }

  public static <T> a_2<T> a(Class<T> type) {
    return new a_2<>(type);
  }

  /** Makes the instance through the factory, from what the container holds. */
  public T c(e container) {
    return c.a(container);
  }

  /** Builds a component. */
  public static final class a_2<T> {

    private final Class<T> a;
    private final List<q> b = new ArrayList<>();
    private h<T> c;

    private a_2(Class<T> type) {
      this.a = type;
    }

    /** Adds a dependency. */
    public a_2<T> b(q dependency) {
      b.add(dependency);
      return this;
    }

    /** Sets the factory. */
    public a_2<T> f(h<T> factory) {
      c = factory;
      return this;
    }

    public d_2<T> d() {
      return new d_2<>(a, b, c);
    }
  }
}
