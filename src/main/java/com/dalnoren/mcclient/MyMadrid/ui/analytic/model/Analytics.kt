/*
 * Top-level payload pairing optional mobile data and identification, both null by default.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class Analytics(
    val mobile: MobileAnalytics? = null,
    val identification: Identification? = null,
)
