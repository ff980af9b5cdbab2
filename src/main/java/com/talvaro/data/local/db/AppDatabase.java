/*
 * Declares the Room database at schema version 3 with two entity tables, a key-value table and a
 * game table, and gives one data-access object for each.
 */
package com.talvaro.data.local.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import app.ui.GameEntity;
import app.ui.GameDao;
import app.ui.KeyValueDao;
import app.ui.KeyValueEntity;

@Database(entities = {KeyValueEntity.class, GameEntity.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract KeyValueDao getDbKeyValueDao();

    public abstract GameDao getGameDao();
}
