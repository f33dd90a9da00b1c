package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model

/**
 * The two RMTV live channels. Spanish is chosen for a Spanish app language, international
 * otherwise.
 */
enum class ChannelType {
    INTERNATIONAL,
    SPANISH,
}
