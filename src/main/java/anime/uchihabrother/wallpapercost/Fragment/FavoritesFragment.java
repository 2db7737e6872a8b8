/*
 * Lists the user's favorite wallpapers in a two-column grid, read through HelperPref each time the
 * grid is built. The list is rebuilt in two ways. As the adapter's DeleteFavoriteListener, it
 * removes a wallpaper from storage and redraws. While resumed, it also listens for local
 * broadcasts with action "KEY" and reloads the stored list. Each rebuild in setRecyclerView
 * rereads storage and creates a new adapter, so listFavs always ends up matching what HelperPref
 * last saved.
 */
package anime.uchihabrother.wallpapercost.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anime.uchihabrother.wallpapercost.Adapter.FavoritesAdapter;
import anime.uchihabrother.wallpapercost.R;
import anime.uchihabrother.wallpapercost.Utils.HelperPref;
import anime.uchihabrother.wallpapercost.action.DeleteFavoriteListener;
import anime.uchihabrother.wallpapercost.activity.BaseActivity;
import anime.uchihabrother.wallpapercost.activity.SplashActivity;
import anime.uchihabrother.wallpapercost.model.Wallpaper;

import java.util.Collections;
import java.util.List;

public class FavoritesFragment extends Fragment implements DeleteFavoriteListener
{
    private RecyclerView recyclerView;
    private TextView noFavorite;

    private FavoritesAdapter favoritesAdapter;

    private List<Wallpaper> listFavs;
    private BaseActivity act;

    private LocalBroadcastManager localBroadcastManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the adapter constructor; the host must be a BaseActivity or this cast throws.
        act = (BaseActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        // Obtained once here so onResume and onPause register and unregister through the same
        // manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());

        recyclerView = rootView.findViewById(R.id.wallpaperList);
        noFavorite = rootView.findViewById(R.id.no_favorite);
        setRecyclerView(getActivity());

        return rootView;
    }

    public void getAllFavoritesDataUrl() {
        SplashActivity splashActivity = new SplashActivity();
    }

    private void setRecyclerView(Context context) {
        // Null means nothing was ever saved; it is swapped for an immutable empty list so the size
        // check and the adapter never see null.
        listFavs = HelperPref.getListFavorites();

        if (listFavs == null) {
            listFavs = Collections.emptyList();
        }

        if (listFavs.size() > 0) {
            noFavorite.setVisibility(View.GONE);
        } else {
            noFavorite.setVisibility(View.VISIBLE);
        }

        // Passing this fragment as the listener routes the adapter's delete actions back to
        // onDeleted.
        favoritesAdapter = new FavoritesAdapter(act, listFavs, this);
        recyclerView.setAdapter(favoritesAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("KEY");
        // Registers for local "KEY" broadcasts each time the fragment resumes; onPause unregisters.
        localBroadcastManager.registerReceiver(mNotificationReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the registration in onResume, so broadcasts are handled
        // only while the fragment is resumed.
        localBroadcastManager.unregisterReceiver(mNotificationReceiver);
        super.onPause();
    }

    @Override
    public void onDeleted(Wallpaper wallpaper)
    {
        // Storage removal matches by wallId, while the local removal relies on Wallpaper equality;
        // refreshUI then rereads storage, so the grid shows the stored list.
        HelperPref.removeFavs(wallpaper);
        listFavs.remove(wallpaper);
        refreshUI();
    }
    private void refreshUI(){
        setRecyclerView(getActivity());
    }

    /**
     * On each "KEY" broadcast the favorites are reread and the grid is rebuilt with a fresh
     * adapter.
     */
    private BroadcastReceiver mNotificationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(FavoritesFragment.class.getName(), "Receive broadcast");
            listFavs  = HelperPref.getListFavorites();
            if (listFavs == null) {
                listFavs = Collections.emptyList();
            }
            refreshUI();
        }
    };
}
