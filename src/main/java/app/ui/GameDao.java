/*
 * Declares the Room queries for the Game table: reading all rows or one row by id, watching the
 * table through LiveData, and inserting, updating, deleting or clearing rows.
 */
package app.ui;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface GameDao {
    /**
     * All list queries here order by priority. The two LiveData ones emit again whenever the GameEntity
     * table changes.
     */
    @Query("SELECT * from Game ORDER BY priority")
    List<GameEntity> getAllGames();


    @Query("SELECT * from Game WHERE `id` = :id")
    GameEntity getGameById(String id);

    @Query("SELECT * from Game ORDER BY priority")
    public abstract LiveData<List<GameEntity>> observeGames();

    /**
     * Rows whose key already exists are skipped, and the stored version is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertGames(final List<GameEntity> words);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateGame(GameEntity word);

    @Delete
    void deleteGame(GameEntity word);

    /**
     * Runs the same query as observeGames.
     */
    @Query("SELECT * from Game ORDER BY priority")
    public abstract LiveData<List<GameEntity>> observeGamesList();

    @Query("DELETE  from Game")
    void clearGames();

}
