package com.dalnoren.mcclient.MyMadrid.utils.interfaces

/**
 * [FragmentActivity] with a ViewTitle in the toolbar
 */
interface ViewTitleOwner {
    /**
     * This property is mutable, so callers can both read and replace the title.
     */
    var viewTitle: String
}
