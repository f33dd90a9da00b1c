/*
 * Sealed root of goals list rows; subclasses must share this package and module.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

sealed class GoalsAdapterItem
