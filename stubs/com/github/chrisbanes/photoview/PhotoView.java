// Stand-in (stubs/) for the PhotoView that the layout names: it hands on to the served PhotoView library
// (uk.co.senab.photoview), which does the zooming.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
