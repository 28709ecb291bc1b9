package com.google.firebase.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

/** Heart beats (job K). */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {

  private static final long DAY = 24 * 60 * 60 * 1000L;

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void componentAnswersWhichHeartBeatsAreDue() {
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
    assertEquals(f.a_2.COMBINED, info.a("fire-calendar"));
    assertEquals(f.a_2.NONE, info.a("fire-calendar"));
    assertEquals(f.a_2.SDK, info.a("fire-push"));
  }

  @Test
  public void eachBeatIsDueOnceADayAndRecordedWhenDue() {
    long now = 1_000 * DAY;
    assertTrue(g.a(context).d("fire-calendar", now));
    assertFalse(g.a(context).d("fire-calendar", now + DAY - 1));
    assertTrue(g.a(context).d("fire-calendar", now + DAY));
    assertTrue(g.a(context).c(now + DAY - 1));
    assertFalse(g.a(context).c(now + 2 * DAY - 2));
    assertTrue(g.a(context).c(now + 2 * DAY - 1));
  }
}
