/*
 * Defines a marker annotation kept only in source, plus two integer constants, FIRST and LAST.
 */
package com.lorneza.sdk.core.ui.util

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class SearchStrategy

const val FIRST = 0
const val LAST = 1
