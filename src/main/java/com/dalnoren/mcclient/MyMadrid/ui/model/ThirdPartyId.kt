/*
 * Builds the set of external provider ids that the UI attaches to a match, as a parcelable sealed
 * hierarchy where each entry carries an optional id and a status. generateSetFromMatch unpacks a
 * Match into generateSet. generateSet first filters by squad, then picks the Evrato variant by
 * sport or by the squad's gender, and adds a Carto entry only for basketball. Callers then read
 * the result through the set extensions in ThirdPartyIdKt.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model

import android.os.Parcelable

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.shared.extension.toGender
import com.dalnoren.mcclient.MyMadrid.shared.model.FIRST_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.isBasket
import com.dalnoren.mcclient.MyMadrid.shared.model.isNextMatch

import kotlinx.parcelize.Parcelize

sealed interface ThirdPartyId : Parcelable {
    /**
     * Nullable because generateSet passes the external ids through unchanged, and it sets the
     * Carto id to null for an upcoming basketball match.
     */
    val id: String?

    val status: ThirdPartyIdStatus

    sealed interface Evrato : ThirdPartyId {
        @Parcelize
        data class Basket(
            override val id: String?,
            override val status: ThirdPartyIdStatus
        ) : Evrato

        @Parcelize
        data class Men(
            override val id: String?,
            override val status: ThirdPartyIdStatus
        ) : Evrato

        @Parcelize
        data class Women(
            override val id: String?,
            override val status: ThirdPartyIdStatus
        ) : Evrato
    }

    @Parcelize
    data class Carto(override val id: String?, override val status: ThirdPartyIdStatus) :
        ThirdPartyId

    companion object {
        fun generateSet(
            matchStatus: MatchStatus,
            sport: Sport,
            squad: Squad,
            cartoExternalId: String?,
            evratoExternalId: String?
        ): Set<ThirdPartyId> {
            return if (squad !in FIRST_SQUADS) {
                // Only first team squads get third-party ids
                emptySet()
            } else when {
                // Basketball is the only sport that gets a Carto id alongside its Evrato id, so
                // these sets hold two entries.
                sport.isBasket() -> {
                    // Every entry that generateSet creates carries READY; no other status value is
                    // produced here.
                    val status = ThirdPartyIdStatus.READY
                    // For an upcoming match the Carto entry gets a null id even when
                    // cartoExternalId is set: a next basketball match with ids "c1" and "e1"
                    // yields Basket("e1") and Carto(null).
                    setOf(Evrato.Basket(evratoExternalId, status),
                        if (matchStatus.isNextMatch()) Carto(null, status) else Carto(cartoExternalId, status))
                }

                else -> setOf(
                    when (squad.toGender()) {
                        // The when over gender is exhaustive, so a non-basketball first squad
                        // always yields exactly one Evrato entry and no Carto.
                        GenderType.MALE -> Evrato.Men(evratoExternalId, ThirdPartyIdStatus.READY)
                        GenderType.FEMALE -> Evrato.Women(evratoExternalId, ThirdPartyIdStatus.READY)
                    }
                )
            }
        }

        /**
         * Only a field-by-field handoff of the match to generateSet, so both entry points give the
         * same set.
         */
        fun generateSetFromMatch(match: Match): Set<ThirdPartyId> {
            return generateSet(
                match.status,
                match.sport,
                match.squad,
                match.cartoExternalId,
                match.evratoExternalId
            )
        }
    }
}
