/*
 * Binds a mixed list of classification rows to view holders. ClassificationViewHolderFactory
 * chooses the view type for each object and builds the holder for each type, and onData swaps in a
 * new list and redraws every row.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationViewHolder> {

    private List<?> data = new ArrayList<>();



    @Override
    public ClassificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ClassificationViewHolderFactory.INSTANCE.viewHolderForViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ClassificationViewHolder holder, int position) {
        Object object = data.get(position);
        holder.setItem(object);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ClassificationViewHolderFactory.INSTANCE.viewTypeForObject( data.get(position));
    }

    protected void onData(List<?> objects) {
        // The caller's list is stored by reference rather than copied.
        this.data = objects;
        notifyDataSetChanged();

    }
}
