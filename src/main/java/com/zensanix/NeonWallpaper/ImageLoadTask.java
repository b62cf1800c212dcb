package com.zensanix.NeonWallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an asset off the main thread, keeps it in the ImageCache and shows it in the view if
 * the view is still waiting for it (its tag is the url).
 */
public class ImageLoadTask extends AsyncTask<Void, Void, BitmapDrawable> {
  private final ImageView imageView;
  private final String url;

  public ImageLoadTask(ImageView imageView, String url) {
    this.imageView = imageView;
    this.url = url;
  }

  @Override
  protected BitmapDrawable doInBackground(Void... params) {
    Context context = imageView.getContext();
    try (InputStream in = context.getAssets().open(url)) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        return null;
      }
      BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
      ImageCache.getInstance(context).put(url, drawable);
      return drawable;
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  protected void onPostExecute(BitmapDrawable drawable) {
    if (drawable != null && url.equals(imageView.getTag())) {
      imageView.setImageDrawable(drawable);
      imageView.setTag(null);
    }
  }
}
