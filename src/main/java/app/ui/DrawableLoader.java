package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.view.ContextThemeWrapper;

/**
 * Loads drawables with AppCompatResources first and falls back to ResourcesCompat.
 */
public final class DrawableLoader {
    /**
     * Whether {@link AppCompatResources#getDrawable(Context, int)} is tried first.
     * <p>
     * Turned off for good once the AppCompat classes turn out to be unavailable.
     */
    private static volatile boolean useAppCompat = true;

    /**
     * @see #getDrawableWithTheme(Context, int, Resources.Theme)
     */
    public static Drawable getDrawable(Context context, Context resourcesContext,
                                       @DrawableRes int drawableId) {
        return loadDrawable(context, resourcesContext, drawableId,
                /*theme=*/ null);
    }

    /**
     * Resolves a drawable resource id to a {@link Drawable}, applying {@code attachTheme}
     * when it is non-null.
     *
     * @param context      the context from which to create the Drawable
     * @param resId        the resource identifier of the Drawable to retrieve
     * @param attachTheme  the theme used to attach theme attributes to the Drawable
     * @return the Drawable associated with the specified resource
     */
    public static Drawable getDrawableWithTheme(
            Context context, @DrawableRes int resId, @Nullable Resources.Theme attachTheme) {
        return loadDrawable(context, context, resId, attachTheme);
    }

    /**
     * Internal extension of {@link #getDrawableWithTheme(Context, int, Resources.Theme)} that
     * allows the base context and context used for obtaining resources to differ.
     */
    private static Drawable loadDrawable(
            Context baseContext, Context resourcesContext,
            @DrawableRes int resId, @Nullable Resources.Theme attachTheme) {
        try {
            if (useAppCompat) {
                // The theme is applied by wrapping the context, because AppCompatResources takes a
                // context, not a theme.
                final Context themedContext = attachTheme == null ? resourcesContext
                        : new ContextThemeWrapper(resourcesContext, attachTheme);
                return AppCompatResources.getDrawable(themedContext, resId);
            }
        } catch (final NoClassDefFoundError e) {
            // AppCompat resources aren't available; don't try them again.
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // In the same package the error is rethrown. Only loads from another package fall
            // back.
            if (baseContext.getPackageName().equals(resourcesContext.getPackageName())) {
                throw e;
            }
            // Resources from another package: fall back to ContextCompat.
            return ContextCompat.getDrawable(resourcesContext, resId);
        } catch (Resources.NotFoundException e) {
            // Fall through to ResourcesCompat below.
        }

        // This is reached when AppCompat is off, missing, or did not find the resource. That
        // includes the call that first hits NoClassDefFoundError.
        final Resources.Theme originalTheme;
        if (attachTheme != null) {
            originalTheme = attachTheme;
        } else {
            // Without a given theme, the resources context's theme is used so theme attributes
            // still resolve.
            originalTheme = resourcesContext.getTheme();
        }

        return ResourcesCompat.getDrawable(resourcesContext.getResources(), resId, originalTheme);
    }
}
