package com.google.firebase.k;

import java.io.IOException;

/**
 * Encodes an object of type T as a single value, written through its context.
 */
public interface f<T> {

  void a(T value, g ctx) throws IOException;
}
