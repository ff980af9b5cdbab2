/*
 * Reads and writes string keys and values in the DBKeyValue table of a RoomDatabase. Writes go
 * through an insertion adapter or a shared delete statement, each inside a database transaction.
 * Reads bind the key into a pooled query and either read the first row at once or hand the bound
 * query to KeyValueLiveData, which reruns it when Room reports the table changed.
 */
package app.ui;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

public final class KeyValueDaoImpl implements KeyValueDao {
    private final EntityInsertionAdapter __insertionAdapterOfKeyValueEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Package-visible so KeyValueLiveData can query and reach the invalidation tracker through the
     * same database.
     */
    final RoomDatabase __db;

    public KeyValueDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfKeyValueEntity = new EntityInsertionAdapter<KeyValueEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces a row that clashes on a unique constraint, so writing an
                // existing key overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `DBKeyValue`(`key`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
                // Null fields bind as SQL NULL; parameter 1 is key and 2 is value, matching the
                // INSERT column order.
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
                if (value.value == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.value);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  from DBKeyValue";
                return _query;
            }
        };
    }

    @Override
    public void insert(KeyValueEntity keyValue) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfKeyValueEntity.insert(keyValue);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction and released in finally after endTransaction, so it
        // returns to the shared pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public String getValue(String pKey) {
        final String _sql = "SELECT value from DBKeyValue WHERE `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds NULL, and key = NULL is never true in SQL, so that lookup finds no row
        // and returns null.
        if (pKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pKey);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                // No matching row yields null, which callers cannot tell apart from a stored null
                // value.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<String> getValueLiveData(String pKey) {
        final String _sql = "SELECT value from DBKeyValue WHERE `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pKey);
        }
        // The query is not released here; KeyValueLiveData keeps and reuses it and releases it in
        // finalize.
        return new KeyValueLiveData(this, _statement).getLiveData();
    }
}
