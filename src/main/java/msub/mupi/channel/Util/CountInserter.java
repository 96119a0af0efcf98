/*
 * Posts a download-count form to a URL while a spinner is shown, and on success opens either the
 * plain uri in an outside app or the in-app player with stream extras. The constructor stores the
 * targets and builds the spinner, and execute takes the POST URL as its first parameter.
 * onPreExecute shows the spinner, doInBackground sends the POST off the UI thread, and
 * onPostExecute hides the spinner and picks the next screen or an error dialog.
 */
package msub.mupi.channel.Util;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.Activity.JWPlayerActivity;
import msub.mupi.channel.helper.MyApplication;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class CountInserter extends AsyncTask<String, Integer, Integer> {
    private TypeFaceManager typeFaceManager;
    private AppCompatActivity context;
    private String uri;
    private String stream;
    private String streamsd;
    private String mvtitle;
    private KProgressHUD progressHUD;

    public CountInserter(AppCompatActivity context, String uri, String stream, String streamsd, String mvtitle) {
        this.context = context;
        this.uri = uri;
        this.stream = stream;
        this.mvtitle = mvtitle;
        this.streamsd = streamsd;
        // Built here but shown only in onPreExecute; setCancellable(true) lets the user close the
        // spinner without stopping the task.
        progressHUD = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Checking Server !")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Stays 0 unless the server answers 200, so any exception or other status makes
        // onPostExecute show the retry dialog.
        Integer success = 0;
        try {
            // Waiting one second before the request keeps the spinner on screen for at least that
            // long.
            Thread.sleep(1000);
            List<NameValuePair> formParams = new ArrayList<>(1);
            formParams.add(new BasicNameValuePair("download", "count"));
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(params[0]);
            // Sends the header name and key held in MyApplication with the request.
            httpPost.addHeader(MyApplication.Key, MyApplication.apikey);
            httpPost.setEntity(new UrlEncodedFormEntity(formParams));
            HttpResponse response = httpClient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                success = 1;
            }
            httpClient.getConnectionManager().shutdown();
        } catch (Exception e) {

        }
        return success;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressHUD.show();
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        progressHUD.dismiss();
        Log.d("M-Sub Movie", "result mydata" + result);
        if (result == 1) {
            // When stream is null, the uri goes to whichever app handles ACTION_VIEW. Otherwise
            // JWPlayerActivity receives the title and both stream values as extras.
            if (stream == null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, JWPlayerActivity.class);
                intent.putExtra("title", mvtitle);
                intent.putExtra("stream", stream);
                intent.putExtra("streamsd", streamsd);
                context.startActivity(intent);
            }
        } else if (result == 0) {
            MyDialog.show(context, "Something Wrong !", "Please Try Again");
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }
}
