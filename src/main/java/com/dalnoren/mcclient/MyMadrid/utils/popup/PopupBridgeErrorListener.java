/*
 * Callback for reporting an exception raised in the popup bridge.
 */
package com.dalnoren.mcclient.MyMadrid.utils.popup;

public interface PopupBridgeErrorListener {
    void onError(Exception e);
}
