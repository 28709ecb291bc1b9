// Stand-in for the ad service's InterstitialAd (stubs/): there is no ad server, so no ad ever loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

  public InterstitialAd(Context context) {
  }

  /** Names the ad unit to ask for: there is no ad server to send it to. */
  public void setAdUnitId(String adUnitId) {
  }

  /** Takes the listener: with no ad server, no ad loads or closes, so it is never called. */
  public void setAdListener(AdListener adListener) {
  }

  /** Asks for an ad: no ad server answers, so the listener never hears of a loaded ad. */
  public void loadAd(AdRequest request) {
  }

  /** Whether an ad has loaded: never, here. */
  public boolean isLoaded() {
    return false;
  }

  /** Shows a loaded ad: there is none to show. */
  public void show() {
  }
}
