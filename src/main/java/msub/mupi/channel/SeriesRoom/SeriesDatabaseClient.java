/*
 * Opens the "series" Room database lazily, once per process, and hands back the same client on
 * later calls.
 */
package msub.mupi.channel.SeriesRoom;

import android.content.Context;

import androidx.room.Room;

/**
 * Process-wide holder of the single Room database named "series".
 */
public class SeriesDatabaseClient {

    private static SeriesDatabaseClient mInstance;

    private SeriesAppDatabase appDatabase;

    private SeriesDatabaseClient(Context mCtx) {
        appDatabase = Room.databaseBuilder(mCtx, SeriesAppDatabase.class, "series").build();
    }

    /**
     * Synchronized so simultaneous first calls create one database; later Context arguments are
     * ignored.
     */
    public static synchronized SeriesDatabaseClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new SeriesDatabaseClient(mCtx);
        }
        return mInstance;
    }

    public SeriesAppDatabase getAppDatabase() {
        return appDatabase;
    }
}
