/*
 * Second of ActivityC's module entries; empty, so contributes no bindings.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

public interface ActivityProvidesModule {
}
