package com.dalnoren.mcclient.MyMadrid.navigation.toolbar

/**
 * Provides custom toolbar actions and the listener for their clicks.
 */
interface ToolbarActionsOwner {
    val actions: List<Action>
    /**
     * Takes the action id and is called on each action click.
     */
    val onActionClickListener: (Int) -> Unit
}
