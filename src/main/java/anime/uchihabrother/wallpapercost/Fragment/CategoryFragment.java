/*
 * Shows the cached categories in a two-column grid. When the view is created, it reads the JSON
 * string stored in FastSave under "d_store" and parses it with Gson into a DataStore. Its
 * categories list then goes to a CategoryAdapter, and a text label takes the grid's place when the
 * list is empty. The floating button finishes the host activity and starts MainActivity again. The
 * host is cast to BaseActivity, so the fragment must be attached to one.
 */
package anime.uchihabrother.wallpapercost.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anime.uchihabrother.wallpapercost.Adapter.CategoryAdapter;
import anime.uchihabrother.wallpapercost.R;
import anime.uchihabrother.wallpapercost.activity.BaseActivity;
import anime.uchihabrother.wallpapercost.activity.MainActivity;
import anime.uchihabrother.wallpapercost.activity.SplashActivity;
import anime.uchihabrother.wallpapercost.model.Category;
import anime.uchihabrother.wallpapercost.model.DataStore;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.gson.Gson;

import java.util.List;

public class CategoryFragment extends Fragment
{
    private RecyclerView recyclerView;
    private TextView noWallpaper;
    private CategoryAdapter recyclerAdapter;
    private List<Category> listCategory;

    public CategoryFragment() { }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // Nothing here fetches categories; the DataStore JSON must already be saved under
        // "d_store" before this view is built, since the parsed object is used directly on the
        // next line.
        String data = FastSave.getInstance().getString("d_store", null);
        DataStore dataStore = new Gson().fromJson(data, DataStore.class);
        listCategory = dataStore.categories;

        recyclerView = rootView.findViewById(R.id.wallpaperList);
        noWallpaper = rootView.findViewById(R.id.no_wallpaper);
        FloatingActionButton fabRefresh = rootView.findViewById(R.id.fab);

        // Refresh does not reload the list in place: it finishes the current activity and launches
        // a new MainActivity.
        fabRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });

        setRecyclerView(getActivity());
        return rootView;
    }

    private void setRecyclerView(Context context) {
        SplashActivity splashActivity = new SplashActivity();

        // A non-empty list hides the label; an empty one shows "No Categories" instead.
        if (listCategory.size() > 0) {
            noWallpaper.setVisibility(View.GONE);
        } else {
            noWallpaper.setText("No Categories");
            noWallpaper.setVisibility(View.VISIBLE);
        }

        // The adapter is given the host as a BaseActivity; a host of any other type makes this
        // cast throw ClassCastException.
        BaseActivity act = (BaseActivity) getActivity();
        recyclerAdapter = new CategoryAdapter(context, listCategory, act);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

}
