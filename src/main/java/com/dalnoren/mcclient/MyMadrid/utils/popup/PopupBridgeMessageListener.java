/*
 * Callback receiving a keyed string message from the popup bridge.
 */
package com.dalnoren.mcclient.MyMadrid.utils.popup;

public interface PopupBridgeMessageListener {
    void onMessageReceived(String key, String message);
}
