/*
 * Stateless singleton member of the goals row types.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

object EmptyStateGoalsItem : GoalsAdapterItem()
