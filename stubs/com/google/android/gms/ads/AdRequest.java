// Stand-in for the ad service's AdRequest (stubs/): a request for an ad, which no ad server here answers.
package com.google.android.gms.ads;

public class AdRequest {

  private AdRequest() {
  }

  public static class Builder {

    /** Builds the request. */
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
