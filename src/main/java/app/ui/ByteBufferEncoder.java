package app.ui;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferEncoder implements Encoder {
    private static boolean writeToFile(@NonNull ByteBuffer data, @NonNull File destination) {
        boolean success = false;

        try {
            ByteBufferUtil.toFile(data, destination);
            success = true;
        } catch (IOException e) {

        }

        return success;
    }

    @Override
    public final boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        return writeToFile((ByteBuffer) data, file);
    }
}
