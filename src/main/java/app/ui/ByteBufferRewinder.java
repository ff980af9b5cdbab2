package app.ui;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Lets the same ByteBuffer be read again from its start.
 */
public final class ByteBufferRewinder implements Rewinder {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    @NonNull
    public final Object rewind() throws IOException {
        // Only the position is reset; the limit and contents stay as they are. The same buffer
        // object is returned.
        this.buffer.position(0);
        return this.buffer;
    }

    @Override
    public final void cleanup() {
    }

    public static final class Factory implements Rewinder.Factory {
        @Override
        @NonNull
        public final Rewinder build(Object data) {
            // Data that is not a ByteBuffer throws ClassCastException.
            return new ByteBufferRewinder((ByteBuffer)data);
        }

        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
