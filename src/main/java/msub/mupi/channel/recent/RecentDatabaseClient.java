/*
 * Holds one process-wide RecentAppDatabase, opened through Room's builder under the name "recent"
 * on the first getInstance call; later calls reuse it and ignore their Context.
 */
package msub.mupi.channel.recent;

import android.content.Context;

import androidx.room.Room;

//DatabaseClient
public class RecentDatabaseClient {

    private Context mCtx;
    private static RecentDatabaseClient mInstance;

    //our app database object
    private RecentAppDatabase appDatabase;

    private RecentDatabaseClient(Context mCtx) {
        this.mCtx = mCtx;

        //creating the app database with Room database builder
        appDatabase = Room.databaseBuilder(mCtx, RecentAppDatabase.class, "recent").build();
    }

    /**
     * Synchronized so two first calls at once cannot build two database instances.
     */
    public static synchronized RecentDatabaseClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new RecentDatabaseClient(mCtx);
        }
        return mInstance;
    }

    public RecentAppDatabase getAppDatabase() {
        return appDatabase;
    }

}
