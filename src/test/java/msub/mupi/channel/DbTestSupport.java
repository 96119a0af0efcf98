package msub.mupi.channel;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import msub.mupi.channel.Room.MoviesRoom;

/** Room forbids the main thread; rows are compared whole, as JSON of all their fields. */
public final class DbTestSupport {

    private DbTestSupport() {}

    public static <T> T bg(Callable<T> work) throws Exception {
        // Each call uses a fresh single thread. get blocks until the work finishes and rethrows
        // its failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** A movie row with every text column set to "column id", then the given columns. */
    public static <T extends MoviesRoom> T row(T row, String id, String year, String genres, String language) throws Exception {
        // Only fields declared by MoviesRoom itself are filled, so extra fields of a subclass keep
        // their defaults. For example, id "101" gives the title "title 101".
        for (Field f : MoviesRoom.class.getDeclaredFields()) {
            f.setAccessible(true);
            if (f.getType() == String.class) f.set(row, f.getName() + " " + id);
        }
        // These setters run after the loop, so they replace the "column id" values of these
        // columns.
        row.setId(id);
        row.setYear(year);
        row.setGenres(genres);
        row.setLanguage(language);
        return row;
    }

    public static String json(Object o) {
        return new Gson().toJson(o);
    }
}
