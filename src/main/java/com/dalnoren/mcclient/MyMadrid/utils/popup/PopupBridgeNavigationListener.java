/*
 * Callback told about each URL the popup bridge opens.
 */
package com.dalnoren.mcclient.MyMadrid.utils.popup;

public interface PopupBridgeNavigationListener {
    void onUrlOpened(String url);
}
