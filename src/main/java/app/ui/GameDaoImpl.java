/*
 * Stores and reads GameEntity rows in the Game table of a RoomDatabase. The constructor builds one
 * prepared adapter or statement for each kind of write: insert, delete by id, full-row update by
 * id, and delete all. Each public write method runs its adapter between beginTransaction and
 * endTransaction, so a thrown exception leaves the table unchanged. The plain reads open a cursor,
 * copy each column into a new GameEntity and close the cursor. observeGamesList and observeGames
 * instead hand an acquired query, together with this object, to a LiveData class that re-runs the
 * query whenever the Game table changes.
 */
package app.ui;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class GameDaoImpl implements GameDao {
  /**
   * Package-visible rather than private because GameListLiveData and GameListWatcherLiveData read
   * dao.__db to run their query and to reach the invalidation tracker.
   */
  final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGame;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGame;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGame;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public GameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR IGNORE, a GameEntity whose id already exists is skipped without error and is
        // not overwritten. Existing rows must be changed through updateGame.
        return "INSERT OR IGNORE INTO `Game`(`id`,`name`,`priority`,`image`,`url`,`status`,`gamePreviewImg`,`howToPlayUrl`,`highScore`,`practiceModeState`,`practiceStartTime`,`orientation`,`gamePlays`,`topScore`,`scoreShareUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 15 columns in the same order as the INSERT column list, using 1-based positions.
      // If a column is moved in one place and not the other, values are silently stored in the
      // wrong columns. Each nullable String is checked and bound as SQL NULL instead of being
      // passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.priority);
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        stmt.bindLong(6, value.status);
        if (value.gamePreviewImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.gamePreviewImg);
        }
        if (value.howToPlayUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.howToPlayUrl);
        }
        final int _tmp;
        // Booleans are stored as integers, with true becoming 1 and false 0; the readers below
        // turn any non-zero value back into true.
        _tmp = value.highScore ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.practiceModeState);
        stmt.bindLong(11, value.practiceStartTime);
        stmt.bindLong(12, value.orientation);
        stmt.bindLong(13, value.gamePlays);
        if (value.topScore == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.topScore);
        }
        if (value.scoreShareUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.scoreShareUrl);
        }
      }
    };
    this.__deletionAdapterOfGame = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed GameEntity is used. If no row has that id, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `Game` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Rewrites every column of the row whose id matches. Placeholders 1 to 15 carry the new values
    // and placeholder 16 is the WHERE id, so the same id is bound twice and the row keeps its key.
    this.__updateAdapterOfGame = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a constraint conflict caused by the new values makes SQLite delete the
        // conflicting row and continue, instead of aborting the update.
        return "UPDATE OR REPLACE `Game` SET `id` = ?,`name` = ?,`priority` = ?,`image` = ?,`url` = ?,`status` = ?,`gamePreviewImg` = ?,`howToPlayUrl` = ?,`highScore` = ?,`practiceModeState` = ?,`practiceStartTime` = ?,`orientation` = ?,`gamePlays` = ?,`topScore` = ?,`scoreShareUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.priority);
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        stmt.bindLong(6, value.status);
        if (value.gamePreviewImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.gamePreviewImg);
        }
        if (value.howToPlayUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.howToPlayUrl);
        }
        final int _tmp;
        _tmp = value.highScore ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.practiceModeState);
        stmt.bindLong(11, value.practiceStartTime);
        stmt.bindLong(12, value.orientation);
        stmt.bindLong(13, value.gamePlays);
        if (value.topScore == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.topScore);
        }
        if (value.scoreShareUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.scoreShareUrl);
        }
        // Binds the WHERE id. For a GameEntity with id 7, both position 1 and position 16 receive
        // 7, so row 7 is updated and keeps id 7. A GameEntity whose id is not in the table updates
        // nothing.
        stmt.bindLong(16, value.id);
      }
    };
    // A SharedSQLiteStatement lends a reusable prepared statement through acquire and release, so
    // clearGames has to hand it back after each use.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of Game is removed.
        final String _query = "DELETE  from Game";
        return _query;
      }
    };
  }

  @Override
  public void insertGames(List<GameEntity> games) {
    // The whole list is written in one transaction. If any insert throws, endTransaction runs
    // without setTransactionSuccessful and all rows from this call are rolled back. Rows whose id
    // already exists are skipped by INSERT OR IGNORE and are not treated as failures.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGame.insert(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGame(GameEntity game) {
    __db.beginTransaction();
    try {
      // Only the id of game is read. The count of deleted rows returned by handle is discarded, so
      // callers cannot tell whether a row existed.
      __deletionAdapterOfGame.handle(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGame(GameEntity game) {
    __db.beginTransaction();
    try {
      // As with delete, the number of changed rows is not returned. Updating a game that was never
      // inserted does nothing and reports nothing.
      __updateAdapterOfGame.handle(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearGames() {
    // The statement is acquired before the transaction opens and released in the finally block
    // after endTransaction, so it goes back to be reused even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public GameEntity getGameById(String id) {
    // A null id is bound as SQL NULL. Because `id = NULL` is never true in SQL, the query then
    // finds no row and the method returns null.
    final String _sql = "SELECT * from Game WHERE `id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if a name is missing from the result.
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
      final GameEntity _result;
      // Only the first row is read. If the query returns no row, the method returns null rather
      // than an empty GameEntity.
      if(_cursor.moveToFirst()) {
        _result = new GameEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.image = _cursor.getString(_cursorIndexOfImage);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.gamePreviewImg = _cursor.getString(_cursorIndexOfGamePreviewImg);
        _result.howToPlayUrl = _cursor.getString(_cursorIndexOfHowToPlayUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHighScore);
        _result.highScore = _tmp != 0;
        _result.practiceModeState = _cursor.getInt(_cursorIndexOfPracticeModeState);
        _result.practiceStartTime = _cursor.getLong(_cursorIndexOfPracticeStartTime);
        _result.orientation = _cursor.getInt(_cursorIndexOfOrientation);
        _result.gamePlays = _cursor.getInt(_cursorIndexOfGamePlays);
        _result.topScore = _cursor.getString(_cursorIndexOfTopScore);
        _result.scoreShareUrl = _cursor.getString(_cursorIndexOfScoreShareUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the RoomSQLiteQuery released on every path, including when a
      // column lookup throws, so the pooled query can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GameEntity>> observeGamesList() {
    // The query is not released here. Ownership passes to GameListLiveData, which reuses it on
    // every recompute and releases it in finalize.
    final String _sql = "SELECT * from Game ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new GameListLiveData(this, _statement).getLiveData();
  }

  @Override
  public LiveData<List<GameEntity>> observeGames() {
    // Uses the same SQL and the same row mapping as observeGamesList. The two differ only in the
    // LiveData and observer classes used, and each keeps its own acquired query.
    final String _sql = "SELECT * from Game ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new GameListWatcherLiveData(this, _statement).getLiveData();
  }

  @Override
  public List<GameEntity> getAllGames() {
    // Rows come back by ascending priority; rows with equal priority have no guaranteed order.
    final String _sql = "SELECT * from Game ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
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
      // The list is presized to the cursor's row count. An empty table yields an empty list, never
      // null.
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
      _statement.release();
    }
  }
}
