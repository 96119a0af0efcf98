package msub.mupi.channel.Room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Local cache of the movie list; Room loads the hand-written AppDatabase_Impl.
 */
@Database(entities = {MoviesRoom.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Room supplies the implementation. AppDatabase_Impl returns one shared DAO.
    public abstract MoviesRoomDao moviesRoomDao();
}
