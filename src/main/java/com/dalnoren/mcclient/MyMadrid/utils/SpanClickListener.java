/*
 * Callback interface invoked with a link URL when a link is clicked.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

public interface SpanClickListener {
    void onLinkClicked(String linkUrl);
}
