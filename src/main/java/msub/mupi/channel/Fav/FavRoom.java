package msub.mupi.channel.Fav;

import androidx.room.Entity;

import msub.mupi.channel.Room.MoviesRoom;

/**
 * A favourite movie: the movie columns of MoviesRoom, stored in the fav table.
 */
@Entity(tableName = "fav")
public class FavRoom extends MoviesRoom {
}
