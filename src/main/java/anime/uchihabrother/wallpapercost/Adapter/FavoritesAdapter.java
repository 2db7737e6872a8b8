/*
 * Binds the stored favorite wallpapers to grid items that show each wallURL and a delete button. A
 * click on that button passes the bound Wallpaper to the DeleteFavoriteListener. The adapter
 * itself never removes anything from listFavs and never notifies the RecyclerView. The listener's
 * owner must change the list or reload it and then refresh the adapter, as the favorites tests
 * expect once a delete is clicked.
 */
package anime.uchihabrother.wallpapercost.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anime.uchihabrother.wallpapercost.R;
import anime.uchihabrother.wallpapercost.action.DeleteFavoriteListener;
import anime.uchihabrother.wallpapercost.activity.BaseActivity;
import anime.uchihabrother.wallpapercost.model.Wallpaper;

import java.util.List;

/**
 * Shows each favorite's wallURL with a delete button that reports it to the listener.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {
    private BaseActivity act;
    private List<Wallpaper> listFavs;
    private DeleteFavoriteListener listener;

    public FavoritesAdapter(BaseActivity act, List<Wallpaper> listFavs, DeleteFavoriteListener listener) {
        this.act = act;
        this.listFavs = listFavs;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(act).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The captured final wallpaper is the object at this position when the item was bound, not
        // at click time.
        final Wallpaper wallpaper = listFavs.get(position);
        holder.tvUrl.setText(wallpaper.wallURL);
        // A new click listener is set on every bind because recycled holders would otherwise keep
        // reporting the wallpaper they showed before.
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleted(wallpaper);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFavs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUrl;
        View btDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvUrl = itemView.findViewById(R.id.tvUrl);
            btDelete = itemView.findViewById(R.id.btDelete);
        }
    }
}
