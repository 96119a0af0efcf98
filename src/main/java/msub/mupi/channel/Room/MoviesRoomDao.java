/*
 * Room query contract for the `task` movie cache; every read returns a list, empty when nothing
 * matches.
 */
package msub.mupi.channel.Room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MoviesRoomDao {

    @Insert
    void insert(MoviesRoom moviesRoom);

    /**
     * Removes every row, but AUTOINCREMENT keeps numbering mid after the old highest value.
     */
    @Query("DELETE FROM task")
    void deleteAll();

    @Query("SELECT * FROM task")
    List<MoviesRoom> getAll();

    /**
     * Exact text match, unlike the LIKE methods below.
     */
    @Query("SELECT * FROM task WHERE movieyear =:year")
    List<MoviesRoom> getYears(String year);

    /**
     * LIKE patterns: callers pass the % wildcards, e.g. "%Action%".
     */
    @Query("SELECT * FROM task WHERE moviegenres Like :genres")
    List<MoviesRoom> getGenres(String genres);

    @Query("SELECT * FROM task WHERE moviegenres LIKE :genres1 OR moviegenres LIKE :genres2")
    List<MoviesRoom> getMultipleGenres(String genres1, String genres2);

    /**
     * A row matching any of the three patterns is returned once.
     */
    @Query("SELECT * FROM task WHERE language LIKE :japan OR language LIKE :korea OR language LIKE :thai")
    List<MoviesRoom> getJapan(String japan, String korea, String thai);

    @Query("SELECT * FROM task WHERE language LIKE :language")
    List<MoviesRoom> getLanguage(String language);
}
