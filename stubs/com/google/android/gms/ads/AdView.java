// Stand-in for the ad service's banner AdView (stubs/): an empty view, since no ad server fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Takes no height: there is no banner to show. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
  }

  /** Asks for a banner: with no ad server nothing loads, and the view stays empty. */
  public void loadAd(AdRequest request) {
  }
}
