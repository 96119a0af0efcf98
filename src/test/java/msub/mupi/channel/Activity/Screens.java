package msub.mupi.channel.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.flyco.dialog.entity.DialogMenuItem;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.Adapter.MovieRecycleAdapter;
import msub.mupi.channel.Adapter.SeriesRecycleAdapter;
import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.DbTestSupport;
import msub.mupi.channel.Fav.FavDatabaseClient;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.Item.SerieItem;
import msub.mupi.channel.R;
import msub.mupi.channel.retrofit.RetrofitClient;

/** What the screens of the movie, series and player jobs need from a test. */
public final class Screens {
    private Screens() {}

    /** Signed out, not VIP, streaming and downloading hidden: as before any login. */
    public static void signedOut(Activity any) {
        // Static login fields are not reset by building a new activity, so they are cleared here
        // too.
        LoginManager.getInstance().logOut();
        GoogleSignIn.getClient(any, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        LoginActivity.isVip = false;
        LoginActivity.strEndate = null;
    }

    /** What LoginActivity leaves after a Google sign-in that the backend answered as VIP. */
    public static void vipLogin(Activity any, String uid) {
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.resultFor(uid, "Test User", uid + "@example.com", null));
        // commit() writes synchronously, so the next screen reads both flags at once.
        PreferenceManager.getDefaultSharedPreferences(any).edit().putBoolean("swe", true).putBoolean("kyi", true).commit();
        LoginActivity.isVip = true;
    }

    /** The intent a home row's movie card starts (MovieRecycleAdapter), for the movie of this id. */
    public static Intent movieIntent(AppCompatActivity host, String id) throws Exception {
        ArrayList<MoviesItem> movies = RetrofitClient.getInstance().getAllApi().getMovies().execute().body();
        // Row 0 is then this id's movie; an id not served leaves the list empty and item(list, 0)
        // fails.
        movies.removeIf(m -> !m.getId().equals(id));
        return tap(host, new MovieRecycleAdapter(host, movies));
    }

    /** The intent a home row's series card starts (SeriesRecycleAdapter), for the series of this id. */
    public static Intent seriesIntent(AppCompatActivity host, String id) throws Exception {
        List<SerieItem> series = RetrofitClient.getInstance().getAllApi().getSeries().execute().body();
        series.removeIf(s -> !s.getId().equals(id));
        return tap(host, new SeriesRecycleAdapter(host, series));
    }

    private static Intent tap(AppCompatActivity host, RecyclerView.Adapter<?> row) {
        // The list is never attached or laid out: item() creates and binds the row itself.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(row);
        item(list, 0).findViewById(R.id.card).performClick();
        // Consumes the started intent; null when the card started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    /** The next activity that this one starts, once it has. */
    public static Intent started(Activity activity) {
        // Peeking does not consume the intent, so the get below still returns it.
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Does this, then returns the message of the alert that it leads to. */
    public static String alert(Runnable tap) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap.run();
        // Only a new AlertDialog ends the wait; other dialogs shown meanwhile do not.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Answers "Yes" to the question shown last. */
    public static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The home screen once its movie and series rows are shown. */
    public static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each adapter is set only once its row's data has arrived, so both must be present.
        AppTestSupport.waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler_movies)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.recycler_series)).getAdapter() != null);
        return main;
    }

    /** What the "More" button of the home row of this title starts. */
    public static Intent more(MainActivity main, int rows, String title) {
        RecyclerView list = main.findViewById(rows);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(list, i);
            if (((TextView) row.findViewById(R.id.txtTitle)).getText().toString().equals(title)) {
                row.findViewById(R.id.btnMore).performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        // Every row of the list has been searched without a match.
        throw new AssertionError("no row " + title);
    }

    /** Whether the favourites database holds this movie (read off the main thread, as Room requires). */
    public static boolean favourite(Activity any, String id) {
        try {
            // Checked exceptions from the background call are rethrown unchecked so callers need
            // no throws clause.
            return DbTestSupport.bg(() -> FavDatabaseClient.getInstance(any).getFavAppDatabase().favRoomDao().getID(id)) != null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Row i of the list, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    public static View item(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Every call makes a fresh holder, so two calls for the same row return different views.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The text of this view in every row of the list. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) item(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Picks the row of this text in the list dialog (NormalListDialog) shown last. */
    public static void pick(String row) {
        // The first ListView found depth-first in the dialog's window is used.
        choose(list(ShadowDialog.getLatestDialog().getWindow().getDecorView()), row);
    }

    /** Picks the item of this title in the popup menu shown last. */
    public static void menu(String title) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The window added last is taken as the popup.
        choose(list(windows.get(windows.size() - 1)), title);
    }

    private static void choose(ListView list, String row) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Flyco menu items compare by operName; any other item by its string form.
            if ((item instanceof DialogMenuItem ? ((DialogMenuItem) item).operName : String.valueOf(item)).equals(row)) {
                // Clicked with no view; position and id are both the row index.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    /**
     * Depth-first; returns the first ListView met, or null when there is none.
     */
    public static ListView list(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing exactly this text, under root. */
    public static TextView text(View root, String text) {
        // Matches the whole text exactly, not a part of it.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
