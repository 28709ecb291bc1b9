package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares a component: the type it provides, what it depends on, and the factory that makes it.
 */
public final class d_2<T> {

  private final Class<T> type;
  private final List<q> dependencies;
  private final h<T> factory;

  private d_2(Class<T> type, List<q> dependencies, h<T> factory) {
    this.type = type;
    this.dependencies = dependencies;
    this.factory = factory;
  }

  public static <T> a_2<T> a(Class<T> type) {
    return new a_2<>(type);
  }

  /** Makes the instance through the factory, from what the container holds. */
  public T c(e container) {
    return factory.a(container);
  }

  /** Builds a component. */
  public static final class a_2<T> {

    private final Class<T> type;
    private final List<q> dependencies = new ArrayList<>();
    private h<T> factory;

    private a_2(Class<T> type) {
      this.type = type;
    }

    /** Adds a dependency. */
    public a_2<T> b(q dependency) {
      dependencies.add(dependency);
      return this;
    }

    /** Sets the factory. */
    public a_2<T> f(h<T> factory) {
      this.factory = factory;
      return this;
    }

    public d_2<T> d() {
      return new d_2<>(type, dependencies, factory);
    }
  }
}
