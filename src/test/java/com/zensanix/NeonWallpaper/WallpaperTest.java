/*
 * Robolectric tests of the menu's wallpaper entry. With storage permission granted, the photo is
 * copied into Pictures/Neon Wallpaper and offered through a Set as chooser. Without the
 * permission, a rationale dialog leads to a request with code 2, and only a granted result saves
 * the file. When no activity handles Set as, the wallpaper is set directly, and a
 * wallpaper-changed broadcast brings a toast. ShareTest reuses photoBytes and choose.
 */
package com.zensanix.NeonWallpaper;

import static com.zensanix.NeonWallpaper.GalleryTest.COLOURS;
import static com.zensanix.NeonWallpaper.GalleryTest.assertColour;
import static com.zensanix.NeonWallpaper.GalleryTest.longPress;
import static com.zensanix.NeonWallpaper.StartTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Setting a photo as wallpaper from the grid's long-press menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
  static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
  /**
   * Asset file names in the same order as COLOURS and the grid's cells.
   */
  static final String[] PHOTOS = {"neon_pink.jpg", "neon_green.jpg", "neon_blue.jpg",
          "neon_yellow.jpg", "neon_purple.jpg"};

  static byte[] photoBytes(int position) throws IOException {
    try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
            .open("Gallery208038/gallery_998691_333925_208038/" + PHOTOS[position])) {
      return in.readAllBytes();
    }
  }

  /**
   * Where saved copies are expected: a Neon Wallpaper folder inside the public Pictures directory.
   */
  static File saved(String name) {
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Neon Wallpaper/" + name);
  }

  /** Long-presses a cell and picks the menu's entry at index (0 wallpaper, 1 share). */
  static void choose(Gallery208038 gallery, int position, int index) {
    // Index 0 picks the wallpaper entry and 1 the share entry; idling lets the chosen action run
    // before the caller checks its effects.
    shadowOf(longPress(gallery, position)).clickOnItem(index);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void copiesPhotoAndOffersSetAs() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
    Gallery208038 gallery = launch();
    choose(gallery, 1, 0);
    // The first save is expected as wallpaper.jpg.
    assertArrayEquals(photoBytes(1), Files.readAllBytes(saved("wallpaper.jpg").toPath()));
    Intent chooser = shadowOf(gallery).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Set as", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
    assertEquals("content", setAs.getData().getScheme());

    choose(gallery, 3, 0);
    // A second save while wallpaper.jpg exists is expected as wallpaper1.jpg, leaving the first
    // copy in place.
    assertArrayEquals(photoBytes(3), Files.readAllBytes(saved("wallpaper1.jpg").toPath()));
  }

  @Test
  public void asksForStorageAccessFirst() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Makes the app show its rationale dialog instead of requesting the permission at once.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, true);
    Gallery208038 gallery = launch();
    choose(gallery, 2, 0);
    AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.file_save_permission_request),
            ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
    rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The request code 2 is the one fed back through onRequestPermissionsResult below.
    assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);

    String[] asked = {PERMISSION};
    // A denial and an empty result, as Android delivers for an interrupted request, must both
    // leave nothing saved; only the granted call that follows writes the third photo.
    gallery.onRequestPermissionsResult(2, asked, new int[]{PackageManager.PERMISSION_DENIED});
    gallery.onRequestPermissionsResult(2, asked, new int[0]);
    assertFalse(saved("wallpaper.jpg").exists());
    gallery.onRequestPermissionsResult(2, asked, new int[]{PackageManager.PERMISSION_GRANTED});
    assertArrayEquals(photoBytes(2), Files.readAllBytes(saved("wallpaper.jpg").toPath()));
  }

  @Test
  public void setsWallpaperDirectlyWhenNothingTakesSetAs() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(PERMISSION);
    // With checkActivities on, starting an intent that no activity resolves fails, so the Set as
    // chooser cannot open and the app has to set the wallpaper itself.
    shadowOf(app).checkActivities(true);
    choose(launch(), 4, 0);
    Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app))
            .getBitmap(WallpaperManager.FLAG_SYSTEM);
    // A pixel near the corner of the stored system wallpaper must match the fifth photo's colour.
    assertColour(COLOURS[4], wallpaper.getPixel(10, 10));

    // Sending ACTION_WALLPAPER_CHANGED by hand and idling the looper must make the app show the
    // Wallpaper set toast.
    app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
  }
}
