/*
 * An empty view-scoped component that adds no bindings or state to its base class.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewComponentImpl extends App_HiltComponents.ViewC {
}
