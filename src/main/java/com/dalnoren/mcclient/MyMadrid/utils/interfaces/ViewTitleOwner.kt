package com.dalnoren.mcclient.MyMadrid.utils.interfaces

/**
 * [FragmentActivity] with a ViewTitle in the toolbar
 */
interface ViewTitleOwner {
    fun getViewTitle(): String?

    fun setViewTitle(viewTitle: String?)
}
