/*
 * Resolves the link against base_url, shows a toast, then downloads on a background thread with
 * the API key header. The body is streamed into a file named after the URL's last path segment in
 * the msub folder. The completion dialog and the error dialog are posted back with runOnUiThread,
 * because the worker thread must not touch views.
 */
package msub.mupi.channel.helper;

import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

import msub.mupi.channel.R;
import msub.mupi.channel.Util.MyDialog;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * VIP download of a file kept on the app's own server: the link is a path resolved against the
 * base_url setting (a full URL is taken as it is). The file is saved under external storage
 * "msub/", the folder OpenFolder browses, and the download-complete dialog is shown.
 */
public class MDrive {

    private final AppCompatActivity context;
    private final String link;

    public MDrive(AppCompatActivity context, String link) {
        this.context = context;
        this.link = link;
    }

    public void DownloadVip() {
        HttpUrl url = HttpUrl.get(MyApplication.context.getString(R.string.base_url)).resolve(link);
        // resolve returns null when the link cannot form a valid HTTP URL, so the error dialog
        // appears before any thread is started.
        if (url == null) {
            MyDialog.show(context, "Something Wrong !", "Please Try Again");
            return;
        }
        Toast.makeText(context, "Downloading . . .", Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url)
                        .addHeader(MyApplication.Key, MyApplication.apikey).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    // A non-2xx status becomes an IOException, so it ends in the same error dialog
                    // as a network failure.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    File folder = new File(Environment.getExternalStorageDirectory(), "msub");
                    // An existing folder is fine here; if the folder could not be made, opening
                    // the sink below throws an IOException and the error dialog is shown.
                    folder.mkdirs();
                    // The last path segment becomes the file name, so a link of files/m/clip.mp4
                    // is saved as msub/clip.mp4.
                    File file = new File(folder, url.pathSegments().get(url.pathSize() - 1));
                    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        // The nested try-with-resources closes the sink before the response, so
                        // the whole body is written before the dialog is posted.
                        sink.writeAll(response.body().source());
                    }
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyDialog.GifOpenFolder(context);
                        }
                    });
                } catch (IOException e) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyDialog.show(context, "Something Wrong !", "Please Try Again");
                        }
                    });
                }
            }
        }).start();
    }
}
