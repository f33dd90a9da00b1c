/*
 * Carries only a required module type string for an interaction.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class MobileInteractionEvent(
    val moduleType: String
)
