/*
 * Declares the Room database holding the `fav` table of FavRoom rows, at schema version 1, and
 * exposes its DAO.
 */
package msub.mupi.channel.Fav;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {FavRoom.class}, version = 1, exportSchema = false)
public abstract class FavAppDatabase extends RoomDatabase{

    public abstract FavRoomDao favRoomDao();
}
