package com.google.firebase.components;

import java.util.Set;

/**
 * Holds the instances that components depend on.
 */
public interface e {

  /** The instance of the type. */
  <T> T a(Class<T> type);

  /** All the instances of the type. */
  <T> Set<T> b(Class<T> type);
}
