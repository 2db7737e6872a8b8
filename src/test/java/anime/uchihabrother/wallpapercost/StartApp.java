/*
 * Runs the app the way a launcher would, by starting each activity that the previous one starts
 * until none is left. A chain like SplashActivity then MainActivity ends with the last activity
 * still open. The last activity's decor view is then walked for visible text and drawn into a
 * bitmap saved as PNG. Native graphics mode is what lets draw produce real pixels.
 */
package anime.uchihabrother.wallpapercost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the app from the manifest's
 * launcher intent, follows the activities it starts, then prints the text the last one shows on screen and
 * writes its screenshot to target/screenshot.png. It asserts nothing, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The intent comes from the manifest's launcher entry, so a change there changes which
        // activity starts first.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("anime.uchihabrother.wallpapercost");
        Activity activity = null;
        // Each pass starts the activity named by the intent, then takes the next intent it
        // started. The loop ends when an activity starts nothing, so activity is the last one
        // started.
        while (intent != null) {
            System.out.println("Starting " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Idling lets work posted during startup run, and any activity start it makes is
            // captured, before the next intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        printText(root);
        // The bitmap takes the root's laid-out size. A root that has not been laid out would have
        // zero width or height here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // A quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /**
     * Walks the tree depth-first in child order and prints each visible, non-empty TextView with a
     * two-space indent.
     */
    private static void printText(View view) {
        // Skipping views that are hidden or have no on-screen rectangle leaves out the offscreen
        // pager page and anything clipped away, along with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
