package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.talvaro.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen started with a CropIntentBuilder's intent: the picked image as data, the file to
 * write as the "output" extra and the wanted shape as "aspect_x" / "aspect_y". Done writes the
 * centred part of that shape as a JPEG and answers RESULT_OK with the output again (what
 * ImageCropper.getResultBitmap reads); a failure answers 404 with the "error" extra; back cancels.
 */
public class CropActivity extends AppCompatActivity {
    private Bitmap source;
    private Uri output;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Pictures are shown and cropped at a quarter of the camera's size at most.
            options.inSampleSize = 2;
            source = BitmapFactory.decodeStream(in, null, options);
        } catch (Throwable t) {
            fail(t);
            return;
        }
        if (source == null) {
            fail(new IllegalArgumentException("The picture could not be read"));
            return;
        }
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(crop());
        findViewById(R.id.crop_done).setOnClickListener(v -> save());
        findViewById(R.id.crop_cancel).setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    /**
     * The largest centred part of the picture with the asked aspect (square when none is given).
     */
    private Bitmap crop() {
        int aspectX = Math.max(1, getIntent().getIntExtra("aspect_x", 1));
        int aspectY = Math.max(1, getIntent().getIntExtra("aspect_y", 1));
        int width = source.getWidth();
        int height = width * aspectY / aspectX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * aspectX / aspectY;
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }

    private void save() {
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            crop().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Throwable t) {
            fail(t);
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        finish();
    }

    private void fail(Throwable error) {
        setResult(404, new Intent().putExtra("error", error));
        finish();
    }
}
