/*
 * Lets Glide reread an in-memory ByteBuffer. The factory wraps each buffer in a rewinder, and each
 * rewindAndGet moves the position back to 0 before returning the same buffer, so every decoder
 * that tries the data starts at its first byte.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    @NonNull
    public final Object rewindAndGet() throws IOException {
        this.buffer.position(0);
        return this.buffer;
    }

    /**
     * Nothing is held beyond the buffer itself, so there is nothing to release.
     */
    @Override
    public final void cleanup() {
    }

    public static final class Factory implements DataRewinder.Factory {
        @Override
        @NonNull
        public final DataRewinder build(Object data) {
            return new ByteBufferRewinder((ByteBuffer)data);
        }

        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
