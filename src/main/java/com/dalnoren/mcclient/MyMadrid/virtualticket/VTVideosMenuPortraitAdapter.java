/*
 * A carousel adapter for the video-section menu. Each item shows an image, a title, a section
 * subtitle, a "soon" badge and a selection mark. Two indices are kept: mSelectedIndex, the item
 * flagged as selected, and mCurrentCenteredItem, the item whose title is bold. selectItem,
 * enableItem and setItemCentered change item state and notify only the affected rows. A tap goes
 * to the external listener first and then moves the selection to the tapped item's section.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;

import java.util.List;

public class VTVideosMenuPortraitAdapter extends RecyclerView.Adapter<VTVideosMenuPortraitAdapter.MenuViewHolder>{

    private LayoutInflater inflater;
    private final VTVideosMenuAdapterClickListener listener;
    private Context context;

    private List<VTVideosMenuItem> items;

    /**
     * -1 means no item. The constructor replaces it with the index of the initial section, which
     * is still -1 if no item has that section.
     */
    private int mSelectedIndex = -1;
    private int mCurrentCenteredItem = -1;

    public VTVideosMenuPortraitAdapter(Context context, List<VTVideosMenuItem> items, int initialSelectedSection, VTVideosMenuAdapterClickListener itemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context=context;
        this.listener = itemClickListener;
        mSelectedIndex = indexForSection(initialSelectedSection);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(inflater.inflate(R.layout.view_virtual_ticket_vt_menu_item_big, parent, false));
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {

        final VTVideosMenuItem item = items.get(position);
        boolean isSoon = item.isSoon();

        holder.image.setImageDrawable(item.image(context));
        holder.title.setText(item.getTitle());
        holder.selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.soon.setVisibility(isSoon ? View.VISIBLE : View.GONE);
        holder.soon.setText(isSoon ? Utils.getResource(context, "SOON"): null);
        // Enabled items get the football blue when the context is football and the basket colour
        // otherwise. Disabled items are grey whatever the sport.
        holder.title.setTextColor(ContextCompat.getColor(context,item.isEnabled() ? ContextExtensionsKt.isFootball(context) ? R.color.clickable_blue : R.color.rm_basket : R.color.rm_gray));
        // Only the row at the centered index is bold, so setItemCentered must redraw both the old
        // and the new centered rows.
        holder.title.setTypeface(null, position == mCurrentCenteredItem ? Typeface.BOLD : Typeface.NORMAL);
        holder.subtitle.setText(Utils.getResource(context,item.getSectionContainer().getSectionName()));
        holder.itemView.setClickable(item.isEnabled());
        // Only enabled items get a click handler. Disabled rows are also marked not clickable.
        if (item.isEnabled()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // stays right if rows have moved since binding.
                    listener.onItemClicked(v, holder.getAdapterPosition());
                    selectItem(item.getSectionId());
                }
            });
        }
    }

    public void setItemCentered(int newCenterItem) {
        // The old centered row is redrawn first so it loses its bold title, then the index changes
        // and the new row is redrawn in bold.
        notifyItemChanged(mCurrentCenteredItem);
        mCurrentCenteredItem = newCenterItem;
        notifyItemChanged(mCurrentCenteredItem);
    }

    public void enableItem(boolean enabled, int sectionId) {
        // Every item with the matching section id is updated, not only the first one.
        for (int i = 0; i < items.size(); i++) {
            if (sectionId == items.get(i).getSectionId()) {
                items.get(i).setEnabled(enabled);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * One pass finds the last item with the section id and clears the flag on the old selected
     * index. Example: sections [3,5,7] with index 0 selected, selectItem(7) clears item 0, marks
     * item 2 and returns 2. If nothing matches, the old item is unflagged, mSelectedIndex is left
     * unchanged and -1 is returned.
     */
    public int selectItem(int sectionId) {
        int selectedItem = -1;
        for (int i = 0; i < items.size(); i++) {
            if (sectionId == items.get(i).getSectionId()) {
                selectedItem = i;
            }
            if (mSelectedIndex == i) {
                items.get(i).setSelected(false);
                notifyItemChanged(mSelectedIndex);
            }
        }

        if (selectedItem >= 0) {
            mSelectedIndex = selectedItem;
            items.get(selectedItem).setSelected(true);
            notifyItemChanged(mSelectedIndex);
        }
        return selectedItem;
    }

    /**
     * Returns the first index whose section id matches, or -1 when none does.
     */
    public int indexForSection(int section) {
        for (int i = 0; i < items.size(); i++) {
            VTVideosMenuItem item = items.get(i);
            if (item.getSectionId() == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final ImageView selected;
        private final TextView title;
        private final TextView subtitle;
        private final TextView soon;
        public MenuViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            selected = (ImageView) itemView.findViewById(R.id.selected);
            title = (TextView) itemView.findViewById(R.id.title);
            subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            soon = (TextView) itemView.findViewById(R.id.soon);
        }
    }
}
