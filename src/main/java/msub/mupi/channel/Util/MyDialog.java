/*
 * Static helpers that build and immediately show dialogs, each with buttons wired to a fixed
 * action: nothing, opening the movie folder through OpenFolder.start, finishing the host activity,
 * or starting LoginActivity. No state is kept between calls, and each method builds its dialog
 * from the Context it is given. The Exit buttons in ForceClose and NotLoginExit cast that context
 * to Activity, so callers of those two must pass an Activity.
 */
package msub.mupi.channel.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;

import msub.mupi.channel.Activity.LoginActivity;
import msub.mupi.channel.R;

public class MyDialog {

    /**
     * The only button, Close, has an empty listener, so pressing it just dismisses the dialog.
     * Cancelable is left at its default, so back or an outside tap also closes it.
     */
    public static void show(final Context  context, String title, String body) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(body)
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .show();
    }

    /**
     * Cancel only dismisses the dialog, while Check Movie passes the same context to
     * OpenFolder.start, which opens the file browser on the msub folder.
     */
    public static void openFolder(final Context context,String title, String body){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(body)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton("Check Movie", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        OpenFolder.start(context);
                    }
                })
                .show();
    }

    /**
     * Shows the GIF from R.drawable.complate with isCancellable(false), so the user has to press
     * one of the two buttons. Only the positive button does anything, opening the folder browser.
     * The negative listener is empty.
     */
    public static void GifOpenFolder(final Activity context){
        new FancyGifDialog.Builder(context)
                .setTitle("Download Complete !")
                .setMessage("if you went to check download folder , please click check movie")
                .setNegativeBtnText("Cancel")
                .setPositiveBtnBackground("#FF4081")
                .setPositiveBtnText("Check Movie")
                .setNegativeBtnBackground("#FFA9A7A8")
                .setGifResource(R.drawable.complate)
                .isCancellable(false)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        OpenFolder.start(context);
                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                })
                .build();
    }

    /**
     * setCancelable(false) blocks back and outside taps, so Exit is the only way out. It finishes
     * the context cast to Activity, and any other Context type throws ClassCastException.
     */
    public static void ForceClose(final Context context,String title, String body){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    /**
     * The dialog can be cancelled. Login starts LoginActivity from the given context without
     * finishing the current screen, and Close does nothing beyond dismissing.
     */
    public static void NotLogin(final Context context,String title, String body){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title)
                    .setMessage(body)
                    .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    })
                    .show();

    }

    /**
     * Combines ForceClose and NotLogin in one dialog that cannot be cancelled. Exit finishes the
     * Activity-cast context, and Login starts LoginActivity while the current activity stays on
     * the back stack.
     */
    public static void NotLoginExit(final Context context,String title, String body){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((Activity) context).finish();
                    }
                })
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                })
                .show();

    }

    /**
     * Behaves the same as show: a cancelable dialog whose single Close button has an empty
     * listener.
     */
    public static void NotVip(final Context context,String title, String body){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(body)
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .show();

    }
}
