package msub.mupi.channel.Fav;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavRoomDao {

    /**
     * Newest favourites first, because the autoincrement mid grows with each insert.
     */
    @Query("SELECT * FROM fav ORDER BY mid DESC")
    List<FavRoom> getAll();

    /**
     * Titles are not unique in the schema; with duplicates only one matching row is returned.
     */
    @Query("SELECT * FROM fav WHERE t_title =:tmovietitle")
    FavRoom getTitle(String tmovietitle);

    /**
     * Looks a favourite up by the movie's text id (the `id` column, not the `mid` key).
     */
    @Query("SELECT * FROM fav WHERE id =:id")
    FavRoom getID(String id);

    /**
     * REPLACE only overwrites when mid collides; a new FavRoom with an unset mid adds a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavRoom favRoom);

    @Query("DELETE FROM fav")
    void deleteAll();

    /**
     * Removes every row with this title, not just one.
     */
    @Query("DELETE FROM fav WHERE t_title =:todelete")
    void deleteByTitle(String todelete);

}
