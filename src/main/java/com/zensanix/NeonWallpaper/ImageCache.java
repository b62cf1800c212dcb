package com.zensanix.NeonWallpaper;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * The app's shared memory cache of decoded images, keyed by asset path, sized to an eighth of the
 * app's memory.
 */
public final class ImageCache extends LruCache<String, BitmapDrawable> {
  private static ImageCache instance;

  private ImageCache(int maxBytes) {
    super(maxBytes);
  }

  public static synchronized ImageCache getInstance(Context context) {
    if (instance == null) {
      ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      instance = new ImageCache(manager.getMemoryClass() * 1024 * 1024 / 8);
    }
    return instance;
  }

  @Override
  protected int sizeOf(String url, BitmapDrawable drawable) {
    return drawable.getBitmap().getByteCount();
  }

  /**
   * The cached drawable; when there is none, starts the task that loads it and returns null.
   */
  public BitmapDrawable getDrawable(String url, ImageLoadTask task) {
    BitmapDrawable drawable = get(url);
    if (drawable == null) {
      task.execute();
    }
    return drawable;
  }
}
