package com.lorneza.sdk.core.shared.model

data class DataRequest(
    /**
     * If true, previously available data is skipped.
     */
    val skippedPreviousData: Boolean,
    /**
     * If true, the data is refreshed.
     */
    val refresh: Boolean,
) {

    /**
     * default and fresh both skip previous data and differ only in refresh; only firstAvailable
     * keeps previous data.
     */
    companion object {
        /** Skip previous data and don't refresh */
        fun default() = DataRequest(skippedPreviousData = true, refresh = false)

        /** Don't skip previous data, refresh as requested */
        fun firstAvailable(refresh: Boolean = false) = DataRequest(skippedPreviousData = false, refresh = refresh)

        /** Skip previous data and refresh */
        fun fresh() = DataRequest(skippedPreviousData = true, refresh = true)
    }
}
