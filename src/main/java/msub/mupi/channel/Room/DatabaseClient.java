/*
 * Lazily opens the "movies" Room database once per process and returns the same client on every
 * later call.
 */
package msub.mupi.channel.Room;

import android.content.Context;

import androidx.room.Room;

/**
 * Process-wide holder of the single Room database named "movies".
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;

    private AppDatabase appDatabase;

    private DatabaseClient(Context mCtx) {
        appDatabase = Room.databaseBuilder(mCtx, AppDatabase.class, "movies").build();
    }

    /**
     * Synchronized, so concurrent first calls build one database; only the first caller's Context
     * is ever used.
     */
    public static synchronized DatabaseClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(mCtx);
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
