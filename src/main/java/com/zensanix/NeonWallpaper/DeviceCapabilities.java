package com.zensanix.NeonWallpaper;

import android.os.Build;

/**
 * What the device can do, decided from android.os.Build alone.
 */
public final class DeviceCapabilities {
  private DeviceCapabilities() {
  }

  /**
   * WallpaperManager, which sets the wallpaper, exists from API 5.
   */
  public static boolean isWallpaperUnsupported() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR;
  }
}
