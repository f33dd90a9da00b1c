/*
 * Implemented by views that can report an ad impression on demand.
 */
package com.dalnoren.mcclient.MyMadrid.views;

public interface AdPrintableView {

    void sendImpressionEvent();
}
