/*
 * Starts from the launcher intent and, on each pass, builds the named activity and waits up to 8
 * seconds for it to start another. It then dumps its visible texts, renders its decor view to a
 * 720×1280 bitmap, and takes the intent it started as the next screen. The loop ends after five
 * screens, or when a screen starts nothing in its 8 seconds.
 */
package msub.mupi.channel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the app's start. Runs the launcher activity that the manifest names against the
 * backend replacement, follows the screens that the app opens by itself, and for each prints its
 * activity name and visible texts and writes target/screens/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        AppTestSupport.init();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and then
        // the loop body never runs.
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // n caps the chain at five screens and also numbers the image files.
        for (int n = 1; next != null && n <= 5; n++) {
            // asSubclass throws if the started component is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            long end = System.currentTimeMillis() + 8000;
            // peek leaves the intent queued, so getNextStartedActivity at the end still receives
            // it; waitFor(() -> true) drains the main looper once so network callbacks can run.
            while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                AppTestSupport.waitFor(() -> true);
                Thread.sleep(100);
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            System.out.println("== " + cls.getSimpleName() + texts);
            // The decor view is measured and laid out at exactly the bitmap's size, so drawing
            // fills the whole image.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For n = 2 and a class named MainActivity the file is
            // target/screens/2-MainActivity.png.
            try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + cls.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // A null intent here ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Depth-first walk that appends each non-empty TextView text on its own indented line. A view
     * that is not VISIBLE is skipped together with all its children. Buttons are TextViews, so
     * their labels are included.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
