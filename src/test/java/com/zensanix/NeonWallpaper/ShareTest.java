/*
 * Robolectric tests of sharing. Choosing the share entry must start a chooser that wraps an
 * image/jpeg ACTION_SEND, and the stream it carries, read through the app's content resolver, must
 * equal the asset's bytes. A uri that names no asset must fail with FileNotFoundException.
 */
package com.zensanix.NeonWallpaper;

import static com.zensanix.NeonWallpaper.StartTest.launch;
import static com.zensanix.NeonWallpaper.WallpaperTest.choose;
import static com.zensanix.NeonWallpaper.WallpaperTest.photoBytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Sharing a photo from the grid's long-press menu, read back through FileAssetProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
  static byte[] open(Uri uri) throws Exception {
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    // Reading through ContentResolver sends the uri to FileAssetProvider; try-with-resources
    // closes the stream before the bytes are returned.
    try (InputStream in = resolver.openInputStream(uri)) {
      return in.readAllBytes();
    }
  }

  @Test
  public void sharesThePhotoBytes() throws Exception {
    Gallery208038 gallery = launch();
    // Positions 0 and 4 are the first and last photos, and both rounds reuse one launched grid.
    for (int position : new int[]{0, 4}) {
      choose(gallery, position, 1);
      Intent chooser = shadowOf(gallery).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertEquals("image/jpeg", send.getType());
      assertArrayEquals(photoBytes(position), open(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }
  }

  @Test(expected = FileNotFoundException.class)
  public void missingAssetIsNotFound() throws Exception {
    // The path keeps the real photos' folder, so only the file name is absent and the failure
    // comes from opening the asset itself.
    open(Uri.parse("content://com.zensanix.NeonWallpaper.provider.FileAssetProvider/"
            + "Gallery208038/gallery_998691_333925_208038/missing.jpg"));
  }
}
