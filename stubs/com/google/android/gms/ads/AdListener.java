// Stand-in for the ad service's AdListener (stubs/): the callbacks that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

  /** Called once an ad has loaded. */
  public void onAdLoaded() {
  }

  /** Called once a shown ad is closed. */
  public void onAdClosed() {
  }
}
