package com.zensanix.NeonWallpaper;

import android.content.Context;

/**
 * Resolves the theme that the app runs in.
 */
public final class ThemeResolver {
  private ThemeResolver() {
  }

  public static int getThemeId(Context context) {
    return context.getApplicationInfo().theme;
  }
}
