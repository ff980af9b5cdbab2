/*
 * Supplies a LiveData of one key's value that requeries the database each time Room invalidates
 * DBKeyValue. compute runs queryValue. On its first run, queryValue registers a KeyValueObserver,
 * and that observer's invalidations call invalidate and so trigger the next compute.
 */
package app.ui;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

final class KeyValueLiveData extends ComputableLiveData<String> {
    private KeyValueDaoImpl dao;

    /**
     * The tracker holds this observer only weakly, so this field keeps it alive as long as this
     * object lives.
     */
    private InvalidationTracker.Observer observer;

    private RoomSQLiteQuery query;

    KeyValueLiveData(KeyValueDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected String compute() {
        return queryValue();
    }

    private String queryValue() {
        if (observer == null) {
            observer = new KeyValueObserver(this, "DBKeyValue");
            dao.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = dao.__db.query(query);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
