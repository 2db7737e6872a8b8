/*
 * Checks what the categories page shows for the JSON stored under "d_store". showCategories saves
 * the JSON first, then starts MainActivity and returns the CategoryFragment's view. The tests
 * cover a two-column grid of names in stored order with the empty message hidden, the "No
 * Categories" message when the list is empty, and the fab finishing the activity while starting a
 * new MainActivity.
 */
package anime.uchihabrother.wallpapercost;

import static anime.uchihabrother.wallpapercost.Screens.fragmentView;
import static anime.uchihabrother.wallpapercost.Screens.gridTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import anime.uchihabrother.wallpapercost.Fragment.CategoryFragment;
import anime.uchihabrother.wallpapercost.activity.MainActivity;

import com.appizona.yehiahd.fastsave.FastSave;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /**
     * Kept so the refresh test can check the same activity that showCategories started.
     */
    private MainActivity activity;

    private View showCategories(String json) {
        // Saving happens before startMain so the fragment finds this JSON when MainActivity first
        // builds it.
        FastSave.getInstance().saveString("d_store", json);
        activity = Screens.startMain(null);
        return fragmentView(activity, CategoryFragment.class);
    }

    @Test
    public void showsStoredCategoriesInTwoColumns() {
        View view = showCategories("{\"categories\":[{\"name\":\"Sky\"},{\"name\":\"Sea\"}]}");
        assertEquals(Arrays.asList("Sky", "Sea"), gridTexts(view, R.id.tvName));
        RecyclerView grid = (RecyclerView) view.findViewById(R.id.wallpaperList);
        // A span count of 2 means two categories fill one row of the grid.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, view.findViewById(R.id.no_wallpaper).getVisibility());
    }

    @Test
    public void emptyListSaysNoCategories() {
        TextView noWallpaper = (TextView) showCategories("{\"categories\":[]}").findViewById(R.id.no_wallpaper);
        assertEquals(View.VISIBLE, noWallpaper.getVisibility());
        assertEquals("No Categories", noWallpaper.getText().toString());
    }

    @Test
    public void refreshRestartsMainActivity() {
        // An empty list is enough here because the fab works whatever the stored categories are.
        showCategories("{\"categories\":[]}").findViewById(R.id.fab).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
