package com.dalnoren.mcclient.MyMadrid.ui.model.match

import com.dalnoren.mcclient.MyMadrid.domain.model.match.Period
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.lorneza.sdk.core.shared.model.UiText

/**
 * Builds the stage text a match shows next to its competition.
 */
object MatchStageFactory {
    /**
     * The sub-stage name when the match has one (the period does not change it); otherwise an
     * empty text.
     */
    fun getStageBySubStage(subStage: RankSubStage?, currentPeriod: Period?): UiText =
        subStage?.uiText ?: UiText.StringValue("")
}
