/*
 * Sole module named by FragmentC; it is empty, so FragmentC gains no bindings from it.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

public interface FragmentBindingsModule {
}
