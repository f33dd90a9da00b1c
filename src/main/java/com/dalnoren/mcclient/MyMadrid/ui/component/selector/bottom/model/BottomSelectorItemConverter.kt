/*
 * Lets a type turn itself into a BottomSelectorItem through map().
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.model

interface BottomSelectorItemConverter {
    fun map(): BottomSelectorItem
}
