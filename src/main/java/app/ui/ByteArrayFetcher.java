/*
 * Wraps a byte array as a Glide Resource: get returns the stored array, getSize returns its
 * length, and recycle does nothing. The class also carries an unrelated static helper. That helper
 * uses reflection to switch off shifting mode on a bottom navigation bar, re-applies each item's
 * checked state and sets every item icon to 20dp square.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.Resource;
import com.talvaro.R;

import java.lang.reflect.Field;

/**
 * A simple wrapper around a byte[] to make it conform to the
 * {@link Resource} API.
 */
public final class ByteArrayFetcher implements Resource<byte[]> {

    /**
     * Stays null when the no-argument constructor is used, and getSize then throws.
     */
    private byte[] data;

    public ByteArrayFetcher() {
    }

    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the menu view is the bar's first child; a different child type throws
        // ClassCastException, which the catch blocks below do not handle.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // The private field is looked up by name; if it does not exist, NoSuchFieldException
            // skips the whole loop, so the icons keep their size too.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Access is switched back off once the flag has been written.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShifting(false);
                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());

                View v = menuView.getChildAt(i).findViewById(R.id.icon);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                DisplayMetrics displayMetrics = GameApp.getInstance().getResources().getDisplayMetrics();
                // 20dp is converted to pixels with the app's display metrics and truncated; at a
                // density of 2.0 the icon becomes 40 by 40 px, at 1.5 it becomes 30 by 30.
                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
                params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
                v.setLayoutParams(params);
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * @throws NullPointerException if the given data bytes are null
     */
    public ByteArrayFetcher(byte[] data) {
        if (data == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.data = data;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @NonNull
    @Override
    public byte[] get() {
        // Returns the stored array itself, so writes to it are visible through every holder of
        // this resource.
        return data;
    }


}
