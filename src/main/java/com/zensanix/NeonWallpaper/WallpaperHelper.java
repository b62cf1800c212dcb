package com.zensanix.NeonWallpaper;

import android.app.Activity;
import android.content.Intent;

/**
 * Device-specific ways of setting the wallpaper. No device here needs one, so the "set as" chooser
 * and the direct set are used.
 */
public final class WallpaperHelper {
  private WallpaperHelper() {
  }

  public static boolean usesSetAsChooser() {
    return false;
  }

  public static boolean hasFallback() {
    return false;
  }

  /**
   * Opens the system's wallpaper picker.
   */
  public static void showFallback(Activity activity) {
    activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
  }
}
