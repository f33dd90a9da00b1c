/*
 * Listed in ActivityRetainedC's modules; has no members and adds no bindings.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

public interface ActivityRetainedBindingsModule {
}
