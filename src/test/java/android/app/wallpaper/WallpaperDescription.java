// Test host shim, not app code: Robolectric 4.18.1's WallpaperManager shadow names this class,
// which SDK 36 added, so WallpaperManager fails to load on SDK 35 without it. Only its name is used.
package android.app.wallpaper;

public final class WallpaperDescription {
}
