/*
 * Robolectric tests of the photo grid, each starting the app through StartTest.launch. They check
 * each thumbnail's colour, the long-press menu's titles and ids, that a tap opens
 * Gallery208038_Content on the right photo, and that the detail screen's up arrow returns to the
 * grid and finishes. Native graphics mode makes views draw real pixels, which colourAt then
 * samples. WallpaperTest reuses longPress and assertColour.
 */
package com.zensanix.NeonWallpaper;

import static com.zensanix.NeonWallpaper.StartTest.awaitImage;
import static com.zensanix.NeonWallpaper.StartTest.colourAt;
import static com.zensanix.NeonWallpaper.StartTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The photo grid: thumbnails, the long-press menu, a tap to the detail screen and up back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
  /** The placeholder photos' colours, in the order of the photo arrays. */
  static final int[] COLOURS = {0xFF1493, 0x39FF14, 0x1F51FF, 0xFFF01F, 0xBC13FE};

  /**
   * Compares red, green and blue only and ignores alpha, allowing each channel to differ by up to
   * 8: against 0x39FF14, the colour 0x41F71C passes but 0x42FF14 fails.
   */
  static void assertColour(int expected, int actual) {
    int[] e = {Color.red(expected), Color.green(expected), Color.blue(expected)};
    int[] a = {Color.red(actual), Color.green(actual), Color.blue(actual)};
    for (int i = 0; i < 3; i++) {
      // The failure message is the actual colour in hex, for example ff41f71c for an opaque
      // 0x41F71C.
      assertTrue(Integer.toHexString(actual), Math.abs(e[i] - a[i]) <= 8);
    }
  }

  /** Long-presses a cell of the grid and returns the context menu's dialog. */
  static AlertDialog longPress(Gallery208038 gallery, int position) {
    RecyclerView grid = gallery.findViewById(R.id.recycler);
    // Asserts that the long click was handled, then idles the main looper so the menu dialog is
    // showing before it is fetched.
    assertTrue(grid.findViewHolderForAdapterPosition(position).itemView.performLongClick());
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void eachCellShowsItsPhoto() throws Exception {
    RecyclerView grid = launch().findViewById(R.id.recycler);
    for (int i = 0; i < COLOURS.length; i++) {
      // Only laid-out cells have view holders, and launch has already waited for their thumbnails
      // to load.
      assertColour(COLOURS[i], colourAt(grid.findViewHolderForAdapterPosition(i).itemView));
    }
  }

  @Test
  public void longPressGivesWallpaperAndShare() throws Exception {
    AlertDialog menu = longPress(launch(), 2);
    assertEquals("Photo", shadowOf(menu).getTitle().toString());
    ListAdapter items = menu.getListView().getAdapter();
    // Exactly two entries are expected, wallpaper first and share second; each compared string
    // joins the title, group id and item id.
    assertEquals(2, items.getCount());
    MenuItem wallpaper = (MenuItem) items.getItem(0);
    MenuItem share = (MenuItem) items.getItem(1);
    assertEquals("Set as wallpaper 1 2", wallpaper.getTitle() + " " + wallpaper.getGroupId() + " " + wallpaper.getItemId());
    assertEquals("Share 3 2", share.getTitle() + " " + share.getGroupId() + " " + share.getItemId());
  }

  @Test
  public void tapOpensThatPhoto() throws Exception {
    Gallery208038 gallery = launch();
    RecyclerView grid = gallery.findViewById(R.id.recycler);
    // Tapping the fourth cell must start the detail screen; its started intent then builds that
    // screen so the loaded photo can be checked against COLOURS[3].
    grid.findViewHolderForAdapterPosition(3).itemView.performClick();
    Intent started = shadowOf(gallery).getNextStartedActivity();
    assertEquals(Gallery208038_Content.class.getName(), started.getComponent().getClassName());
    Gallery208038_Content detail =
            Robolectric.buildActivity(Gallery208038_Content.class, started).setup().get();
    View photo = detail.findViewById(R.id.photo);
    awaitImage(photo);
    assertColour(COLOURS[3], colourAt(photo));
  }

  static boolean upShown(AndromoActivity activity) {
    return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
  }

  @Test
  public void upReturnsToGrid() throws Exception {
    // The grid shows no up arrow, while a detail screen opened with an index must show one.
    assertFalse(upShown(launch()));
    // Only the extra matters here: index_position 1 selects the second photo.
    Intent open = new Intent().putExtra("index_position", 1);
    Gallery208038_Content detail =
            Robolectric.buildActivity(Gallery208038_Content.class, open).setup().get();
    assertTrue(upShown(detail));
    // clickMenuItem returns what onOptionsItemSelected returned, so true means the home item was
    // handled; the next started intent must then name the grid, and the detail screen must be
    // finishing.
    assertTrue(shadowOf(detail).clickMenuItem(android.R.id.home));
    Intent up = shadowOf(detail).getNextStartedActivity();
    assertEquals(Gallery208038.class.getName(), up.getComponent().getClassName());
    assertTrue(detail.isFinishing());
  }
}
