/*
 * Builds a user-agent string of space-separated name/version pairs. The pairs from the injected
 * set f are joined once in the constructor and cached in a. Each a() call adds pairs from the
 * registry b's current set, formatted the same way by d().
 */
package com.google.firebase.p;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

/**
 * The default implementation of {@link i}.
 */
public class c_2 implements i {

  c_2(
      Set<f> components,
      d_2 registry) {
    this.a = d(components);
    this.b = registry;
  }

  public static com.google.firebase.components.d_2<i> b() {
    return com.google.firebase.components.d_2.a(i.class)
        .b(q.j(f.class))
        .f(b_2.b())
        .d();
  }

  // Creates the instance from the component container.
  static i create(com.google.firebase.components.e componentContainer) {
    return new c_2(
        componentContainer.b(f.class),
        d_2.a());
  }

  private final String a;
  private final d_2 b;

  /**
   * For suppliers giving ("x","1") and ("y","2"), the result is "x/1 y/2"; an empty set gives an
   * empty string.
   */
  private static String d(Set<f> userAgentSuppliers) {
    StringBuilder userAgent = new StringBuilder();
    for (Iterator<f> iterator = userAgentSuppliers.iterator(); iterator.hasNext(); ) {
      f supplier = iterator.next();
      userAgent.append(supplier.b());
      userAgent.append('/');
      userAgent.append(supplier.c());
      // A space goes only between entries, so the result has no trailing space.
      if (iterator.hasNext()) {
        userAgent.append(' ');
      }
    }
    return userAgent.toString();
  }

  @Override
  public String a() {
    // When the registry set is empty, the cached string is returned unchanged, with no space
    // appended.
    if (b.b().isEmpty()) {
      return a;
    }
    return a + " " + d(b.b());
  }
}
