/*
 * Publishes the Game rows, in the order of the query handed over by GameDaoImpl.observeGames, as a
 * LiveData list that reloads after each table change. ComputableLiveData runs compute on a
 * background executor on first activation and again after every invalidate call. The first compute
 * attaches a GameWatcherTableObserver to the database's invalidation tracker. Writes to Game make
 * that observer call invalidate, which schedules the next compute.
 */
package app.ui;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class GameListWatcherLiveData extends ComputableLiveData<List<GameEntity>> {
    private GameDaoImpl dao;
    /**
     * Acquired by GameDaoImpl and owned from then on by this object, which reruns it on each
     * compute and releases it only in finalize.
     */
    private RoomSQLiteQuery query;
    /**
     * The invalidation tracker stores observers weakly, so this field is what keeps the observer
     * alive for as long as this LiveData exists. If it were dropped, updates to Game would no
     * longer trigger a reload.
     */
    private InvalidationTracker.Observer tableObserver;

    GameListWatcherLiveData(GameDaoImpl gameDao, RoomSQLiteQuery query) {
        this.dao = gameDao;
        this.query = query;
    }

    @Override
    public List<GameEntity> compute() {
        return computeList();
    }

    private List<GameEntity> computeList() {
        // The null check makes registration happen once, on the first compute only.
        if (tableObserver == null) {
            tableObserver = new GameWatcherTableObserver(this, "Game");
            dao.__db.getInvalidationTracker().addWeakObserver(tableObserver);
        }
        // The query is reused across computes. The finally block closes just the cursor and leaves
        // the query acquired.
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
                // Any non-zero stored highScore, for example 1, maps to true; only 0 maps to
                // false.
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
     * The query is returned to Room's pool only when the garbage collector reclaims this object,
     * not when observers detach.
     */
    @Override
    protected void finalize() {
        query.release();
    }
}
