package app.ui;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferEncoder implements DataEncoder {
    private static boolean writeToFile(@NonNull ByteBuffer data, @NonNull File destination) {
        boolean success = false;

        try {
            ByteBufferFiles.write(data, destination);
            success = true;
        } catch (IOException e) {

        }

        return success;
    }

    @Override
    public final boolean encode(@NonNull Object data, @NonNull File file, @NonNull LoadOptions options) {
        return writeToFile((ByteBuffer) data, file);
    }
}
