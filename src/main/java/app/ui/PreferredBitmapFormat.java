/*
 * Two bitmap format preferences; DEFAULT is PREFER_ARGB_8888.
 */
package app.ui;

public enum PreferredBitmapFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final PreferredBitmapFormat DEFAULT = PREFER_ARGB_8888;
}
