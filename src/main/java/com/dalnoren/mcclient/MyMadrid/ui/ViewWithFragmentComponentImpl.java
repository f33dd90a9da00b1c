/*
 * Empty view-with-fragment component: no fields, bindings or constructor arguments.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

public final class ViewWithFragmentComponentImpl extends App_HiltComponents.ViewWithFragmentC {
  public ViewWithFragmentComponentImpl() {
  }
}
