package com.google.firebase.p;

/**
 * The name and version of a library, as a user agent gives them.
 */
public final class f {

  private final String a;
  private final String b;

  public f(String name, String version) {
    this.a = name;
    this.b = version;
  }

  public String b() {
    return a;
  }

  public String c() {
    return b;
  }
}
