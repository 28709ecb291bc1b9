package com.google.firebase.m;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

/**
 * Records in SharedPreferences when each heart beat was last sent: one for each tag, and the global one.
 * A heart beat is due when it has no record, or its record is a day old or more.
 */
class g {

  private static final String PREFERENCES_NAME = "FirebaseHeartBeat";
  private static final String GLOBAL_KEY = "fire-global";

  private final SharedPreferences preferences;

  private g(Context context) {
    this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  static g a(Context context) {
    return new g(context);
  }

  /** Whether the heart beat of the tag is due at the time; it is recorded when it is. */
  synchronized boolean d(String heartBeatTag, long millis) {
    return recordIfDue(heartBeatTag, millis);
  }

  /** Whether the global heart beat is due at the time; it is recorded when it is. */
  synchronized boolean c(long millis) {
    return recordIfDue(GLOBAL_KEY, millis);
  }

  private boolean recordIfDue(String key, long millis) {
    if (preferences.contains(key) && millis - preferences.getLong(key, 0) < DateUtils.DAY_IN_MILLIS) {
      return false;
    }
    preferences.edit().putLong(key, millis).apply();
    return true;
  }
}
