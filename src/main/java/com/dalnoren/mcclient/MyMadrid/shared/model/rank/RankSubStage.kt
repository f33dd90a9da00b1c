/*
 * Holds one selectable sub-stage of a rank as a raw id plus a selected flag, and turns it into a
 * BottomSelectorItem for the bottom selector. The display text is derived from the id at
 * construction. It is excluded from the parcel and rebuilt from the id on unparceling, so only id
 * and isSelected travel. Equality and hashing use just those two fields.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.rank

import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.model.BottomSelectorItem
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.model.BottomSelectorItemConverter
import com.lorneza.sdk.core.shared.model.UiText

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class RankSubStage(
    val id: String,
    val isSelected: Boolean = false
) : Parcelable, BottomSelectorItemConverter {

    /**
     * Builds the sub-stage from an ExtraSubStageType by taking its id; the selected flag defaults
     * to false.
     */
    constructor(
        type: ExtraSubStageType,
        isSelected: Boolean = false
    ) : this(id = type.id, isSelected = isSelected)

    /**
     * Ids are matched exactly. "quarter_finals"/"quarter_final" and "semi_finals"/"semi_final" map
     * to the same resources. Any other id is shown verbatim as plain text, e.g. "Round X" displays
     * "Round X".
     */
    @IgnoredOnParcel
    val uiText: UiText = when (id) {
        "League Stage" -> UiText.StringResource(2131951870)
        "Preliminary Round" -> UiText.StringResource(2131951852)
        "Groups Stage" -> UiText.StringResource(2131951850)
        "16th_finals" -> UiText.StringResource(2131951855)
        "quarter_finals" -> UiText.StringResource(2131951853)
        "semi_finals" -> UiText.StringResource(2131951858)
        "final" -> UiText.StringResource(2131951849)
        "3rd_place_final" -> UiText.StringResource(2131951848)
        "1st_round_finals" -> UiText.StringResource(2131951845)
        "1st_round_semi_finals" -> UiText.StringResource(2131951846)
        "1st_round_3rd_place_finals" -> UiText.StringResource(2131951844)
        "1st_round" -> UiText.StringResource(2131951843)
        "2nd_round" -> UiText.StringResource(2131951847)
        "8th_finals" -> UiText.StringResource(2131951854)
        "quarter_final" -> UiText.StringResource(2131951853)
        "semi_final" -> UiText.StringResource(2131951858)
        "club_friendlies_1" -> UiText.StringValue("Club Friendlies 1*")
        "club_friendlies_2" -> UiText.StringValue("Club Friendlies 2*")
        "club_friendlies_3" -> UiText.StringValue("Club Friendlies 3*")
        "club_friendlies_4" -> UiText.StringValue("Club Friendlies 4*")
        else -> UiText.StringValue(id)
    }

    /**
     * The selector item copies the derived text and the selected flag, so toggling selection needs
     * a copy with a new isSelected.
     */
    override fun map() = BottomSelectorItem(
        uiText = uiText,
        isSelected = isSelected
    )

    override fun equals(other: Any?): Boolean {
        if (other !is RankSubStage) return false
        return id == other.id && isSelected == other.isSelected
    }

    /**
     * Summing the two hashes keeps equal instances hashing equally, matching equals above.
     */
    override fun hashCode(): Int = id.hashCode() + isSelected.hashCode()

}
