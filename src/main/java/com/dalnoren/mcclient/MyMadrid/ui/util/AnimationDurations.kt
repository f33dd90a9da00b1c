/*
 * Fixed animation lengths in milliseconds, from one up to two thousand.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

object AnimationDurations {
  const val LONGEST = 2000L
  const val LONG = 500L
  const val MEDIUM = 400L
  const val DEFAULT = 250L
  const val BOTTOM_NAV = 200L
  const val SHORT = 150L
  const val SHORTEST = 50L
  const val NONE = 1L
}
