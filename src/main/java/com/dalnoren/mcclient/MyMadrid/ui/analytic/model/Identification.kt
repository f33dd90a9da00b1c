/*
 * Wraps one required, non-null idpID string.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class Identification(
    val idpID: String
)
