/*
 * Implements the database. On first open, the open helper it builds creates both tables. After a
 * migration, it checks their shape. On every open, it stores the connection and starts change
 * tracking before any builder callbacks run. The invalidation tracker watches the same two tables,
 * and clearAllTables empties them. Each DAO getter lazily builds one shared instance per database,
 * and any thread may request it.
 */
package com.talvaro.data.local.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import app.ui.GameDao;
import app.ui.GameDaoImpl;
import app.ui.KeyValueDao;
import app.ui.KeyValueDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAOs are volatile so that the lock-free null check in each getter never sees a
     * half-built object.
     */
    private volatile KeyValueDao dbKeyValueDao;
    private volatile GameDao gameDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate version must match the @Database version of 3. The first hash after the
        // delegate must match the one written in createAllTables, because Room compares it with
        // the stored row and refuses to open a file whose stored hash differs.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBKeyValue` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                // Columns backed by primitives are NOT NULL and text columns are nullable; id is
                // the primary key, so a second row with the same id conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Game` (`id` INTEGER NOT NULL, `name` TEXT, `priority` INTEGER NOT NULL, `image` TEXT, `url` TEXT, `status` INTEGER NOT NULL, `gamePreviewImg` TEXT, `howToPlayUrl` TEXT, `highScore` INTEGER NOT NULL, `practiceModeState` INTEGER NOT NULL, `practiceStartTime` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `gamePlays` INTEGER NOT NULL, `topScore` TEXT, `scoreShareUrl` TEXT, PRIMARY KEY(`id`))");
                // Records the schema hash in a single row with a fixed id; INSERT OR REPLACE keeps
                // it to one row when the tables are created again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"48850bbad7628499bae5cfa7bb7ca8d3\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two app tables are dropped; room_master_table stays and is rewritten
                // when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `DBKeyValue`");
                _db.execSQL("DROP TABLE IF EXISTS `Game`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker and the callbacks, so both already work
                // against this open connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected shape and compares it with what TableInfo.read finds in the
                // file. Column arguments are the name, the SQL type, the NOT NULL flag and the
                // primary-key position, which is 1 for the key and 0 otherwise.
                HashMap<String, TableInfo.Column> _columnsDBKeyValue = new HashMap<>(2);
                _columnsDBKeyValue.put("key", new TableInfo.Column("key", "TEXT", true, 1));
                _columnsDBKeyValue.put("value", new TableInfo.Column("value", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysDBKeyValue = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDBKeyValue = new HashSet<>(0);
                TableInfo _infoDBKeyValue = new TableInfo("DBKeyValue", _columnsDBKeyValue, _foreignKeysDBKeyValue, _indicesDBKeyValue);
                TableInfo _existingDBKeyValue = TableInfo.read(_db, "DBKeyValue");
                // DBKeyValue is checked first; on a mismatch, control drops to the last throw and
                // the Game table is never read.
                if (_infoDBKeyValue.equals(_existingDBKeyValue)) {
                    HashMap<String, TableInfo.Column> _columnsGame = new HashMap<>(15);
                    _columnsGame.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                    _columnsGame.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                    _columnsGame.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
                    _columnsGame.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                    _columnsGame.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                    _columnsGame.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                    _columnsGame.put("gamePreviewImg", new TableInfo.Column("gamePreviewImg", "TEXT", false, 0));
                    _columnsGame.put("howToPlayUrl", new TableInfo.Column("howToPlayUrl", "TEXT", false, 0));
                    _columnsGame.put("highScore", new TableInfo.Column("highScore", "INTEGER", true, 0));
                    _columnsGame.put("practiceModeState", new TableInfo.Column("practiceModeState", "INTEGER", true, 0));
                    _columnsGame.put("practiceStartTime", new TableInfo.Column("practiceStartTime", "INTEGER", true, 0));
                    _columnsGame.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0));
                    _columnsGame.put("gamePlays", new TableInfo.Column("gamePlays", "INTEGER", true, 0));
                    _columnsGame.put("topScore", new TableInfo.Column("topScore", "TEXT", false, 0));
                    _columnsGame.put("scoreShareUrl", new TableInfo.Column("scoreShareUrl", "TEXT", false, 0));
                    HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesGame = new HashSet<>(0);
                    TableInfo _infoGame = new TableInfo("Game", _columnsGame, _foreignKeysGame, _indicesGame);
                    TableInfo _existingGame = TableInfo.read(_db, "Game");
                    // Any difference in columns, types, nullability, key position, foreign keys or
                    // indices aborts the open. For example, a Game table left without
                    // scoreShareUrl after a migration fails here, and the message shows both the
                    // expected and found shapes.
                    if (!_infoGame.equals(_existingGame)) {
                        throw new IllegalStateException("Migration didn't properly handle Game(com.talvaro.data.local.db.entities.Game).\n Expected:\n" + _infoGame + "\n" + " Found:\n" + _existingGame);
                    }
                    return;
                }
                throw new IllegalStateException("Migration didn't properly handle DBKeyValue(com.talvaro.data.local.db.entities.DBKeyValue).\n Expected:\n" + _infoDBKeyValue + "\n" + " Found:\n" + _existingDBKeyValue);
            }
        }, "48850bbad7628499bae5cfa7bb7ca8d3", "c4fdd2e5899032c092da9f46f2836de5");
        // Opens through the configured factory under the configured file name; a null name gives
        // an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only changes to the tables named here reach observers, so a new entity table must be
        // listed here as well.
        return new InvalidationTracker(this, "DBKeyValue", "Game");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in either one leaves both tables
            // unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DBKeyValue`");
            _db.execSQL("DELETE FROM `Game`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failed delete. The transaction is closed, the WAL is checkpointed
            // and VACUUM shrinks the file. VACUUM is skipped while an outer transaction is still
            // open, because SQLite refuses VACUUM inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final KeyValueDao getDbKeyValueDao() {
        KeyValueDao dbKeyValueDao;
        // Double-checked locking: the fast path skips the lock once the field is set, and the
        // second check under the lock makes sure only one KeyValueDaoImpl is ever created.
        if (this.dbKeyValueDao != null) {
            dbKeyValueDao = this.dbKeyValueDao;
        } else {
            synchronized (this) {
                if (this.dbKeyValueDao == null) {
                    this.dbKeyValueDao = new KeyValueDaoImpl(this);
                }
                dbKeyValueDao = this.dbKeyValueDao;
            }
        }
        return dbKeyValueDao;
    }

    @Override
    public final GameDao getGameDao() {
        GameDao gameDao;
        // Uses the same double-checked locking as getDbKeyValueDao, here for GameDaoImpl.
        if (this.gameDao != null) {
            gameDao = this.gameDao;
        } else {
            synchronized (this) {
                if (this.gameDao == null) {
                    this.gameDao = new GameDaoImpl(this);
                }
                gameDao = this.gameDao;
            }
        }
        return gameDao;
    }
}
