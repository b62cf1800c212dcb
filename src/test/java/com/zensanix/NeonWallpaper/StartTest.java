/*
 * Robolectric helpers plus a start-up test. launch finds the launcher activity through the package
 * manager rather than by name, takes it through setup and waits for every laid-out thumbnail.
 * awaitImage and colourAt let other tests wait for an ImageLoadTask and sample drawn pixels. The
 * test draws the whole window to target/screen.png and checks the title, the five photos and the
 * grid's span count.
 */
package com.zensanix.NeonWallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start: the launcher activity from the manifest, through its lifecycle, drawn to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

  /** Starts the manifest's launcher activity as Android does and waits for its thumbnails. */
  static Gallery208038 launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The launch intent comes from the manifest's launcher entry, so changing that entry changes
    // what every test starts.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
    RecyclerView grid = activity.findViewById(R.id.recycler);
    for (int i = 0; i < grid.getChildCount(); i++) {
      awaitImage(grid.getChildAt(i).findViewById(R.id.thumbnail));
    }
    // Throws ClassCastException if the manifest's launcher activity is not Gallery208038.
    return (Gallery208038) activity;
  }

  /** Waits until the ImageLoadTask that the view's tag marks has shown its image. */
  static void awaitImage(View view) throws InterruptedException {
    // Polls up to 500 times, 10 ms apart, then gives up after about five seconds without failing;
    // each idle of the main looper lets onPostExecute run and clear the tag.
    for (int i = 0; i < 500 && view.getTag() != null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** The colour drawn at the middle of a view. */
  static int colourAt(View view) {
    // The view must already be laid out, since a zero width or height makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
  }

  @Test
  public void opensOnPhotoGrid() throws Exception {
    Gallery208038 gallery = launch();
    View window = gallery.getWindow().getDecorView();
    Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(screen));
    // target is created relative to the working directory if it is absent, and the image is
    // overwritten on each run.
    new File("target").mkdirs();
    try (OutputStream out = new FileOutputStream("target/screen.png")) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    assertEquals("Neon Wallpapers", ((AppCompatActivity) gallery).getSupportActionBar().getTitle());
    RecyclerView grid = gallery.findViewById(R.id.recycler);
    assertEquals(5, grid.getAdapter().getItemCount());
    // All five cells are laid out at once, which launch and the other tests rely on when they look
    // up view holders.
    assertEquals(5, grid.getChildCount());
    // The default 320x470 display: thumbnails of min(106, 156), 320 / 106 = 3.02, rounded up.
    assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
  }
}
