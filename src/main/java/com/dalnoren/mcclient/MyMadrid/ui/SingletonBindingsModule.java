/*
 * Listed in SingletonC's modules; declares nothing, so it adds no root bindings.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

public interface SingletonBindingsModule {

}
