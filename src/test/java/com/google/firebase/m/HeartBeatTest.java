/*
 * Builds the heart beat info through its component, with a container that answers every
 * single-instance request with the test context and every set request with an empty set, then
 * moves the clock to check the once-a-day rule for a tag and for the global beat.
 */
package com.google.firebase.m;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;

/** Heart beats. */
@RunWith(RobolectricTestRunner.class)
// instrumented, so that System.currentTimeMillis() there reads the clock that the test moves
@Config(instrumentedPackages = "com.google.firebase.m")
public class HeartBeatTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void componentAnswersWhichHeartBeatsAreDueOnceADay() {
    f info = d_2.b().c(new e() {
      @Override
      public <T> T a(Class<T> type) {
        return type.cast(context);
      }

      @Override
      public <T> Set<T> b(Class<T> type) {
        return Collections.emptySet();
      }
    });
    // With no records yet, both the tag and the global beat are due; the same tag again at once
    // finds both recorded.
    assertEquals(f.a_2.COMBINED, info.a("fire-calendar"));
    assertEquals(f.a_2.NONE, info.a("fire-calendar"));
    ShadowSystemClock.advanceBy(Duration.ofHours(12));
    // Twelve hours on, fire-push has no record of its own but the global one is only 12 h old, so
    // only the tag is due.
    assertEquals(f.a_2.SDK, info.a("fire-push"));
    ShadowSystemClock.advanceBy(Duration.ofHours(12).minusMillis(1));
    assertEquals(f.a_2.NONE, info.a("fire-calendar"));
    ShadowSystemClock.advanceBy(Duration.ofMillis(1));
    // The global record is now exactly a day old, which is no longer less than a day, so it is
    // due; the calendar tag, also a day old, is then due alone.
    assertEquals(f.a_2.GLOBAL, info.a("fire-push"));
    assertEquals(f.a_2.SDK, info.a("fire-calendar"));
  }
}
