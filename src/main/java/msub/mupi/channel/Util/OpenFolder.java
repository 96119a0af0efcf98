/*
 * Launches the FileBrowser library's activity opened on the msub folder at the root of external
 * storage, showing only mkv and mp4 files.
 */
package msub.mupi.channel.Util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.aditya.filebrowser.FileBrowser;

import java.io.File;

public class OpenFolder {
    public static void start(Context context)
    {
        Intent myintent=new Intent(context, FileBrowser.class);
        // INITIAL_DIRECTORY is passed as an absolute path string built by new File(root, "msub"),
        // not as a File object.
        myintent.putExtra("INITIAL_DIRECTORY",new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "msub").getAbsolutePath());
        //Add allowed file extensions
        myintent.putExtra("ALLOWED_FILE_EXTENSIONS", "mkv;mp4");
        context.startActivity(myintent);

    }
}
