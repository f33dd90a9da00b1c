package com.dalnoren.mcclient.MyMadrid.views;

/**
 * Marker interface with no members.
 */
public interface Selectable {
}
