package com.google.firebase.m;

/**
 * Tells which heart beats are due for a tag.
 */
public interface f {

  enum a_2 {
    // No heart beat
    NONE(0),
    // Heart beat for an individual SDK.
    SDK(1),
    // Global heart beat.
    GLOBAL(2),
    // Both an SDK and a global heart beat.
    COMBINED(3);

    private final int g;

    a_2(int g) {
      this.g = g;
    }

    public int d() {
      return g;
    }
  }

  /**
   * Returns which heart beats are due for the given tag at the current time.
   *
   * @param heartBeatTag tag to denote which SDK is logging heart beat.
   */
  a_2 a(String heartBeatTag);
}
