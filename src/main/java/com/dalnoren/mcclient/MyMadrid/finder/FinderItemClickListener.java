/*
 * Callback for a tapped list item with its adapter position.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

public interface FinderItemClickListener<T> {

    void onItemClicked(T item, int position);

}
