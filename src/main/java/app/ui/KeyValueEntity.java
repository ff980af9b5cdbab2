/*
 * Room entity mapping a non-null string key, its primary key, to one string value.
 */
package app.ui;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public final class KeyValueEntity {
    @PrimaryKey
    @NonNull
    public String key;
    public String value;
    public KeyValueEntity(final String key, final String value) {
        super();
        this.key = key;
        this.value = value;
    }
}
