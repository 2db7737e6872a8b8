/*
 * Runs the real start path. The test checks that SplashActivity finishes after starting
 * MainActivity, then opens that captured intent and checks that the categories page lists the
 * three categories from the bundled data.json in order.
 */
package anime.uchihabrother.wallpapercost;

import static anime.uchihabrother.wallpapercost.Screens.fragmentView;
import static anime.uchihabrother.wallpapercost.Screens.gridTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import anime.uchihabrother.wallpapercost.Fragment.CategoryFragment;
import anime.uchihabrother.wallpapercost.activity.MainActivity;
import anime.uchihabrother.wallpapercost.activity.SplashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainScreenWithBundledCategories() {
        // setupActivity runs SplashActivity's onCreate, which stores the bundled JSON under
        // "d_store" before asking for MainActivity.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Starting MainActivity from the captured intent mirrors what the system would do next.
        MainActivity main = Screens.startMain(next);
        assertEquals(Arrays.asList("Characters", "Landscapes", "Abstract"),
                gridTexts(fragmentView(main, CategoryFragment.class), R.id.tvName));
    }
}
