package com.dalnoren.mcclient.MyMadrid.domain.model.match

/**
 * A match period by its code ([PERIOD_FIRST_HALF] ...); [minuteAmount] is the match minute at
 * which the period's regular time ends.
 */
enum class PeriodType(val id: String, val minuteAmount: Int) {
    FIRST_HALF(PERIOD_FIRST_HALF, 45),
    SECOND_HALF(PERIOD_SECOND_HALF, 90),
    EXTRA_FIRST_HALF(PERIOD_EXTRA_FIRST_HALF, 105),
    EXTRA_SECOND_HALF(PERIOD_EXTRA_SECOND_HALF, 120);

    companion object {
        /**
         * Unknown codes are read as the first half.
         */
        fun fromId(id: String): PeriodType = entries.firstOrNull { it.id == id } ?: FIRST_HALF
    }
}
