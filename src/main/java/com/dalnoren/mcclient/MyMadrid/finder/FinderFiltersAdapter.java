/*
 * Shows the filters of one type as tiles and keeps the chosen ones as a list of filter ids.
 * setFilters fills the tiles, sets the parent type and restores earlier choices, and it must run
 * before any tile is tapped because the click handler reads parentType. Chosen tiles use the "on"
 * background, are scaled to 1.15 and are fully opaque; the others use normal scale and half alpha.
 * A tap toggles its tile with an animation, and for single-choice types it first drops the earlier
 * choice and redraws that tile, before reporting the tap to the listener. deselectFilter and
 * clearFilters let the owner undo selection or empty the tiles from outside.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;

import java.util.ArrayList;
import java.util.List;

public class FinderFiltersAdapter extends RecyclerView.Adapter<FinderFiltersAdapter.FilterViewHolder> {

    private static final float UNSELECTED_SCALE = 1f;
    private static final float SELECTED_SCALE = 1.15f;
    private static final float UNSELECTED_ALPHA = 0.5f;
    private static final float SELECTED_ALPHA = 1f;

    private Context context;
    /**
     * The adapter's own list: setFilters copies the entries in, so later edits to the caller's
     * list are not seen.
     */
    private List<FinderFilterItem> filters = new ArrayList<>();
    /**
     * Holds ids, compared exactly with String.equals. For single-choice types, index 0 holds the
     * one current choice.
     */
    private List<String> mSelectedFilters = new ArrayList<>();
    private FinderItemClickListener<FinderFilterItem> itemClickListener;
    /**
     * Null until setFilters runs; the click handler reads it with no null check.
     */
    private FinderFilterTypeItem parentType;


    public FinderFiltersAdapter(Context context, FinderItemClickListener<FinderFilterItem> itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sets the list of filters
     *
     * @param filters                    filters to be shown
     * @param typeItem                   type the filters belong to
     * @param previouslySelectedFilters  filters to show as selected, may be null
     */
    public void setFilters(List<FinderFilterItem> filters, FinderFilterTypeItem typeItem, List<FinderFilterItem> previouslySelectedFilters) {
        this.filters.clear();
        parentType = typeItem;
        this.filters.addAll(filters);
        // The old selection is cleared so that no choice carries over from a type shown earlier.
        mSelectedFilters.clear();
        if (previouslySelectedFilters != null) {
            mSelectedFilters.addAll(contentsAsString(previouslySelectedFilters));
        }
        notifyDataSetChanged();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, int position) {
        final FinderFilterItem filterItem = filters.get(position);
        ImagesHandler.INSTANCE.loadImage(context, filterItem.getImageUrl(), holder.img);
        // Binding applies the state with zero duration, so a recycled tile snaps to the correct
        // look; animation is used only on taps.
        if (!mSelectedFilters.contains(filterItem.getId())) {
            holder.container.setBackgroundResource(R.drawable.bg_filteritem_off);
            holder.container.animate()
                    .scaleX(UNSELECTED_SCALE)
                    .scaleY(UNSELECTED_SCALE)
                    .alpha(UNSELECTED_ALPHA)
                    .setDuration(0)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_filteritem_on);
            holder.container.animate()
                    .scaleX(SELECTED_SCALE)
                    .scaleY(SELECTED_SCALE)
                    .alpha(SELECTED_ALPHA)
                    .setDuration(0)
                    .setInterpolator(new BounceInterpolator())
                    .start();
        }
        holder.title.setText(filterItem.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: if a different id is selected, it is removed and its tile
                // redrawn. Example: with ["a"] selected, tapping "b" removes "a" and then adds "b"
                // below. Tapping "a" again skips this and deselects it, so a single-choice type
                // can end with nothing chosen.
                if (!parentType.isMultiChoice() && !mSelectedFilters.isEmpty() && !(mSelectedFilters.get(0).equals(filterItem.getId()))) {
                    String idContent = mSelectedFilters.remove(0);
                    notifyItemChanged(getPositionForFilter(idContent));
                }
                // Toggles the tile: deselecting uses the platform's short animation time, and
                // selecting uses the long time with a bounce.
                if (mSelectedFilters.contains(filterItem.getId())) {
                    mSelectedFilters.remove(filterItem.getId());
                    holder.container.setBackgroundResource(R.drawable.bg_filteritem_off);
                    holder.container.animate()
                            .scaleX(UNSELECTED_SCALE)
                            .scaleY(UNSELECTED_SCALE)
                            .alpha(UNSELECTED_ALPHA)
                            .setDuration(
                                    context.getResources().getInteger(android.R.integer.config_shortAnimTime))
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                } else {
                    mSelectedFilters.add(filterItem.getId());
                    holder.container.setBackgroundResource(R.drawable.bg_filteritem_on);
                    holder.container.animate()
                            .scaleX(SELECTED_SCALE)
                            .scaleY(SELECTED_SCALE)
                            .alpha(SELECTED_ALPHA)
                            .setDuration(
                                    context.getResources().getInteger(android.R.integer.config_longAnimTime))
                            .setInterpolator(new BounceInterpolator())
                            .start();
                }
                // The listener is told only after the local selection and animation have been
                // updated.
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(filterItem, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView img;
        private View container;

        public FilterViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            img = (ImageView) itemView.findViewById(R.id.img_filter);
            container = itemView.findViewById(R.id.container);
        }
    }

    /**
     * Matching ignores case, unlike the exact contains check in onBindViewHolder; -1 means not
     * found.
     */
    public int getPositionForFilter(String idContent) {
        for (int i = 0; i < filters.size(); i++) {
            FinderFilterItem filter = filters.get(i);
            if (filter.getId().equalsIgnoreCase(idContent)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Converts filter objects to their ids, the form mSelectedFilters stores.
     */
    private List<String> contentsAsString(List<FinderFilterItem> items){
        List<String> contentsAsString = new ArrayList<>();
        for(FinderFilterItem finderFilterItem : items){
            contentsAsString.add(finderFilterItem.getId());
        }
        return contentsAsString;
    }

    /**
     * Removes the tiles but keeps the selected ids and parentType; the next setFilters resets
     * both.
     */
    public void clearFilters() {
        filters.clear();
        notifyDataSetChanged();
    }

    public void deselectFilter(FinderFilterItem filter) {
        // Only a filter with a tile on screen is deselected; otherwise its id stays in
        // mSelectedFilters.
        int index = getPositionForFilter(filter.getId());
        if (index >= 0) {
            mSelectedFilters.remove(filter.getId());
            notifyItemChanged(index);
        }
    }
}
