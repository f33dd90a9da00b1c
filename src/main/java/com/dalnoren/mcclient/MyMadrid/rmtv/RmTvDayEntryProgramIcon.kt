package com.dalnoren.mcclient.MyMadrid.rmtv

/**
 * Class that represents a rmtv program icon and its description
 */
data class RmTvDayEntryProgramIcon(
    val description: String,
    val type: RmTvDayEntryProgramIconType,
)
