/*
 * Shows a row of filter categories ("types") in a RecyclerView, each with an image, a label, a
 * background colour for whether the type is selected, an indicator for the type currently open,
 * and a comma-joined summary of the filters chosen under it. The state is kept by type string in
 * three places: mSelectedTypes drives the colour, mCurrentSelected drives the indicator, and
 * mSelectedFiltersForType drives the summary and close icon. Callers change this state through the
 * public mutators, and each one redraws only the affected row, found with getPositionForTye. A tap
 * on an enabled row goes to FinderItemClickListener. A tap on the close icon hands each chosen
 * filter of that type to FilterDeletedListener; the adapter's own lists change only when
 * removeFilter is called.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinderFilterTypesAdapter extends RecyclerView.Adapter<FinderFilterTypesAdapter.FilterTypeViewHolder> {

    private Context context;
    private List<FinderFilterTypeItem> items;
    private FinderItemClickListener<FinderFilterTypeItem> mItemClickListener;
    /**
     * Type whose row shows the indicator; null means no row shows it.
     */
    private String mCurrentSelected = null;
    /**
     * Maps a type to whether its row uses the selected colour; a type never stored counts as
     * unselected.
     */
    private HashMap<String, Boolean> mSelectedTypes = new HashMap<>();
    /**
     * Filters chosen per type; a missing or empty list hides both the summary text and the close
     * icon.
     */
    private HashMap<String, List<FinderFilterItem>> mSelectedFiltersForType = new HashMap<>();
    private FilterDeletedListener filterDeletedListener;

    private static final int ITEM_UNSELECTED_COLOR = R.color.deselected_fiter;
    private static final int ITEM_SELECTED_COLOR = R.color.selected_fiter;

    public FinderFilterTypesAdapter(Context context, List<FinderFilterTypeItem> items, FinderItemClickListener<FinderFilterTypeItem> clickListener, FilterDeletedListener filterDeletedListener) {
        this.items = items;
        this.context = context;
        this.filterDeletedListener = filterDeletedListener;
        mItemClickListener = clickListener;
    }

    public void update(List<FinderFilterTypeItem> items) {
        // Only the list is swapped; the maps keyed by type are kept, so types also present in the
        // new list keep their selection.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public FilterTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_filter_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final FilterTypeViewHolder holder, int position) {
        final FinderFilterTypeItem item = items.get(position);

        // A local drawable takes precedence over the remote image
        if(item.getDrawableResource() > 0){
            holder.img.setImageResource(item.getDrawableResource());
        }else {
            ImagesHandler.INSTANCE.loadImage(context, item.getImageUrl(), holder.img);
        }

        // A null filter text clears the label instead of being passed to Utils.getResource.
        holder.text.setText(item.getFilterText() != null ? Utils.getResource(context, item.getFilterText()) : null);
        // The null check is needed because unboxing the Boolean of a never-stored type would
        // throw.
        if (mSelectedTypes.get(item.getType()) != null && mSelectedTypes.get(item.getType())) {
            holder.textLayout.setBackgroundColor(ContextCompat.getColor(context, ITEM_SELECTED_COLOR));
        } else {
            holder.textLayout.setBackgroundColor(ContextCompat.getColor(context, ITEM_UNSELECTED_COLOR));
        }

        if (mCurrentSelected != null && item.getType().equals(mCurrentSelected)) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.GONE);
        }


        // Disabled types get the overlay, and further down they also lose their click listener.
        holder.imgDisabledOverlay.setVisibility(item.isEnabled() ? View.GONE : View.VISIBLE);

        if (mSelectedFiltersForType.get(item.getType()) != null && !mSelectedFiltersForType.get(item.getType()).isEmpty()) {
            holder.selectedContentText.setText(filtersToString(item.getType()));
            holder.selectedContentText.setVisibility(View.VISIBLE);
            holder.icClose.setVisibility(View.VISIBLE);
            // Listeners are set again on every bind because holders are recycled; each closure
            // captures the item bound to this row.
            holder.icClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   deleteFiltersForType(item.getType());
                }
            });
        } else {
            holder.selectedContentText.setVisibility(View.GONE);
            holder.icClose.setVisibility(View.GONE);
            // Cleared so a recycled holder does not keep the close action of the row it showed
            // before.
            holder.icClose.setOnClickListener(null);
        }

        if (item.isEnabled()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position is read at click time, so it stays correct after rows move;
                        // RecyclerView reports -1 while the row is being removed.
                        mItemClickListener.onItemClicked(item, holder.getAdapterPosition());
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    private void deleteFiltersForType(String type){
        if (mSelectedFiltersForType.get(type) != null) {
            // The colour stays on only if this type is the one currently open, e.g. closing "A"
            // while "B" is open stores false for "A". Nothing is redrawn here, so the change shows
            // on the next bind of that row.
            mSelectedTypes.put(type, mCurrentSelected != null && mCurrentSelected.equals(type));
            // A copy is iterated so that the listener can call removeFilter, which edits the
            // stored list, without a ConcurrentModificationException.
            List<FinderFilterItem> filtersToDelete = new ArrayList<>(mSelectedFiltersForType.get(type));
            for (FinderFilterItem filter : filtersToDelete) {
                if (filterDeletedListener != null) {
                    filterDeletedListener.onFilterDeleted(filter);
                }
            }
        }
    }

    public void changeFilterStatus(String type, boolean enable) {
        mSelectedTypes.put(type, enable);
        // The old open type's position is read before mCurrentSelected is overwritten, so that row
        // is redrawn without its indicator. Example: with "A" open, changeFilterStatus("B", true)
        // redraws "A" (indicator hidden) and then "B" (indicator and colour on). Passing false
        // clears the indicator even if the type differs from the open one.
        int index = getPositionForTye(mCurrentSelected);
        mCurrentSelected = enable ? type : null;
        if (index >= 0) {
            notifyItemChanged(index);
        }
        index = getPositionForTye(type);
        if (index >= 0) {
            notifyItemChanged(index);
        }

    }

    /**
     * Only the indicator is cleared; the selected colour in mSelectedTypes stays as it is.
     */
    public void hideIndicator() {
        int index = getPositionForTye(mCurrentSelected);
        mCurrentSelected = null;
        if (index >= 0) notifyItemChanged(index);
    }

    public void setTypeEnabled(String type, boolean enabled) {
        int index = getPositionForTye(type);
        if (index >= 0) {
            // The enabled flag is set on the item object held in the caller's list, not on a copy.
            items.get(index).setEnabled(enabled);
            notifyItemChanged(index);
        }
    }

    public void addSelectedFilter(FinderFilterItem item) {
        // The list is created on first use; duplicates are not checked, so adding one filter twice
        // lists its title twice.
        if(mSelectedFiltersForType.get(item.getType()) == null){
            mSelectedFiltersForType.put(item.getType(), new ArrayList<FinderFilterItem>());
        }
        mSelectedFiltersForType.get(item.getType()).add(item);
        int index = getPositionForTye(item.getType());
        if(index >=0 ) {
            notifyItemChanged(index);
        }
    }

    public void removeFilter(FinderFilterItem filter) {
        if (mSelectedFiltersForType.get(filter.getType()) != null) {
            // Removes one entry matched by equals; the row is redrawn even when the type had no
            // list.
            mSelectedFiltersForType.get(filter.getType()).remove(filter);
        }
        int index = getPositionForTye(filter.getType());
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Joins titles with a bare comma, e.g. "X" and "Y" give "X,Y"; a type with no filters gives an
     * empty string.
     */
    public String filtersToString(String type) {
        StringBuilder builder = new StringBuilder();
        if(mSelectedFiltersForType.get(type) != null) {
            for (FinderFilterItem filter : mSelectedFiltersForType.get(type)) {
                // A comma goes before every title except the first one appended.
                if(!TextUtils.isEmpty(builder)){
                    builder.append(",");
                }
                builder.append(filter.getTitle());
            }
        }
        return builder.toString();
    }

    /**
     * Matches the type exactly and returns null when none matches, unlike the case-insensitive
     * getPositionForTye.
     */
    public FinderFilterTypeItem getItemByType(String type){
        for(FinderFilterTypeItem item : items){
            if(item.getType().equals(type)){
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FilterTypeViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView text;
        private TextView selectedContentText;
        private View indicator;
        private View textLayout;
        private View imgDisabledOverlay;
        private View icClose;

        public FilterTypeViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_filter);
            text = (TextView) itemView.findViewById(R.id.tv_text);
            selectedContentText = (TextView) itemView.findViewById(R.id.tv_selected_content);
            indicator = itemView.findViewById(R.id.indicator);
            textLayout = itemView.findViewById(R.id.text_layout);
            imgDisabledOverlay = itemView.findViewById(R.id.img_disabled_overlay);
            icClose = itemView.findViewById(R.id.ic_close);
        }
    }

    /**
     * Called once for each filter of a type when that type's close icon is tapped.
     */
    public interface FilterDeletedListener {
        void onFilterDeleted(FinderFilterItem filter);
    }

    /**
     * Matching ignores case; null or an unknown type gives -1, and every caller checks for that
     * before notifying.
     */
    public int getPositionForTye(String type) {
        if(type != null) {
            for (int i = 0; i < items.size(); i++) {
                FinderFilterTypeItem filter = items.get(i);
                if (filter.getType().equalsIgnoreCase(type)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }
}
