package com.google.firebase.k;

import java.io.IOException;

/**
 * The context through which an object encoder adds the fields of its object.
 */
public interface e {

  /** Adds the named field with the given value, which is encoded in turn. */
  e a(String name, Object value) throws IOException;
}
