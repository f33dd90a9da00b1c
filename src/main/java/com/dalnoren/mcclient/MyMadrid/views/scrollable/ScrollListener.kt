/*
 * Callback that is told the direction of each scroll as a ScrollDirection code.
 */
package com.dalnoren.mcclient.MyMadrid.views.scrollable

interface ScrollListener {

    fun onScrolled(@ScrollDirection direction: Int)

}
