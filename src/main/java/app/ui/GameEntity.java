/*
 * Room entity for one game row, keyed by id. Equality compares only id, so two objects with the
 * same id but different names or scores are equal.
 */
package app.ui;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public final class GameEntity {
    public int gamePlays;
    public String gamePreviewImg;
    public String howToPlayUrl;
    @PrimaryKey
    @NonNull
    public int id;
    public String image;
    public String name;
    public int orientation;
    public int priority;
    public String scoreShareUrl;
    public int status;
    public String topScore;
    public String url;
    public boolean highScore = true;
    public int practiceModeState = 1;
    public long practiceStartTime = -1;

    @Override
    public final boolean equals(Object obj) {
        // Null or any other type gives false through instanceof.
        return (obj instanceof GameEntity) && this.id == ((GameEntity) obj).id;
    }
}
