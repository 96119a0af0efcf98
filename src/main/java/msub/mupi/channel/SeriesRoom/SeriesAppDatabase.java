package msub.mupi.channel.SeriesRoom;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Local cache of the series list; Room loads the hand-written SeriesAppDatabase_Impl.
 */
@Database(entities = {SeriesRoom.class}, version = 1, exportSchema = false)
public abstract class SeriesAppDatabase extends RoomDatabase {

    // Room supplies the implementation. SeriesAppDatabase_Impl caches a single DAO.
    public abstract SeriesRoomDao seriesRoomDao();
}
