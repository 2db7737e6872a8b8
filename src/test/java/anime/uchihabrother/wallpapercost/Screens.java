/*
 * Helpers shared by the screen tests. startMain drives MainActivity to resumed and drains the main
 * looper. fragmentView finds the root view of a fragment of the given class. gridTexts reads the
 * texts of the items currently laid out in that view's wallpaperList grid. wallpaper builds a
 * model object for seeding favorites. idle is called inside startMain and gridTexts so that
 * pending posts and layout are done before anything is read.
 */
package anime.uchihabrother.wallpapercost;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import anime.uchihabrother.wallpapercost.activity.MainActivity;
import anime.uchihabrother.wallpapercost.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Test helpers: start the main screen and read what its fragments show. */
class Screens {

    static MainActivity startMain(Intent intent) {
        // A null intent starts the activity with a default intent, as the fragment tests do.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper, including RecyclerView layout passes and
        // broadcast deliveries.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View fragmentView(MainActivity activity, Class<? extends Fragment> type) {
        // The ViewPager's default offscreen limit of one page keeps both pages created, so either
        // fragment can be found without switching tabs.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the calling test with the fragment's name when no fragment of that class is
        // attached.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The texts of the view with the given id in each item the grid shows. */
    static List<String> gridTexts(View fragmentView, int textId) {
        // Idling first lets adapter changes made by a click or a broadcast be laid out before the
        // children are read.
        idle();
        RecyclerView grid = (RecyclerView) fragmentView.findViewById(R.id.wallpaperList);
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so items scrolled out of the grid are not listed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            texts.add(((TextView) grid.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static Wallpaper wallpaper(int wallId, String wallURL) {
        Wallpaper wallpaper = new Wallpaper();
        wallpaper.wallId = wallId;
        wallpaper.wallURL = wallURL;
        return wallpaper;
    }
}
