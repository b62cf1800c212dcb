// Stand-in for the ad network, which is not rebuilt here: it shows no ad.
package com.zensanix.NeonWallpaper;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Loads an ad into a screen's ad area. This stand-in leaves the area empty.
 */
public final class AdLoader {
  private AdLoader() {
  }

  public static void loadAd(Activity activity, LinearLayout layout) {
  }
}
