package com.google.firebase.k.i;

/**
 * The object encoder for types that have no registered encoder: calls {@link d_2#throwMissingEncoder}.
 */
final class a_2 {

  private a_2() {}

  static com.google.firebase.k.d_2<Object> b() {
    return d_2::throwMissingEncoder;
  }
}
