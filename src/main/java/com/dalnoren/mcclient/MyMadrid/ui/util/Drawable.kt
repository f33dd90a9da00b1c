package com.dalnoren.mcclient.MyMadrid.ui.util

import androidx.annotation.DrawableRes
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition

/**
 * Emblem drawn behind the match toolbar for the match's competition. The resources hold one
 * emblem, so every competition gets it.
 */
@DrawableRes
fun matchToolbarBackgroundId(competition: Competition): Int = R.drawable.match_toolbar_competition_emblem
