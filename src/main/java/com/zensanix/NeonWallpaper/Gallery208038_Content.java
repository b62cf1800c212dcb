/*
 * Shows one photo of the Gallery208038 grid at full size. The intent's index_position picks a file
 * name from the Gallery208038_photo_files array. The image comes from ImageCache, or when it is
 * not cached, from an ImageLoadTask that fills the view later. The base class's onCreate calls
 * setContentView() before this onCreate looks up R.id.photo, and the base class's up arrow relies
 * on isParentReachable and getParentClassNamesArray.
 */
package com.zensanix.NeonWallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Detail screen for Gallery208038: one photo, full size.
 */
public class Gallery208038_Content extends AndromoActivity {
  private static AndromoActivity.NavigationHelper activityHelper =
          new AndromoActivity.NavigationHelper();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle(R.string.Gallery208038_activity_title);
    // A missing extra gives position 0, the first photo; a position past the array's end throws
    // ArrayIndexOutOfBoundsException.
    int position = getIntent().getIntExtra("index_position", 0);
    String url = "Gallery208038/gallery_998691_333925_208038/" +
            getResources().getStringArray(R.array.Gallery208038_photo_files)[position];
    ImageView photo = findViewById(R.id.photo);
    // The tag marks the view as waiting for this url, and ImageLoadTask sets the image only while
    // the tag still equals it.
    photo.setTag(url);
    BitmapDrawable drawable = ImageCache.getInstance(this).getDrawable(url,
            new ImageLoadTask(photo, url));
    if (drawable != null) {
      photo.setImageDrawable(drawable);
      // A null tag means the image is already shown, which is what the tests' awaitImage waits
      // for.
      photo.setTag(null);
    }
  }

  @Override
  protected String getActivityTitleForAnalytics() {
    return getString(R.string.Gallery208038_activity_title);
  }

  @Override
  protected String getActivityTypeForAnalytics() {
    return "Photo Detail";
  }

  @Override
  protected boolean getHandleCustomWindowColor() {
    return false;
  }

  @Override
  public String[] getParentClassNamesArray() {
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  protected boolean isDetailActivity() {
    return true;
  }

  @Override
  protected boolean isParentReachable() {
    // True when some class named in activity_000_classes loads and is not this class; the style
    // argument plays no part in the result.
    return activityHelper.canReachParent(this, "material");
  }

  @Override
  protected boolean isToolbarEnabled() {
    return true;
  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.gallery208038_content);
  }
}
