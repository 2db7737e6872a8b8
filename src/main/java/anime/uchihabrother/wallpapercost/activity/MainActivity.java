/*
 * Hosts two tabbed pages in a ViewPager, with categories at position 0 and favorites at position
 * 1. The anonymous FragmentPagerAdapter builds each fragment when the pager first asks for it and
 * names each tab from a string resource. TabLayout.setupWithViewPager then creates one tab per
 * page, using those titles.
 */
package anime.uchihabrother.wallpapercost.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import anime.uchihabrother.wallpapercost.Fragment.CategoryFragment;
import anime.uchihabrother.wallpapercost.Fragment.FavoritesFragment;
import anime.uchihabrother.wallpapercost.R;

/**
 * Shows the categories and the favorites, one at a time, switched by tabs.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields favorites, so getItem and getPageTitle must
                // keep the same 0-versus-rest split to keep tabs and pages matched.
                return position == 0 ? new CategoryFragment() : new FavoritesFragment();
            }

            @Override
            public int getCount() {
                // Must equal the number of distinct pages getItem can return, or tabs without a
                // matching page would appear.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.categories : R.string.favorites);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
