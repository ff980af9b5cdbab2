package app.ui;

import android.app.AppOpsManager;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures from a url into image views through Glide. An instance answers package questions
 * for the context it was made with.
 */
public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** True when the package of that name runs under the uid. */
    public final boolean isValidPackage(int uid, String packageName) {
        try {
            ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkPackage(uid, packageName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static void load(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url);
    }

    /** Loads the picture scaled to size by size pixels. */
    public static void loadImage(ImageView view, String url, int size) {
        Glide.with(view.getContext()).load(url).apply(RequestOptions.overrideOf(size)).into(view);
    }
}
