package com.google.firebase.m;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records in SharedPreferences when each heart beat was last sent: one for each tag, and the global one.
 * A heart beat is due when it has no record, or its record is a day old or more.
 */
class g {

  private static final String a = "FirebaseHeartBeat";
  private static final String b = "fire-global";
  private static final long c = 24 * 60 * 60 * 1000L;

  private final SharedPreferences d;

  private g(Context context) {
    this.d = context.getSharedPreferences(a, Context.MODE_PRIVATE);
  }

  static g a(Context context) {
    return new g(context);
  }

  /** Whether the heart beat of the tag is due at the time; it is recorded when it is. */
  synchronized boolean d(String heartBeatTag, long millis) {
    return e(heartBeatTag, millis);
  }

  /** Whether the global heart beat is due at the time; it is recorded when it is. */
  synchronized boolean c(long millis) {
    return e(b, millis);
  }

  private boolean e(String key, long millis) {
    if (d.contains(key) && millis - d.getLong(key, 0) < c) {
      return false;
    }
    d.edit().putLong(key, millis).apply();
    return true;
  }
}
