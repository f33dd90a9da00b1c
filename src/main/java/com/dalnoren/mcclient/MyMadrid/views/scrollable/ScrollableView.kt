/*
 * A view that reports its scrolls to an assignable, nullable ScrollListener.
 */
package com.dalnoren.mcclient.MyMadrid.views.scrollable

interface ScrollableView {

    var scrollListener: ScrollListener?

}
