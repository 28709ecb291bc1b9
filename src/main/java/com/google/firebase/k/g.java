package com.google.firebase.k;

import java.io.IOException;

/**
 * The context through which a value encoder writes its value.
 */
public interface g {

  /** Writes a string value. */
  g c(String value) throws IOException;

  /** Writes a boolean value. */
  g d(boolean value) throws IOException;
}
