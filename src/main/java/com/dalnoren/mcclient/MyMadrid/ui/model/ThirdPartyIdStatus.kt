package com.dalnoren.mcclient.MyMadrid.ui.model

/**
 * Whether a third-party id is known yet.
 */
enum class ThirdPartyIdStatus {
    PENDING,
    READY,
    FAILED
}
