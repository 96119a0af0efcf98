package msub.mupi.channel.helper;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code without one, and the API key that every backend request
 * carries in the header named Key (api4.txt on the backend names the key currently accepted).
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs. Anything that reads it earlier, such as RetrofitClient or the
     * decrypt helper, fails.
     */
    public static Context context;
    public static final String Key = "Api-Key";
    public static final String apikey = "msub-6.0-key";
    public static final String Hash = "msub.mupi.channel";

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
