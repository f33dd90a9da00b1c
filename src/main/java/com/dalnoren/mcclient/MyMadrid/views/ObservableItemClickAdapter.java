/*
 * Base adapter that wires a single item-click listener onto each bound row at a position isEnabled
 * allows.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ObservableItemClickAdapter<Type extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Type>{


    protected RecyclerViewItemClickListener mRecyclerViewItemClickListener;

    public interface RecyclerViewItemClickListener {
        public void onItemClicked(View view, int position);
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        mRecyclerViewItemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(final Type holder, int position) {
        // Holders are recycled, so the old listener is cleared first; otherwise a row rebound at a
        // disabled position would keep firing clicks. Subclasses overriding this must call super.
        holder.itemView.setOnClickListener(null);
        if (isEnabled(position)) {
            if (mRecyclerViewItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRecyclerViewItemClickListener != null) {
                            // The position is read at click time, so it reflects moves made since
                            // binding.
                            mRecyclerViewItemClickListener.onItemClicked(holder.itemView, holder.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    public boolean isEnabled(int position) {
        return true;
    }
}
