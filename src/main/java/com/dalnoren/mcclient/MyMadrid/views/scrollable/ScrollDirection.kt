/*
 * Declares two integer scroll-direction codes and an annotation marking values that carry them.
 */
package com.dalnoren.mcclient.MyMadrid.views.scrollable

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class ScrollDirection

const val DIRECTION_DOWN = 1

const val DIRECTION_UP = 0
