package com.dalnoren.mcclient.MyMadrid.rmtv

/**
 * Enum that represents the different types of rmtv program icons
 */
enum class RmTvDayEntryProgramIconType {
    /**
     * Declaration order fixes each constant's ordinal and its position in values().
     */
    AgeClassification7,
    AgeClassification12,
    AgeClassification16,
    AgeClassification18,
    AgeClassificationER,
    AgeClassificationTP,
    DescribedAudio,
    Subtitled,
    Live,
    Dual,
    Signed,
}
