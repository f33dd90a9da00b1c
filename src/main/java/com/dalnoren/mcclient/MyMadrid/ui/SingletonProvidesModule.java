/*
 * Empty entry in SingletonC's module list; it contributes no bindings.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

public interface SingletonProvidesModule {

}
