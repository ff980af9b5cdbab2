package app.ui;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import java.security.MessageDigest;

/**
 * A set of options used as a key. Equality, hash and digest all come from the values map alone.
 */
public final class LoadOptions implements ClientKey {
    public final ArrayMap<Option<?>, Object> values = new OptionsMap();

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof LoadOptions) {
            LoadOptions that = (LoadOptions) other;
            result = this.values.equals(that.values);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest digest) {
        int i = 0;

        // Entries are digested in the map's index order, so equal maps feed the same bytes.
        while (i < this.values.size()) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.OptionUpdater updater = option.updater;
            byte[] keyBytes;
            // key bytes are computed lazily and cached on the option
            if ((keyBytes = option.keyBytes) == null) {
                keyBytes = option.key.getBytes(ClientKey.CHARSET);
                option.keyBytes = keyBytes;
            }

            updater.update(keyBytes, value, digest);
            ++i;
        }

    }

    @Override
    public final String toString() {
        // Prints like "Options{values={...}}".
        StringBuilder builder = new StringBuilder("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }
}
