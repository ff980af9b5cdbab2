/*
 * Keeps a LiveData list of all Game rows, in the order of the query passed in by
 * GameDaoImpl.observeGamesList, and refreshes it when the table changes. ComputableLiveData calls
 * compute on a background executor when the LiveData first becomes active and again after each
 * invalidate. The first compute registers a GameTableObserver with the database's invalidation
 * tracker. That observer calls invalidate whenever the Game table is written, which triggers
 * another compute and a fresh list.
 */
package app.ui;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class GameListLiveData extends ComputableLiveData<List<GameEntity>> {
    private GameDaoImpl dao;
    /**
     * Owned by this object: it is run again on every compute and released only in finalize.
     */
    private RoomSQLiteQuery query;
    /**
     * Held in a field because the tracker keeps only a weak reference to it. Without this strong
     * reference the observer could be garbage-collected, and table changes would stop reaching
     * this LiveData.
     */
    private InvalidationTracker.Observer tableObserver;

    GameListLiveData(GameDaoImpl gameDao, RoomSQLiteQuery query) {
        this.dao = gameDao;
        this.query = query;
    }

    @Override
    public List<GameEntity> compute() {
        return computeList();
    }

    private List<GameEntity> computeList() {
        // Registered lazily on the first compute and only once; later computes find the field
        // already set and skip this step.
        if (tableObserver == null) {
            tableObserver = new GameTableObserver(this, "Game");
            dao.__db.getInvalidationTracker().addWeakObserver(tableObserver);
        }
        // The same RoomSQLiteQuery is run each time. Only the cursor is closed in the finally
        // block; the query stays acquired for the next recompute.
        final Cursor _cursor = dao.__db.query(query);

        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfGamePreviewImg = _cursor.getColumnIndexOrThrow("gamePreviewImg");
            final int _cursorIndexOfHowToPlayUrl = _cursor.getColumnIndexOrThrow("howToPlayUrl");
            final int _cursorIndexOfHighScore = _cursor.getColumnIndexOrThrow("highScore");
            final int _cursorIndexOfPracticeModeState = _cursor.getColumnIndexOrThrow("practiceModeState");
            final int _cursorIndexOfPracticeStartTime = _cursor.getColumnIndexOrThrow("practiceStartTime");
            final int _cursorIndexOfOrientation = _cursor.getColumnIndexOrThrow("orientation");
            final int _cursorIndexOfGamePlays = _cursor.getColumnIndexOrThrow("gamePlays");
            final int _cursorIndexOfTopScore = _cursor.getColumnIndexOrThrow("topScore");
            final int _cursorIndexOfScoreShareUrl = _cursor.getColumnIndexOrThrow("scoreShareUrl");
            final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GameEntity _item;
                _item = new GameEntity();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item.image = _cursor.getString(_cursorIndexOfImage);
                _item.url = _cursor.getString(_cursorIndexOfUrl);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.gamePreviewImg = _cursor.getString(_cursorIndexOfGamePreviewImg);
                _item.howToPlayUrl = _cursor.getString(_cursorIndexOfHowToPlayUrl);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHighScore);
                // A stored highScore of 0 becomes false, and any other value, such as 1, becomes
                // true.
                _item.highScore = _tmp != 0;
                _item.practiceModeState = _cursor.getInt(_cursorIndexOfPracticeModeState);
                _item.practiceStartTime = _cursor.getLong(_cursorIndexOfPracticeStartTime);
                _item.orientation = _cursor.getInt(_cursorIndexOfOrientation);
                _item.gamePlays = _cursor.getInt(_cursorIndexOfGamePlays);
                _item.topScore = _cursor.getString(_cursorIndexOfTopScore);
                _item.scoreShareUrl = _cursor.getString(_cursorIndexOfScoreShareUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs when the garbage collector reclaims this object and returns the query to Room's pool.
     * Until then the query stays acquired even if nobody observes the LiveData.
     */
    @Override
    protected void finalize() {
        query.release();
    }
}
