/*
 * Parcelable record for one shootout kick, with a nullable scored flag and a shared placeholder
 * list.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoresPenaltiesItem(
     val playerOptaId: String,
     val playerOptaLegacyId: String,
     val isScored: Boolean?,
     val penaltySequenceIndex: Int,
     val updateDateTime: String
) : Parcelable {
    companion object {
        const val DEFAULT_PENALTY_AMOUNT = 5
        val defaultItem = ScoresPenaltiesItem("", "", null, 0, "")
        /**
         * Five placeholders indexed 0 to 4, each copied from defaultItem with empty ids and null
         * isScored.
         */
        val defaultList = (0 until DEFAULT_PENALTY_AMOUNT).map { index ->
            defaultItem.copy(penaltySequenceIndex = index)
        }
    }
}
