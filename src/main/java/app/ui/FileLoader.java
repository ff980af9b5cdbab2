/*
 * Decoder that wraps a File source in a FileResource without reading it. Alongside it are static
 * equality and hashing helpers and a builder that formats an object as SimpleName{key=value, ...}.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileLoader implements ResourceDecoder {
    /**
     * True when both are the same reference, both are null, or a.equals(b); a null a with a
     * non-null b gives false without calling equals.
     */
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        return a == b || a != null && a.equals(b);
    }

    public static int hashOf(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public final Resource decode(@NonNull Object source, int requestedWidth, int requestedHeight, @NonNull LoadOptions options) throws IOException {
        File file = (File) source;
        return new FileResource(file);
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        return true;
    }

    /**
     * Collects name=value strings in add order and joins them in toString. For example, add("w",
     * 3).add("h", null) on a Foo gives Foo{w=3, h=null}.
     */
    public static final class ToStringHelper {
        private final Object instance;
        private final List<String> values;

        /**
         * A null instance fails here rather than later in toString, which reads its class name.
         */
        private ToStringHelper(Object instance) {
            if (instance == null) {
                throw new NullPointerException("null reference");
            } else {
                this.instance = instance;
                this.values = new ArrayList<>();
            }
        }

        public ToStringHelper(Object instance, byte ignored) {
            this(instance);
        }

        public final FileLoader.ToStringHelper add(String name, @Nullable Object value) {
            List<String> list = this.values;
            // Presizes the builder for the name, the '=' and the value. String.valueOf turns null
            // into "null", so null names and values still format.
            int nameLength = String.valueOf(name).length();
            int valueLength = String.valueOf(value).length();
            StringBuilder builder = new StringBuilder(1 + nameLength + valueLength);
            builder.append(name).append("=").append(value);
            list.add(builder.toString());
            return this;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder(100).append(this.instance.getClass().getSimpleName()).append('{');
            int size = this.values.size();
            for (int i = 0; i < size; i++) {
                builder.append(this.values.get(i));
                if (i < size - 1) {
                    builder.append(", ");
                }
            }
            return builder.append('}').toString();
        }
    }
}
