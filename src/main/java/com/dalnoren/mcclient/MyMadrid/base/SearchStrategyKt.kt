@file:JvmName("SearchStrategyKt")

package com.dalnoren.mcclient.MyMadrid.base

/**
 * Defines the first element or handler in a list.
 */
const val FIRST = 0

/**
 * Defines the last element or handler in a list.
 */
const val LAST = 1
