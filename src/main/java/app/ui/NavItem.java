/*
 * Mutable holder pairing a label, a detail text and a drawable icon, with public fields set by the
 * constructor.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class NavItem {
    public Drawable icon;
    public String label;
    public String detail;

    public NavItem(String label, String detail, Drawable icon) {
        this.label = label;
        this.detail = detail;
        this.icon = icon;
    }
}
