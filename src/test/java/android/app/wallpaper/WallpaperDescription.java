package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this class of a later SDK, which SDK 35 lacks, so
 * WallpaperManager could not load under tests; this empty one lets it.
 */
public final class WallpaperDescription {}
