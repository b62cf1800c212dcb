/*
 * Shows the photos bundled in the app's assets as a scrollable grid sized to the screen. A tap
 * opens a detail screen, and a long-press menu can set the photo as wallpaper or share it. The
 * nested adapter reads file names from a string array, and each holder reports taps and menu picks
 * with the adapter position as the id. The wallpaper action checks storage permission, keeping the
 * position in pendingPosition until the result arrives, then copies the asset to Pictures and
 * offers a "set as" chooser or calls WallpaperManager directly.
 */
package com.zensanix.NeonWallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Custom photo index for Gallery208038
 */
public class Gallery208038 extends AndromoActivity implements PhotoClickListener {
  /**
   * -1 marks that onCreate still has to resolve the theme; any other value skips the ThemeResolver
   * lookup.
   */
  int themeId = -1;
  protected RecyclerView recyclerView;
  /**
   * Static so the static nested view holder can read it; together with canSetWallpaper it decides
   * whether a context menu is attached and which entries it gets.
   */
  private static boolean shareEnabled = true;
  /**
   * Evaluated once when the class loads, not per activity instance.
   */
  private static boolean canSetWallpaper =
          !DeviceCapabilities.isWallpaperUnsupported();
  private static AndromoActivity.NavigationHelper activityHelper =
          new AndromoActivity.NavigationHelper();
  PhotoAdapter photoAdapter;
  protected RecyclerView.LayoutManager layoutManager;
  /**
   * Position whose wallpaper action is waiting on a permission request; onRequestPermissionsResult
   * reads it back after the dialog returns.
   */
  private int pendingPosition;
  private int selectedIndex = -1;
  /**
   * Set only just before this screen calls WallpaperManager.setStream, so the receiver toasts for
   * this screen's changes and not for other apps'; cleared by the receiver or on IOException.
   */
  private boolean wallpaperPending = false;
  private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
  /**
   * thumbnailSize and columnCount are zero until onCreate derives them from the display.
   */
  private int thumbnailSize = 0;
  private int columnCount = 0;
  /**
   * Values other than 0 or 1 fall back to a linear list in onCreate; only grid mode adds spacing
   * decoration.
   */
  private int layoutMode = 1; // 0 = Linear, 1 = Grid
  /**
   * Set to 2 before any request so onRequestPermissionsResult can match it in its case 2.
   */
  int permissionRequestCode;

  /**
   * Adapter for loading thumbnails into a recyclerView
   */
  public static final class PhotoAdapter extends RecyclerView.Adapter {
    /* A basic ViewHolder that contains a thumbnail and responds to clicks. */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener, View.OnCreateContextMenuListener {
      /**
       * Stays null if the inflated layout has no R.id.thumbnail; onBindViewHolder then binds
       * nothing.
       */
      ImageView thumbnail = null;
      private PhotoClickListener clickListener;

      public PhotoViewHolder(View view, int thumbnailSize, PhotoClickListener clickListener) {
        super(view);
        this.clickListener = clickListener;
        view.setOnClickListener(this);

        // Attached only when at least one action is enabled, so a long press never opens a menu
        // holding just a title.
        if (canSetWallpaper || shareEnabled) {
          view.setOnCreateContextMenuListener(this);
        }

        thumbnail = view.findViewById(R.id.thumbnail);
        if (thumbnail != null) {
          // Square params of thumbnailSize; since onCreate makes columnCount times thumbnailSize
          // equal the display width, the cells fill a row.
          thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
        }

      }

      @Override
      public final void onClick(View v) {
        if (clickListener != null) {
          // getAdapterPosition can be RecyclerView.NO_POSITION while the holder is being removed;
          // it is passed on unchanged.
          int position = getAdapterPosition();
          clickListener.onPhotoClick(position);
        }

      }

      @Override
      public final void onCreateContextMenu(ContextMenu contextMenu, View view,
                                            ContextMenu.ContextMenuInfo contextMenuInfo) {
        // The position becomes the menu item id so onContextItemSelected can recover the photo;
        // group 1 means wallpaper and group 3 means share.
        int position = getAdapterPosition();
        contextMenu.setHeaderTitle(R.string.photo_context_menu_title);
        if (canSetWallpaper) {
          contextMenu.add(1, position, 0, R.string
                  .photo_context_menu_wallpaper);
        }

        if (shareEnabled) {
          contextMenu.add(3, position, 0, R.string
                  .photo_context_menu_share);
        }
      }
    }

    private final LayoutInflater inflater;
    private ImageCache imageCache = null;
    Resources resources;
    private int thumbnailSize;
    String[] photoFiles;
    /**
     * This index list and the Gallery208038_photo_files array used for wallpaper and sharing are
     * both indexed by the same adapter position, so they must list photos in the same order.
     */
    int filesArrayId = R.array.Gallery208038_photo_index_files;
    private PhotoClickListener clickListener;

    public PhotoAdapter(Context context, int thumbnailSize, PhotoClickListener clickListener) {
      inflater = LayoutInflater.from(context);
      imageCache = ImageCache.getInstance(context);
      resources = context.getResources();
      // Read once; getItemCount is its length, so the list changes only when a new adapter is
      // built.
      photoFiles = resources.getStringArray(filesArrayId);
      this.thumbnailSize = thumbnailSize;
      this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry,
              parent, false);

      return new PhotoViewHolder(view, thumbnailSize, clickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
      if (viewHolder != null && viewHolder.thumbnail != null) {
        // The asset-relative path serves as the cache key and as the view's tag.
        String url = "Gallery208038/gallery_998691_333925_208038/" + photoFiles[position];
        ImageLoadTask task = new ImageLoadTask(viewHolder.thumbnail, url);
        // The url tag is set before the cache lookup; when the cache returns a drawable at once it
        // is shown and the tag cleared, otherwise the view keeps the tag.
        viewHolder.thumbnail.setTag(url);
        BitmapDrawable drawable = imageCache.getDrawable(url, task);
        if (drawable != null) {
          viewHolder.thumbnail.setImageDrawable(drawable);
          viewHolder.thumbnail.setTag(null);
        }
      }
    }

    @Override
    public final int getItemCount() {
      return photoFiles.length;
    }

  }

  /**
   * The primary click event listener for the photo index.
   */
  @Override
  public final void onPhotoClick(int position) {
    // The detail activity is loaded by name; if the class is absent the ClassNotFoundException is
    // swallowed and the tap does nothing.
    Class<?> c;
    try {
      String detailClassName =
              "com.zensanix.NeonWallpaper.Gallery208038_Content";
      c = Class.forName(detailClassName);
      Intent i = new Intent(this, c);
      // CLEAR_TOP reuses a detail activity already in the task by removing the activities above
      // it; the photo is chosen by the "index_position" extra.
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      i.putExtra("index_position", position);
      ActivityLauncher.start(this, i);
    } catch (ClassNotFoundException ignored) {
    }
  }

  /**
   * Copy asset file to a picture file
   */
  private Uri copyToPictures(int id, boolean forWallpaper) {
    String filePath = getPhotoAssetPath(id);
    Uri uri = null;
    File file = null;

    if (filePath != "") {
      // Parsing the relative asset path is only a way to use getLastPathSegment for the file name.
      uri = Uri.parse(filePath);
      if (uri != null) {

        String filename = uri.getLastPathSegment();
        String filenameSuffix = ".jpg"; //Default suffix for images
        if (filename != null && filename.lastIndexOf(".") >= 0) {
          filenameSuffix = filename.substring(filename.lastIndexOf("."));
        }
        String filenamePrefix = filename;

        if (forWallpaper) {
          filenamePrefix = "wallpaper";
        }
        else {
          if (filename == null || "".equals(filename)) {
            filenamePrefix = "image";
          }
        }

        File directory;
        // From API 8 the public Pictures directory is available; older builds build the same
        // Pictures/Neon Wallpaper path under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
          directory =
                  new File(Environment
                          .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                          File.separator + "Neon Wallpaper");
        }
        else {
          directory =
                  new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" +
                          File.separator + "Neon Wallpaper");
        }

        if (!directory.exists()) {
          // If mkdirs fails, opening the FileOutputStream later throws an IOException, and the
          // method returns null through the catch below.
          directory.mkdirs();
        }
        String fileDirString = directory.getAbsolutePath();
        String fileUriString = null;
        if (fileDirString != null) {
          fileUriString = uniqueFileUri(fileDirString, filenamePrefix, filenameSuffix);
        }

        if (fileUriString != null) {
          uri = Uri.parse(fileUriString);
          if (uri != null) {
            file = new File(uri.getPath());
          }
        }
        else {
          uri = null;
        }

        //Add asset to new directory
        if (file != null) {
          try {
            AssetFileDescriptor afd = getResources().getAssets().openFd(filePath);
            copyAssetToFile(afd, file);
            //Scan file to make it visible
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(mediaScanIntent);
          }
          catch (IOException e) {
            e.printStackTrace();
            uri = null;
          }
        }
      }
    }
    return uri;
  }

  /**
   * Generate an appropriately filenamed uri
   */
  private static String uniqueFileUri(String path, String name, String suffix) {
    String fileName = name + suffix;

    File file = new File(path, fileName);
    int i = 0;

    while (file.exists()) {
      i++;
      fileName = name + i + suffix;
      file = new File(path, fileName);
    }
    return "file://" + path + File.separator + fileName;
  }

  /**
   * Persist file assets
   */
  private static void copyAssetToFile(AssetFileDescriptor assetFD, File file) throws IOException {
    InputStream is = null;
    OutputStream os = null;
    // Copies in 8192-byte chunks; read returns -1 at end of stream, and only the n bytes actually
    // read are written.
    byte[] buffer = new byte[8192];
    int n;

    try {
      is = new BufferedInputStream(assetFD.createInputStream());
      os = new BufferedOutputStream(new FileOutputStream(file));
      while ((n = is.read(buffer)) != -1) {
        os.write(buffer, 0, n);
      }
    }
    catch (IOException e) {
      e.printStackTrace();
      // Rethrown after logging so copyToPictures drops the Uri instead of reporting a partial
      // copy.
      throw e;
    }
    finally {
      // Closing the BufferedOutputStream flushes its last buffered bytes, so a failure here also
      // means an incomplete file and is rethrown.
      try {
        if (is != null) {
          is.close();
        }
        if (os != null) {
          os.close();
        }
      }
      catch (IOException ioe) {
        ioe.printStackTrace();
        throw ioe;
      }
    }
  }

  /**
   * Maps a position to "folder/name" in assets; an empty array entry yields "", which callers
   * treat as no photo, and an out-of-range id throws ArrayIndexOutOfBoundsException.
   */
  private String getPhotoAssetPath(int id) {
    String path = null;
    String[] files = getResources().getStringArray(R.array.Gallery208038_photo_files);

    if (!"".equals(files[id])) {
      path = "Gallery208038/gallery_998691_333925_208038/";
      path += files[id];
    }
    else {
      path = "";
    }

    return path;
  }

  /**
   * Receive broadcasts about the wallpaper status
   */
  private final class WallpaperSetReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      // The wallpaper-changed broadcast arrives for any change; the flag limits the toast to
      // changes this screen started.
      if (wallpaperPending) {
        Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
        wallpaperPending = false;
      }
    }
  }

  /**
   * Copy asset to external storage and set as wallpaper
   */
  private void setAsWallpaper(int position) {
    // Do nothing on devices that don't support wallpapers
    if (!canSetWallpaper) {
      return;
    }
    // On Gingerbread and later, or when the helper says so, the image is offered through a "set
    // as" chooser; otherwise it goes straight to WallpaperManager.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
            || WallpaperHelper.usesSetAsChooser()) {
      if (canSetWallpaper) {
        final Uri pathToImage;
        String assetPath = getPhotoAssetPath(position);
        if (assetPath != "") {
          // Chooser targets need a real image file in shared storage, so the asset is copied out
          // first.
          pathToImage = copyToPictures(position, canSetWallpaper);
          if (pathToImage == null) {
            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            return;
          }
          //Get file path from pathToImage
          File file = new File(pathToImage.getPath());
          String filePath = file.getAbsolutePath();

          //Get global uri for this photo using file path
          ContentResolver resolver = getContentResolver();
          Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
          String[] projection = {MediaStore.Images.ImageColumns._ID};
          String selectionClause = MediaStore.Images.ImageColumns.DATA + "=? ";
          String[] selectionArgs = {filePath};
          // Looks for an existing MediaStore row whose DATA column equals the copy's path; a match
          // gives a content Uri built from EXTERNAL_CONTENT_URI plus its _ID.
          Cursor c = resolver.query(external, projection, selectionClause, selectionArgs, null);
          Uri providerUri = null;
          if (c != null && c.moveToFirst()) {
            int id = c.getInt(c.getColumnIndex(MediaStore.Images.ImageColumns._ID));
            providerUri = Uri.withAppendedPath(external, String.valueOf(id));
          }
          else if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            providerUri = resolver.insert(external, values);
          }
          if (c != null) {
            c.close();
          }

          if (providerUri != null) {
            // ACTION_ATTACH_DATA with an image type is the "set as" action; the read and write
            // grants let the chosen app open the content Uri.
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(providerUri, "image/*");
            intent.putExtra("mimeType", "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Intent chooser =
                    Intent
                            .createChooser(intent, getString(R.string.set_as_chooser_title));

            // NEW_TASK starts the chooser in its own task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
              startActivity(chooser);
            }
            catch (ActivityNotFoundException e) {
              // Reached only when no activity can handle the chooser; the helper's fallback comes
              // first, then a direct WallpaperManager call.
              if (WallpaperHelper.hasFallback()) {
                WallpaperHelper.showFallback(this);
              }
              else {
                try {
                  if (assetPath != "") {
                    // Set before setStream so the receiver sees it when the change broadcast
                    // arrives; reset on IOException.
                    wallpaperPending = true;
                    InputStream is = getResources().getAssets().open(assetPath);
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                    try {
                      wallpaperManager.setStream(is);
                    }
                    finally {
                      is.close();
                    }
                  }
                }
                catch (IOException ex) {
                  wallpaperPending = false;
                  Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
                catch (NullPointerException ex) {
                  // Nothing to set
                }

              }
            }
          }
        }
      }
    }
    else {
      // Here the image streams straight from assets with no copy to storage and no MediaStore
      // entry.
      String assetPath = getPhotoAssetPath(position);
      try {
        if (assetPath != "") {
          wallpaperPending = true;
          InputStream is = getResources().getAssets().open(assetPath);
          WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
          try {
            wallpaperManager.setStream(is);
          }
          finally {
            is.close();
          }
        }
      }
      catch (IOException ex) {
        wallpaperPending = false;
        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  protected String getActivityTitleForAnalytics() {
    return getString(R.string.Gallery208038_activity_title);
  }

  @Override
  protected String getActivityTypeForAnalytics() {
    return "Photo Index";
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
    return false;
  }

  @Override
  protected boolean isParentReachable() {
    // Whether Up navigation can reach a parent is left to the shared NavigationHelper with the
    // "material" style.
    return activityHelper.canReachParent(this, "material");
  }

  @Override
  protected boolean isToolbarEnabled() {
    return true;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    // The item id is the adapter position that onCreateContextMenu stored.
    int position = item.getItemId();
    if (position == RecyclerView.NO_POSITION) {
      return super.onContextItemSelected(item);
    }

    switch (item.getGroupId()) {
      case 1:
        if (canSetWallpaper) {
          // The request code and position are saved before any permission request so the result
          // handler can finish the same action.
          permissionRequestCode = 2;
          pendingPosition = position;

          int permissionCheck = ContextCompat.checkSelfPermission(this,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE);

          if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, a dialog explains it; only its OK button requests
            // permission, and Cancel leaves the action unfinished.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
              // Explain to the user why storage access is needed
              String message = getString(R.string.file_save_permission_request);
              DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                  switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                      ActivityCompat.requestPermissions(Gallery208038.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                              permissionRequestCode);
                      break;
                  }
                }
              };

              new AlertDialog.Builder(this).setMessage(message)
                      .setPositiveButton(android.R.string.ok, listener)
                      .setNegativeButton(android.R.string.cancel, listener).create()
                      .show();

              return true;
            }
            else {
              ActivityCompat.requestPermissions(Gallery208038.this,
                      new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                      permissionRequestCode);
            }
          }
          else {
            // Permission already granted, so the wallpaper is set at once without a request.
            setAsWallpaper(pendingPosition);
            return true;
          }
        }
        // After a request sent without a rationale, the event is consumed; the wallpaper is set
        // later in onRequestPermissionsResult.
        return true;
      // Group 2 is consumed without doing anything.
      case 2:
        return true;
      case 3:
        if (shareEnabled) {
          Intent shareImageIntent = null;
          if (shareEnabled) {
            shareImageIntent = new Intent(Intent.ACTION_SEND);
            shareImageIntent.setType("image/jpeg");
            String assetPath = getPhotoAssetPath(position);
            if (assetPath != "") {
              // Shares through the app's FileAssetProvider with the asset path appended, typed
              // image/jpeg whatever the file's extension; an empty asset entry shares nothing.
              shareImageIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(
                      "content://com.zensanix.NeonWallpaper.provider.FileAssetProvider/" +
                      assetPath));
              shareImageIntent
                      = Intent.createChooser(shareImageIntent, getString(R.string.share_using));
            }
            else {
              shareImageIntent = null;
            }
          }
          if (shareImageIntent != null) {
            startActivity(shareImageIntent);
          }
        }
        return true;
    }
    return super.onContextItemSelected(item);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
    // Registered here and unregistered in onDestroy, so the receiver lives as long as the
    // activity.
    registerReceiver(wallpaperReceiver, filter);
    if (themeId == -1) {
      themeId = ThemeResolver.getThemeId(this);
    }
    setToolbarTitle(R.string.Gallery208038_activity_title);
    // RecyclerView stuff
    recyclerView = findViewById(R.id.recycler);

    if (recyclerView != null) {
      Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
              .getDefaultDisplay();

      // Compute optimum number of columns for width/height
      thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
      columnCount = display.getWidth() / thumbnailSize;
      if (columnCount < (double) display.getWidth() / thumbnailSize) {
        columnCount = columnCount + 1;
      }

      thumbnailSize = display.getWidth() / columnCount;

      // Adapter changes never alter the RecyclerView's own size, so fixed size is declared.
      recyclerView.setHasFixedSize(true);

      switch (layoutMode) {
        case 0:
          layoutManager = new LinearLayoutManager(this);
          break;
        case 1:
          layoutManager = new GridLayoutManager(this, columnCount);
          break;
        default:
          layoutManager = new LinearLayoutManager(this);
      }

      recyclerView.setLayoutManager(layoutManager);
      photoAdapter = new PhotoAdapter(this, thumbnailSize, this);

      if (layoutMode == 1) {
        // Spacing of 4.0f is added only in grid mode.
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0f));
      }

      // specify an adapter
      recyclerView.setAdapter(photoAdapter);
    }

    LinearLayout layout = findViewById(R.id.contentAdLayout);
    // Ads load into contentAdLayout here and again from onDelayedAdLoad.
    AdLoader.loadAd(this, layout);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDelayedAdLoad() {
    super.onDelayedAdLoad();
    LinearLayout layout = findViewById(R.id.contentAdLayout);
    AdLoader.loadAd(this, layout);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registerReceiver call in onCreate; without it the receiver would outlive the
    // activity.
    unregisterReceiver(wallpaperReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 2: {
        // An empty grantResults array means the request was interrupted, so nothing is set.
        if ((grantResults.length > 0)
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
          setAsWallpaper(pendingPosition);
        }
        break;
      }
      default:
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void setContentView() {
    // This layout must supply the R.id.recycler and R.id.contentAdLayout views that onCreate looks
    // up.
    setContentView(R.layout.photo_index_main);
  }
}
