/*
 * Declares the app's HTTP endpoints as a Retrofit interface. An implementation comes from
 * Retrofit.create, and each relative path below is resolved against the base URL given to that
 * Retrofit instance. The GET methods ask for JSON and return either a list or a single object
 * built by the instance's converter. The form POSTs send URL-encoded fields, and the two multipart
 * POSTs upload a file part beside text parts. RetroCounter and RetroEpisodeCounter use post and
 * episodePost to record counts.
 */
package msub.mupi.channel.retrofit;

import java.util.ArrayList;
import java.util.Map;

import msub.mupi.channel.Item.AdsItem;
import msub.mupi.channel.Item.Allitems;
import msub.mupi.channel.Item.CountryItem;
import msub.mupi.channel.Item.DevicesItem;
import msub.mupi.channel.Item.EpisodeItem;
import msub.mupi.channel.Item.EpisodeSumItem;
import msub.mupi.channel.Item.FootBallItem;
import msub.mupi.channel.Item.ForceUpdateItem;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.Item.SerieItem;
import msub.mupi.channel.Item.UpComingItem;
import msub.mupi.channel.Item.VipUserInfo;
import msub.mupi.channel.Item.VipUserItem;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface Api {

    @GET("new/all")
    @Headers("Content-Type: application/json")
    Call<Allitems> getAll();

    @GET("api")
    @Headers("Content-Type: application/json")
    Call<CountryItem> getCountry();

    @GET
    @Headers("Content-Type: application/json")
    Call<ArrayList<EpisodeSumItem>> getEpisodeSum(@Url String url);

    @GET("series")
    @Headers("Content-Type: application/json")
    Call<ArrayList<SerieItem>> getSeries();

    @GET("movie")
    @Headers("Content-Type: application/json")
    Call<ArrayList<MoviesItem>> getMovies();

    @GET("upcoming")
    @Headers("Content-Type: application/json")
    Call<ArrayList<UpComingItem>> getUpComing();

    @GET("encrypt/related/{genre}")
    @Headers("Content-Type: application/json")
    Call<ArrayList<MoviesItem>> getRelatedMovies(@Path("genre") String genre);

    @GET("episode/{id}")
    @Headers("Content-Type: application/json")
    Call<ArrayList<EpisodeItem>> getEpisodes(@Path("id") String id);

    @GET("encrypt/season/{id}")
    @Headers("Content-Type: application/json")
    Call<ArrayList<SerieItem>> getSeason(@Path("id") String id);

    /**
     * Uses the same "movie" prefix as getMovies, but the id segment makes it return one MoviesItem
     * rather than a list.
     */
    @GET("movie/{id}")
    @Headers("Content-Type: application/json")
    Call<MoviesItem> getStream(@Path("id") String id);

    @GET("vip/info/{userid}")
    @Headers("Content-Type: application/json")
    Call<VipUserInfo> getVipUserInfo(@Path("userid") String userid);

    @GET("member/vip/{userid}")
    @Headers("Content-Type: application/json")
    Call<VipUserItem> getVipUser(@Path("userid") String userid);

    @GET("getdevices/{userid}/{type}")
    @Headers("Content-Type: application/json")
    Call<DevicesItem> getDevices(@Path("userid") String userid , @Path("type") String type);

    /**
     * Call<Void> makes Retrofit discard the response body, so the caller sees only the status and
     * headers.
     */
    @GET("devices/logout/{id}")
    @Headers("Content-Type: application/json")
    Call<Void> logout(@Path("id") String id);

    @GET("football/showlive/{id}")
    @Headers("Content-Type: application/json")
    Call<FootBallItem> getShowLive(@Path("id") String id);

    @GET("ads/phone")
    @Headers("Content-Type: application/json")
    Call<AdsItem> getAds();

    @GET("forcecheck")
    @Headers("Content-Type: application/json")
    Call<ArrayList<ForceUpdateItem>> getForceUpdate();


    @FormUrlEncoded
    @POST("send/device")
    Call<ResponseBody> sendDevice(@Field("androidid") String androidid,
                                  @Field("type")String type,
                                  @Field ("name") String name,
                                  @Field ("model") String model,
                                  @Field ("userid") String userid
    );

    @FormUrlEncoded
    @POST("reports")
    Call<ResponseBody> reports (
            @Field("moviename") String moviename,
            @Field("movieserver") String movieserver,
            @Field("moviequality") String moviequality,
            @Field ("error") String error,
            @Field ("username") String username,
            @Field("email") String email,
            @Field("date") String date

    );

    /**
     * view and id fill the path, so view "movie" and id "42" post to movie/getcount/42. Each map
     * entry becomes a form field, and both counter classes pass the single pair download=count.
     */
    @FormUrlEncoded
    @POST("{view}/getcount/{id}")
    Call<ResponseBody> post(@Path ("view") String view , @Path("id") String id , @FieldMap Map<String, String> map);

    /**
     * Has the same shape as post under an episode prefix: view "v" and id "7" post to
     * episode/v/getcount/7.
     */
    @FormUrlEncoded
    @POST("episode/{view}/getcount/{id}")
    Call<ResponseBody> episodePost(@Path ("view") String view , @Path("id") String id , @FieldMap Map<String, String> map);


    @Multipart
    @POST("viprequest")
    Call <ResponseBody> vipExtension(@Part("userid") RequestBody userid ,

                                     @Part("bayname") RequestBody batchname,
                                     @Part("date") RequestBody date,
                                     @Part MultipartBody.Part img


    );


    /**
     * Sends the full form: text values go as RequestBody parts named by each annotation, and img
     * is the file part, placed before pro in the body.
     */
    @Multipart
    @POST("viprequest")
    Call <ResponseBody> viprequest(@Part("userid") RequestBody userid ,
                                   @Part("username") RequestBody username,
                                   @Part("bayname") RequestBody bayname,
                                   @Part("email") RequestBody email,
                                   @Part("date") RequestBody date,
                                   @Part MultipartBody.Part img,
                                   @Part("pro") RequestBody pro
    );

}
