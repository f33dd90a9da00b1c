/*
 * Callback that receives a child's vertical scroll position.
 */
package com.dalnoren.mcclient.MyMadrid.views;

public interface NestedScrollChildListener {
    public void onChildScrolled(int scrollY);
}
