package com.google.firebase.k.h;

/**
 * Takes the object encoders to use for each type.
 */
public interface b_2<T extends b_2<T>> {

  <U> T a(Class<U> clazz, com.google.firebase.k.d_2<? super U> encoder);
}
