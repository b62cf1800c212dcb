package com.zensanix.NeonWallpaper;

/**
 * Told which photo of an index was tapped.
 */
public interface PhotoClickListener {
  void onPhotoClick(int position);
}
