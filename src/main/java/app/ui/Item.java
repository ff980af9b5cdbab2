package app.ui;

import android.graphics.drawable.Drawable;

/**
 * One installed UPI app in the chooser: label is its package name, detail the name shown under the
 * icon.
 */
public final class Item {
    public final String label;
    public final String detail;
    public final Drawable icon;

    public Item(String label, String detail, Drawable icon) {
        this.label = label;
        this.detail = detail;
        this.icon = icon;
    }
}
