/*
 * Carries only a required modal name string, with no default.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class ModalTracking(
    val modalName: String
)
