/*
 * Lazily builds one Retrofit instance. Its OkHttp client adds the API key header to every request
 * through an interceptor and allows 180 seconds each to connect and to read. getInstance is
 * synchronized, so concurrent first calls still build only one client, which then lives for the
 * rest of the process.
 */
package msub.mupi.channel.retrofit;

import java.util.concurrent.TimeUnit;

import msub.mupi.channel.R;
import msub.mupi.channel.helper.MyApplication;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the backend named by the base_url setting. Every request carries the
 * API key header, as in RetroCounter. The getters name what each caller asks for; all give the
 * same Api.
 */
public class RetrofitClient {

    private static RetrofitClient mInstance;
    private final Api api;

    /**
     * Reads base_url through MyApplication.context, so the application's onCreate must have run
     * before the first getInstance call. Retrofit also rejects a base URL that does not end in a
     * slash.
     */
    private RetrofitClient() {
        // The interceptor rebuilds each outgoing request with the header added; addHeader keeps
        // any Api-Key value already present beside the new one.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader(MyApplication.Key, MyApplication.apikey)
                        .build()))
                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(MyApplication.context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(Api.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) mInstance = new RetrofitClient();
        return mInstance;
    }

    public Api getForceUpdateApi() { return api; }
    public Api getCountryApi() { return api; }
    public Api getAllApi() { return api; }
    public Api getStreamApi() { return api; }
    public Api getRelatedMoviesApi() { return api; }
    public Api getVipUserApi() { return api; }
    public Api getDevices() { return api; }
    public Api sendDevice() { return api; }
    public Api getEpisodeSumApi() { return api; }
    public Api getUpComingApi() { return api; }
    public Api getReportsApi() { return api; }
    public Api getEpisodesApi() { return api; }
    public Api getSeasonApi() { return api; }
    public Api getShowLiveApi() { return api; }
}
