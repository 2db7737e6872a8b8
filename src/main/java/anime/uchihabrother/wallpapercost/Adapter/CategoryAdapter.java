/*
 * Binds a list of categories to grid items, one per entry in the list. Each item is inflated from
 * item_category and shows only the category's name. The adapter keeps the caller's list by
 * reference and never copies or changes it, so the caller must call a notify method after changing
 * that list.
 */
package anime.uchihabrother.wallpapercost.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anime.uchihabrother.wallpapercost.R;
import anime.uchihabrother.wallpapercost.activity.BaseActivity;
import anime.uchihabrother.wallpapercost.model.Category;

import java.util.List;

/**
 * Shows each category's name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context context;
    private List<Category> listCategory;

    public CategoryAdapter(Context context, List<Category> listCategory, BaseActivity act) {
        this.context = context;
        this.listCategory = listCategory;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item's layout params come from the
        // RecyclerView while the RecyclerView itself attaches the view.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The name is read afresh at each bind, so a null name shows an empty text.
        holder.tvName.setText(listCategory.get(position).name);
    }

    @Override
    public int getItemCount() {
        return listCategory.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
