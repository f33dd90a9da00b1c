/*
 * Callback that receives the accumulated vertical scroll offset of a list-like view.
 */
package com.dalnoren.mcclient.MyMadrid.views;

public interface ObservableAbsListViewListener {

    void onContentScrolled(int scrollY);
}
