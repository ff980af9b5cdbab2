/*
 * Room data access for a key-value table: upsert rows, read one key's value synchronously or as
 * observable LiveData, or clear the table.
 */
package app.ui;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

@Dao
public interface KeyValueDao {


    /**
     * REPLACE overwrites the row whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(KeyValueEntity entity);


    @Query("SELECT value from DBKeyValue WHERE `key` = :key")
    LiveData<String> getValueLiveData(String key);

    @Query("SELECT value from DBKeyValue WHERE `key` = :key")
    String getValue(String key);

    @Query("DELETE  from DBKeyValue")
    void deleteAll();
}
