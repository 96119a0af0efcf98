/*
 * Declares the read, insert, delete and stream-update operations on RecentRoom rows that
 * recentRoomDao() returns.
 */
package msub.mupi.channel.recent;

import java.util.List;

//Dao
public interface RecentRoomDao {

    List<RecentRoom> getAll();

    void insert(RecentRoom recentRoom);

    void deleteAll();

    RecentRoom getTitle(String title);

    RecentRoom getID(String id);

    void deleteByTitle(String t_title);

    void updateStream(String stream, String title);
}
