/*
 * Records a download count on the server for an item, then sends the user on to either a download
 * or PlayerActivity. Each of the two static methods builds its own OkHttpClient, whose interceptor
 * adds the key header and whose connect and read timeouts are 180 seconds. It creates an Api from
 * that client and posts download=count to {view}/getcount/{id}. The methods differ only when
 * stream is null: insert hands uri to ADM or to any app that can view it, while Vinsert passes it
 * to MDrive. Both dismiss the caller's progress HUD in each callback and show a retry dialog on
 * failure.
 */
package msub.mupi.channel.retrofit;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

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

public class RetroCounter {

    /**
     * A non-null stream means play: stream and mvtitle go to PlayerActivity and uri is unused. A
     * null stream means download, and uri must then be a link some app can open.
     */
    public static void insert(AppCompatActivity context, String view, String id, String uri, String stream ,String mvtitle , KProgressHUD kProgressHUD) {

        // A new client and Retrofit instance are built on every call, and nothing is cached
        // between calls.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request request = chain.request();
                        // newBuilder keeps the original URL, method and body, and method(...)
                        // reapplies the same method and body. Only the header is added.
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

        // Retrofit rejects a base URL whose path does not end in "/", so the base_url string
        // resource must end with one.
        Api REST_CLIENT = new Retrofit.Builder()
                .baseUrl(MyApplication.context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(Api.class);

        Map<String,String> map = new HashMap<>();
        map.put( "download","count");
        // With view "movie" and id "42", this posts download=count to movie/getcount/42.
        Call<ResponseBody> call = REST_CLIENT.post(view,id,map);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers both
        // callbacks on the main thread, so they can start activities and touch the HUD.
        call.enqueue(new Callback<ResponseBody>() {
            // Retrofit calls this for any HTTP status, including 404 or 500, so the user is routed
            // even when the server did not record the count.
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                // For a non-2xx status body() is null. Otherwise the log shows the ResponseBody
                // object, not its contents.
                Log.d("MSUB" , response.body() + " what the fuck");

             if (stream == null )
             {
                 // Hand the link to ADM when it is installed, otherwise open it directly
                 if(context.getPackageManager().getLaunchIntentForPackage("com.dv.adm") != null) {
                     // An explicit component targets AEditor in the ADM package. The extras pass
                     // uri as the item to add and ask ADM to open its list.
                     Intent intent=new Intent(Intent.ACTION_MAIN);
                     intent.setClassName("com.dv.adm","com.dv.adm.AEditor");
                     intent.putExtra("com.dv.get.ACTION_LIST_ADD", uri);
                     intent.putExtra("com.dv.get.ACTION_LIST_OPEN",true);
                     context.startActivity(intent);
                 }

                 else {

                     // ACTION_VIEW lets the system pick a handler for the parsed uri.
                     // startActivity throws ActivityNotFoundException when no app accepts it.
                     Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                     context.startActivity(downloadIntent);
                 }




             }
             else
             {
                 // An explicit intent to PlayerActivity carries the title and stream extras.
                 Intent playerIntent = new Intent(context, PlayerActivity.class);
                 playerIntent.putExtra("title", mvtitle);
                 playerIntent.putExtra("stream", stream);
                 context.startActivity(playerIntent);

             }
             // Here the HUD is closed after the activity is started, in both branches.
             kProgressHUD.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failure means no HTTP response was produced, as with a timeout after 180 seconds
                // or a network error. The HUD is closed before the dialog appears and no routing
                // happens.
                kProgressHUD.dismiss();
                MyDialog.show(context ,"Something Wrong !", "Please Try Again");


            }
        });

    }

    /**
     * Takes the same parameters and makes the same count request as insert; only the null-stream
     * branch differs.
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
        // Posts to the same endpoint with the same body as insert, so the count is recorded the
        // same way.
        Call<ResponseBody> call = REST_CLIENT.post(view,id,map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {


                // A null stream starts the VIP download, any other opens the player. The HUD is
                // dismissed first, so it is closed before MDrive starts its work.
                if(stream == null)
                {
                    kProgressHUD.dismiss();

                    // MDrive receives the activity and uri, and DownloadVip is called at once on
                    // the new instance.
                    MDrive mDrive =new MDrive(context,uri);
                    mDrive.DownloadVip();
                }
                else
                {
                    kProgressHUD.dismiss();
                    Intent playerIntent = new Intent(context, PlayerActivity.class);
                    playerIntent.putExtra("title", mvtitle);
                    playerIntent.putExtra("stream", stream);
                    context.startActivity(playerIntent);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Handles failure the same way as insert: the user stays on the current screen
                // with the dialog.
                kProgressHUD.dismiss();
                MyDialog.show(context,"Something Wrong !",
                        "Please Try Again");


            }
        });

    }
}
