/*
 * Builds the user agent publisher with a container whose sets are always the two given versions
 * and that fails on any single-instance request, then checks the output before and after
 * registering versions globally.
 */
package com.google.firebase.p;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.e;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** The user agent. */
public class UserAgentTest {

  @Test
  public void joinsTheGivenVersionsThenThoseOfTheGlobalRegistry() {
    Set<f> given = new LinkedHashSet<>(Arrays.asList(new f("calendar", "1.0"), new f("fire-push", "22.0.0")));
    i userAgent = c_2.b().c(new e() {
      @Override
      public <T> T a(Class<T> type) {
        throw new AssertionError(type);
      }

      @Override
      @SuppressWarnings("unchecked")
      public <T> Set<T> b(Class<T> type) {
        return (Set<T>) given;
      }
    });
    assertEquals("calendar/1.0 fire-push/22.0.0", userAgent.a());

    // The registry is a static singleton kept in insertion order, so the second expectation needs
    // nothing else registered earlier in this JVM.
    d_2.a().c("fire-core", "20.0.0");
    d_2.a().c("kotlin", "1.7.10");
    assertEquals("calendar/1.0 fire-push/22.0.0 fire-core/20.0.0 kotlin/1.7.10", userAgent.a());
  }
}
