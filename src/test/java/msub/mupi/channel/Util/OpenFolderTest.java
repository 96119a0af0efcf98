/*
 * Creates a "msub" folder in Robolectric's external storage holding two videos and a text file. It
 * opens MyDialog.openFolder's dialog, presses its positive button and builds FileBrowser from the
 * intent that starts. The list must show only the two video files, sorted by name, and the title
 * must be the folder path.
 */
package msub.mupi.channel.Util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.aditya.filebrowser.FileBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import msub.mupi.channel.Activity.Screens;

@RunWith(RobolectricTestRunner.class)
public class OpenFolderTest {
    @Test
    public void checkMovieOpensTheDownloadsFolderListingItsVideos() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "msub");
        folder.mkdirs();
        // notes.txt is there to check that non-video files are left out.
        for (String name : new String[]{"Tokyo Lights.mp4", "Jade Mountain.mkv", "notes.txt"}) new File(folder, name).createNewFile();

        AppCompatActivity host = Screens.host();
        MyDialog.openFolder(host, "Download Complete !", "Check the folder");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets work posted by the click run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(FileBrowser.class.getName(), open.getComponent().getClassName());

        FileBrowser browser = Robolectric.buildActivity(FileBrowser.class, open).setup().get();
        List<Object> shown = new ArrayList<>();
        // Screens.list finds the file ListView under the decor view.
        ListView files = Screens.list(browser.getWindow().getDecorView());
        for (int i = 0; i < files.getCount(); i++) shown.add(files.getItemAtPosition(i));
        // "Jade" sorts before "Tokyo"; notes.txt is absent.
        assertEquals(Arrays.asList("Jade Mountain.mkv", "Tokyo Lights.mp4"), shown);
        assertEquals(folder.getPath(), browser.getTitle().toString());
    }
}
