package com.google.firebase.p;

/**
 * The name and version of a library, as a user agent gives them.
 */
public final class f {

  private final String name;
  private final String version;

  public f(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public String b() {
    return name;
  }

  public String c() {
    return version;
  }
}
