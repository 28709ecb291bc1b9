package com.google.firebase.p;

/**
 * Publishes the user agent.
 */
public interface i {

  /** The user agent: the names and versions of the libraries, separated by spaces. */
  String a();
}
