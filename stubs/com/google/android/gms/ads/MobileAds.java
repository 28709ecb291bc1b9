// Stand-in for the ad service's MobileAds (stubs/): there is no ad server here, so nothing is initialised.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

  /** Initialises the ad service for the given app id: with no ad server there is nothing to do. */
  public static void initialize(Context context, String applicationId) {
  }
}
