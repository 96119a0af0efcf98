package msub.mupi.channel.recent;

import androidx.room.Entity;

import msub.mupi.channel.Room.MoviesRoom;

/**
 * A recently opened movie: the movie columns of MoviesRoom, stored in the recentmovies table.
 */
@Entity(tableName = "recentmovies")
public class RecentRoom extends MoviesRoom {
}
