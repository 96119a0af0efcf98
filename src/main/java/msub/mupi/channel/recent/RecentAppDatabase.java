/*
 * Abstract Room database whose single accessor returns the RecentRoomDao.
 */
package msub.mupi.channel.recent;

import androidx.room.RoomDatabase;

//AppDatabase
public abstract class RecentAppDatabase extends RoomDatabase {
    public abstract RecentRoomDao recentRoomDao();
}
