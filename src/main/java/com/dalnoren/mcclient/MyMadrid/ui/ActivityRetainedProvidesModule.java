/*
 * Empty interface named in ActivityRetainedC's modules, contributing no bindings at all.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

public interface ActivityRetainedProvidesModule {
}
