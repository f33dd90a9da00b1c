/*
 * RecyclerView adapter for the video menu rows, each bound from a VTVideosMenuItem: image, title,
 * optional subtitle, a "soon" badge and a selection marker. Title colour follows the item's
 * enabled flag, and bold text marks the centered position. Selection is stored on the items, with
 * mSelectedIndex naming the one to clear next time, while the centered row is only an index kept
 * here. A tap reports position and enabled flag to the click listener, then, for enabled items,
 * selects by section id, which rebinds every row.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

import java.util.List;

public class VTVideosMenuAdapter extends RecyclerView.Adapter<VTVideosMenuAdapter.MenuViewHolder> {

	private LayoutInflater inflater;
	private List<VTVideosMenuItem> items;
	private Context context;
	/**
	 * Index in items of the selected entry, or -1 for none; selectItem clears this entry before
	 * marking a new one.
	 */
	private int mSelectedIndex = -1;
	/**
	 * Position drawn in bold, or -1 for none; no item stores it.
	 */
	private int mCurrentCenteredItem = -1;

	private final VTVideosMenuAdapterClickListener listener;

	public VTVideosMenuAdapter(Context context, List<VTVideosMenuItem> items, int initialSelectedItem, VTVideosMenuAdapterClickListener itemClickListener) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		this.listener = itemClickListener;
		this.mSelectedIndex = initialSelectedItem;
	}

	@Override
	public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MenuViewHolder(inflater.inflate(R.layout.view_virtual_ticket_vt_menu_item_big, parent, false));
	}

	@Override
	public void onBindViewHolder(final MenuViewHolder holder, int position) {
		final VTVideosMenuItem item = items.get(position);
		holder.image.setImageDrawable(item.image(context));
		holder.title.setText(item.getTitle());

		holder.selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
		holder.soon.setVisibility(item.isSoon() ? View.VISIBLE : View.GONE);
		holder.soon.setText(item.isSoon() ? Utils.getResource(context, "SOON") : "");

		holder.title.setTextColor(ContextCompat.getColor(context, item.isEnabled() ? R.color.clickable_blue : R.color.rm_gray));
		holder.title.setTypeface(null, position == mCurrentCenteredItem ? Typeface.BOLD : Typeface.NORMAL);

		// The subtitle is the section's resource key resolved through Utils.getResource. It is
		// emptied when null so a reused row shows no old subtitle.
		if (item.getSectionContainer().getSectionName() != null) {
			holder.subtitle.setText(Utils.getResource(context, item.getSectionContainer().getSectionName()));
		} else {
			holder.subtitle.setText("");
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getAdapterPosition is read at click time, so the listener gets the row's current
				// position even if the list moved since binding.
				listener.onItemClicked(v, holder.getAdapterPosition(), item.isEnabled());
				if (item.isEnabled()) {
					selectItem(item.getSectionId());
				}
			}
		});
	}

	/**
	 * The centered position is kept here, not on the items; the old and new rows are redrawn.
	 */
	public void setItemCentered(int positionCentered) {
		notifyItemChanged(mCurrentCenteredItem);
		mCurrentCenteredItem = positionCentered;
		notifyItemChanged(positionCentered);
	}

	/**
	 * Every item whose section id matches is updated, so duplicates all change; rows are rebound
	 * only if at least one matched.
	 */
	public void enableItem(boolean isEnabled, int itemId) {
		int id = -1;
		for (int i = 0; i < items.size(); i++) {
			if (itemId == (items.get(i).getSectionId())) {
				id = i;
				items.get(i).setEnabled(isEnabled);
			}
		}
		if (id >= 0) {
			notifyDataSetChanged();
		}
	}

	/**
	 * One pass finds the last item with the given section id and clears the flag on the old
	 * selected index. Example: with index 2 selected and a match at 4, item 2 is cleared, item 4
	 * is set and 4 is returned. With no match the old item is still cleared, mSelectedIndex is
	 * kept and -1 is returned.
	 */
	public int selectItem(int checkItemId) {
		int id = -1;
		for (int i = 0; i < items.size(); i++) {
			if (checkItemId == (items.get(i).getSectionId())) {
				id = i;
			}
			if (mSelectedIndex == i) {
				items.get(i).setSelected(false);
			}
		}
		if (id >= 0) {
			mSelectedIndex = id;
			items.get(mSelectedIndex).setSelected(true);
		}
		notifyDataSetChanged();
		return id;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Caches the row's subviews so binding does no lookups.
	 */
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

	/**
	 * Called on every tap, disabled items included, with the clicked view, its adapter position
	 * and the item's enabled flag.
	 */
	public interface VTVideosMenuAdapterClickListener {
		void onItemClicked(View view, int position, boolean enabled);
	}

}
