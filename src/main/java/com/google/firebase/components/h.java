package com.google.firebase.components;

/**
 * Makes a component's instance from what the container holds.
 */
public interface h<T> {

  T a(e container);
}
