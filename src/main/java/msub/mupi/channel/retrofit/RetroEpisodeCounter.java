/*
 * Works like RetroCounter but records counts for episodes: both methods post download=count to
 * episode/{view}/getcount/{id} through episodePost. Each call builds its own OkHttpClient with the
 * header interceptor and 180-second timeouts, then acts in the callback. A non-null stream opens
 * PlayerActivity. A null one goes to ADM or a viewer in insert, and to MDrive.DownloadVip in
 * Vinsert. The progress HUD passed in is dismissed in both callbacks, with a retry dialog on
 * failure.
 */
package msub.mupi.channel.retrofit;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import msub.mupi.channel.Activity.PlayerActivity;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.helper.MDrive;
import msub.mupi.channel.helper.MyApplication;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroEpisodeCounter {

    /**
     * stream decides the route: when it is null, uri is the link to download; otherwise stream and
     * mvtitle go to the player and uri is unused.
     */
    public static void insert(AppCompatActivity context, String view, String id, String uri, String stream ,String mvtitle , KProgressHUD kProgressHUD) {

        // The client and Api are rebuilt on every call, so a header or timeout change must be made
        // in all four copies across both counter classes.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request request = chain.request();
                        // The rebuilt request keeps its URL, method and body and gains one header
                        // named by MyApplication.Key.
                        request = request.newBuilder()
                                .addHeader(MyApplication.Key, MyApplication.apikey)
                                .method(request.method(), request.body())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .build();

        // The base URL resource must end in "/" for Retrofit to accept it, and episodePost's
        // relative path is appended to it.
        Api REST_CLIENT = new Retrofit.Builder()
                .baseUrl(MyApplication.context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(Api.class);

        Map<String,String> map = new HashMap<>();
        map.put( "download","count");
        // View "v" and id "7" give episode/v/getcount/7 with the body download=count.
        Call<ResponseBody> call = REST_CLIENT.episodePost(view,id,map);
        call.enqueue(new Callback<ResponseBody>() {
            // This is called for every HTTP status, so the routing below does not depend on
            // whether the count succeeded.
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                if (stream == null )
                {
                    // Hand the link to ADM when it is installed, otherwise open it directly
                    if(context.getPackageManager().getLaunchIntentForPackage("com.dv.adm") != null) {
                        // Performs the same ADM hand-off as RetroCounter: an explicit AEditor
                        // component, uri as the item to add, and a flag to open its list.
                        Intent intent=new Intent(Intent.ACTION_MAIN);
                        intent.setClassName("com.dv.adm","com.dv.adm.AEditor");
                        intent.putExtra("com.dv.get.ACTION_LIST_ADD", uri);
                        intent.putExtra("com.dv.get.ACTION_LIST_OPEN",true);
                        context.startActivity(intent);
                    }

                    else {

                        // If no installed app can view this uri, startActivity throws
                        // ActivityNotFoundException.
                        Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        context.startActivity(downloadIntent);
                    }




                }
                else
                {
                    // The player receives the same title and stream extra keys as in RetroCounter.
                    Intent playerIntent = new Intent(context, PlayerActivity.class);
                    playerIntent.putExtra("title", mvtitle);
                    playerIntent.putExtra("stream", stream);
                    context.startActivity(playerIntent);

                }
                // The HUD is dismissed after routing, in both branches.
                kProgressHUD.dismiss();


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // This is reached only without an HTTP response, as with a timeout or a lost
                // connection.
                kProgressHUD.dismiss();
                MyDialog.show(context,"Something Wrong !",
                        "Please Try Again");

            }
        });

    }

    /**
     * Episode counterpart of RetroCounter.Vinsert: it sends the same episode count request as
     * insert, with MDrive handling the null-stream case.
     */
    public static void Vinsert(AppCompatActivity context, String view, String id, String uri, String stream ,String mvtitle , KProgressHUD kProgressHUD) {

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request request = chain.request();
                        request = request.newBuilder()
                                .addHeader(MyApplication.Key, MyApplication.apikey)
                                .method(request.method(), request.body())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .build();

        Api REST_CLIENT = new Retrofit.Builder()
                .baseUrl(MyApplication.context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(Api.class);

        Map<String,String> map = new HashMap<>();
        map.put( "download","count");
        // Uses the same endpoint and body as insert.
        Call<ResponseBody> call = REST_CLIENT.episodePost(view,id,map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {


                // A null stream starts the VIP download, any other opens the player.
                if(stream == null)
                {

                    // The HUD is closed before MDrive is created, unlike insert, which closes it
                    // after routing.
                    kProgressHUD.dismiss();

                    // MDrive gets the activity and the download uri, and DownloadVip runs
                    // immediately after.
                    MDrive mDrive =new MDrive(context,uri);
                    mDrive.DownloadVip();



                }
                else
                {
                    // The HUD is closed before the player starts.
                    kProgressHUD.dismiss();
                    Intent playerIntent = new Intent(context, PlayerActivity.class);
                    playerIntent.putExtra("title", mvtitle);
                    playerIntent.putExtra("stream", stream);
                    context.startActivity(playerIntent);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the user stays on the current screen with the dialog.
                kProgressHUD.dismiss();
                MyDialog.show(context,"Something Wrong !",
                        "Please Try Again");

            }
        });

    }
}
