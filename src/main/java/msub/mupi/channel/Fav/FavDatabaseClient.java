/*
 * Keeps one process-wide Room database file named "favmovies". getInstance builds the client under
 * the class lock on its first call; later calls return that same client and ignore their Context
 * argument.
 */
package msub.mupi.channel.Fav;

import android.content.Context;

import androidx.room.Room;

public class FavDatabaseClient {

    private Context mCtx;
    private static FavDatabaseClient mInstance;

    private FavAppDatabase appDatabase;


    private FavDatabaseClient(Context mCtx) {
        this.mCtx = mCtx;

        //creating the app database with Room database builder
        appDatabase = Room.databaseBuilder(mCtx, FavAppDatabase.class, "favmovies").build();
    }

    public static synchronized FavDatabaseClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new FavDatabaseClient(mCtx);
        }
        return mInstance;
    }

    public FavAppDatabase getFavAppDatabase() {
        return appDatabase;
    }
}
