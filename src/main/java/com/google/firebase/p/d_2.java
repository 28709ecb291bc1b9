package com.google.firebase.p;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The library versions registered for every user agent.
 */
public class d_2 {

  private static final d_2 INSTANCE = new d_2();

  private final Set<f> versions = new LinkedHashSet<>();

  private d_2() {}

  public static d_2 a() {
    return INSTANCE;
  }

  /** The versions registered so far. */
  public Set<f> b() {
    synchronized (versions) {
      return Collections.unmodifiableSet(new LinkedHashSet<>(versions));
    }
  }

  /** Registers the version of a library. */
  public void c(String name, String version) {
    synchronized (versions) {
      versions.add(new f(name, version));
    }
  }
}
