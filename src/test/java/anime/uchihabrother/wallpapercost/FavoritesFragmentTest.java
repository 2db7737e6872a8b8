/*
 * Checks the favorites page against the favorites HelperPref stores. Favorites are added before
 * the screen starts, or a "KEY" local broadcast tells an already shown page to reload. The last
 * test counts how many favorites fragments receive that broadcast across pause, resume and
 * destroy. It does this by counting log lines tagged with the fragment's class name.
 */
package anime.uchihabrother.wallpapercost;

import static anime.uchihabrother.wallpapercost.Screens.fragmentView;
import static anime.uchihabrother.wallpapercost.Screens.gridTexts;
import static anime.uchihabrother.wallpapercost.Screens.wallpaper;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import anime.uchihabrother.wallpapercost.Fragment.FavoritesFragment;
import anime.uchihabrother.wallpapercost.Utils.HelperPref;
import anime.uchihabrother.wallpapercost.activity.MainActivity;

import com.appizona.yehiahd.fastsave.FastSave;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    @Before
    public void storeCategories() {
        // Stores an empty category list so the categories page on the first tab has valid JSON to
        // read.
        FastSave.getInstance().saveString("d_store", "{\"categories\":[]}");
    }

    @Test
    public void showsFavoritesAndDeletesOne() {
        HelperPref.addFavs(wallpaper(1, "one.jpg"));
        HelperPref.addFavs(wallpaper(2, "two.gif"));
        // Both favorites are stored before startMain, so the first load of the page already shows
        // them in the order they were added.
        View view = fragmentView(Screens.startMain(null), FavoritesFragment.class);
        assertEquals(Arrays.asList("one.jpg", "two.gif"), gridTexts(view, R.id.tvUrl));
        assertEquals(View.GONE, view.findViewById(R.id.no_favorite).getVisibility());

        RecyclerView grid = (RecyclerView) view.findViewById(R.id.wallpaperList);
        // Child 0 holds "one.jpg", so the click deletes wallId 1 both from the grid and from
        // HelperPref, leaving only wallId 2.
        grid.getChildAt(0).findViewById(R.id.btDelete).performClick();
        assertEquals(Collections.singletonList("two.gif"), gridTexts(view, R.id.tvUrl));
        assertEquals(1, HelperPref.getListFavorites().size());
        assertEquals(2, HelperPref.getListFavorites().get(0).wallId);
    }

    @Test
    public void emptyThenReloadsOnKeyBroadcast() {
        MainActivity activity = Screens.startMain(null);
        View view = fragmentView(activity, FavoritesFragment.class);
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_favorite).getVisibility());

        // Adding this favorite after the page is shown changes nothing on screen until the
        // broadcast below.
        HelperPref.addFavs(wallpaper(3, "three.mp4"));
        // The "KEY" action makes the shown favorites page reload from HelperPref. Without it the
        // grid would stay empty.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("KEY"));
        assertEquals(Collections.singletonList("three.mp4"), gridTexts(view, R.id.tvUrl));
        assertEquals(View.GONE, view.findViewById(R.id.no_favorite).getVisibility());
    }

    @Test
    public void keyBroadcastReachesOnlyTheResumedScreenOnce() {
        // setup drives the activity to resumed, so its favorites fragment is listening before the
        // first count.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // LocalBroadcastManager outlives a test, so screens of earlier tests may count too.
        int received = keyBroadcastsReceived(controller.get());
        // A pause followed by a resume must leave the count unchanged, which means a second
        // receiver must not be registered.
        controller.pause().resume();
        assertEquals(received, keyBroadcastsReceived(controller.get()));
        controller.pause().stop().destroy();
        // Destroying the activity must drop exactly its own receiver. With 3 receivers before, for
        // example, 2 remain.
        assertEquals(received - 1, keyBroadcastsReceived(controller.get()));
    }

    /**
     * Assumes each receiving favorites fragment logs one line under its class name per broadcast,
     * so the log count equals the number of receivers.
     */
    private static int keyBroadcastsReceived(MainActivity activity) {
        // Clearing first makes sure only lines logged by this broadcast are counted.
        ShadowLog.clear();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("KEY"));
        // LocalBroadcastManager delivers through the main looper, so idling is what actually runs
        // the receivers.
        Screens.idle();
        return ShadowLog.getLogsForTag(FavoritesFragment.class.getName()).size();
    }
}
