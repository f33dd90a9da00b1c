/*
 * Carries a program's content plus flags for dual, signed, audio-described, subtitled and live.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.rmtv

data class RMTVScheduleProgramEntity(
    val dual: Boolean,
    val signed: Boolean,
    val audioDescribed: Boolean,
    val subtitled: Boolean,
    val content: String,
    val isLive: Boolean
)
