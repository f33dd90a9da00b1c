package com.dalnoren.mcclient.MyMadrid.shared.model.rank

/**
 * Sub-stages a rank adds beside the knockout rounds; [id] is the stage name the rank data uses
 * (see isLeague and isGroups).
 */
enum class ExtraSubStageType(val id: String) {
    LEAGUE("League Stage"),
    GROUP("Groups Stage")
}
