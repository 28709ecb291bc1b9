package com.google.firebase.k;

import java.io.IOException;
import java.io.Writer;

/**
 * Encodes objects into a data format.
 */
public interface a_2 {

  /** Returns the encoded form of the object. */
  String a(Object object);

  /** Writes the encoded form of the object to the writer. */
  void b(Object object, Writer writer) throws IOException;
}
