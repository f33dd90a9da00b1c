package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

/**
 * Describes one penalty-shootout entry with player identifiers, outcome, sequence index and update
 * time.
 */
class ScoresPenaltiesItemDbEntity {
    var playerOptaId: String = ""
    var playerOptaLegacyId: String = ""
    /**
     * Nullable but starts as false, so it is null only when null is assigned explicitly.
     */
    var isScored: Boolean? = false
    var penaltySequenceIndex: Int = 0
    var updateDateTime : String = ""
}
