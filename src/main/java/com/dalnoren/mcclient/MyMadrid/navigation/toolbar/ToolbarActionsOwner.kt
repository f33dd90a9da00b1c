package com.dalnoren.mcclient.MyMadrid.navigation.toolbar

/**
 * Provides custom toolbar actions and the listener for their clicks.
 */
interface ToolbarActionsOwner {
    fun getActions() : List<Action>
    /**
     * The returned function takes an Int and is called on each action click.
     */
    fun getOnActionClickListener(): (Int) -> Unit
}
