package app.ui;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.talvaro.data.local.db.AppDatabase;

/**
 * The local store: the app's Room database, whose DBKeyValue table holds the settings and whose
 * Game table holds the games. Reads run on the caller's thread.
 */
public final class SettingsStore {
    public final AppDatabase database;

    private SettingsStore(AppDatabase database) {
        this.database = database;
    }

    public static SettingsStore create(Context context) {
        return new SettingsStore(Room.databaseBuilder(context, AppDatabase.class, "app_database")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build());
    }
}
