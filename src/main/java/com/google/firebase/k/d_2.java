package com.google.firebase.k;

import java.io.IOException;

/**
 * Encodes an object of type T as a set of named fields, added through its context.
 */
public interface d_2<T> {

  void a(T object, e ctx) throws IOException;
}
