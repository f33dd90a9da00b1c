/*
 * Filter categories, each mapped to a snake_case string held in value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class FilterCategory(val value: String) {
    TOURNAMENT_PHASE("tournament_phase"),
    INITIAL_CONFIGURATION("initial_configuration")
}
