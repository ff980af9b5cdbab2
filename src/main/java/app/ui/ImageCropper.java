/*
 * Decodes the next frame of a GifDecoder into a BitmapResource backed by an optional BitmapPool,
 * and offers static helpers to pick or capture an image. createPickerIntent builds a chooser over
 * gallery apps and camera apps, where the camera writes to a fixed temp file shared through a
 * FileProvider. getResultUri must run before getResultBitmap: it sets the static fromTempFile and
 * resultUri that getResultBitmap uses to pick how rotation is read. getResultBitmap decodes with
 * decreasing sample sizes, optionally scales to a square and rotates by the image's EXIF or
 * MediaStore orientation.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.media.ExifInterface;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the next frame of a GifDecoder source into a pooled BitmapResource. Also has static helpers
 * that launch an image pick or capture and read back its result.
 */
public final class ImageCropper implements ResourceDecoder {
    /**
     * Values for the scalingMode argument of getResultBitmap; values() returns a copy, so callers
     * cannot change VALUES.
     */
    public static final class ScaleMode {
        /**
         * Keeps the size the sampled decode gives.
         */
        public static final int IN_SAMPLE = 1;
        /**
         * Makes decodeWithSampling scale the decoded image to a width-by-width square.
         */
        public static final int SCALE_TO_SIZE = 2;
        private static final int[] VALUES = {1, 2};

        public static int[] values() {
            return VALUES.clone();
        }

        protected ScaleMode() {
        }
    }
    /**
     * Passed to each BitmapResource; it stays null when the no-argument constructor is used.
     */
    private BitmapPool handler;
    /**
     * Static state written by getResultUri and read by getResultBitmap; it is shared by all
     * callers and keeps its last value across results.
     */
    private static boolean fromTempFile = false;
    private static Uri resultUri;
    /**
     * Each call takes one frame from the decoder; width, height and options are not used.
     */
    @Override
    public final Resource decode(@NonNull final Object source, final int width,
                                 final int height, @NonNull final LoadOptions options) throws IOException {
        // The source must be a GifDecoder, since handles accepts everything. One without a next frame
        // decodes to null.
        final GifDecoder keyVal = (GifDecoder) source;
        final Bitmap bitmap = keyVal.getNextFrame();
        final BitmapPool pool = handler;
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    public ImageCropper() {
    }

    public ImageCropper(final BitmapPool pool) {
        handler = pool;
    }

    @Override
    public final boolean handles(@NonNull final Object keyed, @NonNull final LoadOptions options) throws IOException {
        // Accepts every source, so decode must only be reached with a GifDecoder.
        return true;
    }
    /**
     * Gallery handlers are collected first and camera handlers last, so the last entry becomes the
     * chooser's base intent and the rest are added as initial intents. With two gallery apps and
     * one camera app, the camera intent is the base and both gallery intents are extras. Returns
     * null when nothing resolves.
     */
    public static Intent createPickerIntent(final Context context) {
        // On any error, return null
        try {
            final List<Intent> allIntents = new ArrayList<>();

            final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra("return-data", true);

            // The capture output is the temp file, shared through the FileProvider authority
            // formed from the package name plus ".fileprovider".
            final Uri uri = FileProvider.getUriForFile(GameApp.getInstance().getApplicationContext(),
                    GameApp.getInstance().getApplicationContext().getPackageName() + ".fileprovider", getTempFile(context));
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        /* to add frontal camera for android sdk 22 and more  */

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                captureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                captureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                captureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            } else {
                captureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            }

            collectCameraIntents(context, allIntents, galleryIntent);
            collectCameraIntents(context, allIntents, captureIntent);

            if (allIntents.size() > 0) {

                Intent mainIntent = allIntents.remove(allIntents.size() - 1);

                mainIntent = Intent.createChooser(mainIntent, "Select image");
                mainIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

                return mainIntent;
            }
        } catch (final Throwable r) {
        }
        return null;
    }
    /**
     * Adds one copy of mainIntent per resolving activity, each locked to that activity's package
     * with the front-camera extras set; an error stops collection but keeps the entries already
     * added.
     */
    private static List<Intent> collectCameraIntents(final Context context, final List<Intent> allIntents, final  Intent mainIntent) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            for (final ResolveInfo res : packageManager.queryIntentActivities(mainIntent, 0)) {
                final String packageName = res.activityInfo.packageName;

                final Intent intent = new Intent(mainIntent);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                    intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                    intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                } else {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);

                }

                intent.setPackage(packageName);

                allIntents.add(intent);

                mainIntent.getAction();
            }
        } catch (final Throwable r) {
        }
        return allIntents;
    }
    /**
     * A result counts as a camera capture when there is no intent, no data, or data equal to the
     * temp file's provider URI; then the file URI is stored, otherwise the returned data URI. A
     * non-OK result leaves the previous resultUri and fromTempFile unchanged.
     */
    public static Uri getResultUri(final Activity activity, final int resultCode, final Intent intent) {
        try {
            final File file = getTempFile(activity);

            if (resultCode == Activity.RESULT_OK) {
                final boolean isCamera =
                        (intent == null || intent.getData() == null || intent
                                .getData().equals(FileProvider.getUriForFile(GameApp.getInstance().getApplicationContext(),
                                        GameApp.getInstance().getApplicationContext().getPackageName() + ".fileprovider", file)));
                fromTempFile = isCamera;
                if (isCamera){
                    resultUri = Uri.fromFile(file);
                }
                else{
                    resultUri = intent.getData();
                }
            }
        } catch (final Throwable r) {
        }
        return resultUri;
    }
    /**
     * Returns null when the result is not OK or decoding fails; a rotation failure returns the
     * unrotated bitmap. Result code 404 shows the message of the Throwable in the "error" extra as
     * a toast.
     */
    public static Bitmap getResultBitmap(final Activity activity, final int resultCode, final Intent intent,
                                         final int scalingMode, final int width) {
        // check if the result is ok
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            try {
                // scale the camera bitmap to reduce it's size if needed
                bitmap = decodeWithSampling(activity, (Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), scalingMode, width);
            } catch (final Throwable r) {
                return null;
            }
            try {
                final Uri uri = resultUri;
                int rotation = 0;
                if (fromTempFile) {
                    // ExifInterface reads a file path, so it is used only for the camera temp
                    // file; picked content goes through the media provider.
                    rotation = readExifRotation(uri);
                } else {
                    rotation = queryOrientation(activity, uri);
                }
                if (rotation != 0) {
                    final Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // A 90-degree rotation turns a 4000x3000 bitmap into a 3000x4000 one.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                return bitmap;
            } catch (final Throwable r) {
                return bitmap;
            }
        } else if (resultCode == 404) {
            try {
                Toast.makeText(activity, ((Throwable) intent.getSerializableExtra("error")).getMessage(), Toast.LENGTH_SHORT).show();
            } catch (final Throwable r) {
                return null;
            }
        }
        return null;
    }
    private static File getTempFile(final Context context) {
        // The name is fixed, so every capture overwrites the previous one in the external cache
        // directory.
        final File file = new File(context.getExternalCacheDir(), "tempImage.jpg");
        try {
            file.getParentFile().mkdirs();
        } catch (final Throwable r) {
        }
        return file;
    }

    /**
     * Decodes the image with decreasing sample sizes until it is at least the given width wide.
     * In scale-to-size mode the result is then scaled to a width x width square.
     */
    private static Bitmap decodeWithSampling(final Context context, final Uri imagePath, final int scalingMode, final int width) {
        Bitmap bitmap = null;
        try {
            // Sample sizes are tried from coarsest to finest; if none reaches width, the loop ends
            // after the sample-size-1 decode with index at 4. A null decode throws at getWidth and
            // the method returns null.
            final int scale[] = {5, 3, 2, 1};
            int index = 0;
            do {
                bitmap = decodeSubsampled(context, imagePath, scale[index]);
                if (bitmap.getWidth() < width && index < 4) {
                    index ++;
                }
            } while (bitmap.getWidth() < width && index < 4);
            if (scalingMode == ScaleMode.SCALE_TO_SIZE) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, width, true);
            }
        } catch (final Throwable r) {
        }
        return bitmap;
    }

    /**
     * Opens the URI through the ContentResolver, decodes with the given inSampleSize and closes
     * the descriptor in all cases; any failure yields null.
     */
    private static Bitmap decodeSubsampled(final Context context, final Uri imageUri, final int sampleSize) {
        Bitmap bitmap = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            final AssetFileDescriptor fd =
                    context.getContentResolver().openAssetFileDescriptor(imageUri, "r");
            if (fd != null) {
                try {
                    bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, options);
                } finally {
                    fd.close();
                }
            }
        } catch (final Throwable r) {
        }
        return bitmap;
    }

    /**
     * Reads the orientation EXIF tag from the image
     */
    private static int readExifRotation(final Uri uri) {
        int rotation = 0;
        try {
            final ExifInterface exif = new ExifInterface(uri.getPath());
            final int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees; other orientation values, and any
            // read error, give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: rotation = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: rotation = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: rotation = 270; break;
            }
        } catch (final Exception r) {
        }
        return rotation;
    }

    /**
     * Reads the orientation from the media content provider
     */
    private static int queryOrientation(final Context context, final Uri uri) {
        // Reads the ORIENTATION column of the first row; a null cursor gives 0, and query errors
        // reach the caller, whose catch returns the unrotated bitmap.
        Cursor cursor = null;
        try {
            final String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                final int orientation = cursor.getInt(cursor.getColumnIndex(projection[0]));
                return orientation;
            }
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (final Throwable r) {
                }
            }
        }
        return 0;
    }


}
