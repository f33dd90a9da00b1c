/*
 * Lists basketball match phases, from the first quarter through finished.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

enum class BasketMatchPeriod {
    FIRST_QUARTER, SECOND_QUARTER, THIRD_QUARTER, FOURTH_QUARTER, EXTRA_TIME, FINISHED
}
