/*
 * Declares an empty enum with no constants, so it has no values.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

enum class BasketPlayerPosition
