package com.dalnoren.mcclient.MyMadrid.ui.util

import androidx.annotation.DrawableRes
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad

/**
 * Image drawn behind the match toolbar for [competition]: the picture of the squad that plays it.
 * Null when the competition names no squad, or its squad has no picture.
 */
@DrawableRes
fun matchToolbarBackgroundId(competition: Competition): Int? =
    competition.squadOptaId?.let { Squad.withOptaId(it) }?.onboardingImgRes
