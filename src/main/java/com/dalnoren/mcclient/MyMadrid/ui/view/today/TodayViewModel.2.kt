package com.dalnoren.mcclient.MyMadrid.ui.view.today

import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

/**
 * Key under which the matches load state is recorded; toUiState reads it back from dataStates.
 */
val matchesKey = ViewModelDataStateKey.Simple("getMatches")
