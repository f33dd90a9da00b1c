/*
 * Source-only annotation marking Int values that must be FIRST or LAST.
 */
package com.dalnoren.mcclient.MyMadrid.base

import androidx.annotation.IntDef

@IntDef(FIRST, LAST)
@Retention(AnnotationRetention.SOURCE)
annotation class SearchStrategy
