package com.dalnoren.mcclient.MyMadrid.shared.model

import androidx.annotation.StringRes
import com.dalnoren.mcclient.MyMadrid.R

enum class Sport(@StringRes val nameRes: Int) {
    FOOTBALL(R.string.sport_football),
    BASKETBALL(R.string.sport_basketball)
}
