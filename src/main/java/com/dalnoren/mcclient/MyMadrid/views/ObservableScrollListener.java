package com.dalnoren.mcclient.MyMadrid.views;

/**
 * ObservableRecyclerView passes true when the latest scroll delta dy is positive.
 */
public interface ObservableScrollListener {
    public void onContentScrolled(boolean scrollingUp);

}
