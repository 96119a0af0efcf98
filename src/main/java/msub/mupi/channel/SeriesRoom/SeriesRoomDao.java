package msub.mupi.channel.SeriesRoom;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SeriesRoomDao {

    /**
     * There is no ORDER BY, so SQLite does not guarantee the row order.
     */
    @Query("SELECT * FROM series")
    List<SeriesRoom> getAll();

    /**
     * A series already cached under the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SeriesRoom seriesRoom);

    @Query("DELETE FROM series")
    void deleteAll();
}
