/*
 * Callback that receives a running total of scrolled content.
 */
package com.dalnoren.mcclient.MyMadrid.views;

public interface ObservableAmountScrollListener {
    public void onContentScrolled(int scrolledAmount);
}
