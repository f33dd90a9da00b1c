/*
 * Named among ActivityC's modules; declares no members, so adds no bindings.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

public interface ActivityBindingsModule {
}
