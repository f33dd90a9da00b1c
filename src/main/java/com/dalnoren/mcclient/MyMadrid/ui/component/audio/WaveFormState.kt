package com.dalnoren.mcclient.MyMadrid.ui.component.audio

/**
 * Phase of the audio wave-form animation.
 */
enum class WaveFormState {
    IDLE,
    START,
    LOOP,
    END
}
