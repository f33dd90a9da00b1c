/*
 * Intent type for MatchItemViewModel, whose intentHandler does nothing with intents.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match

import com.lorneza.sdk.core.ui.base.BaseViewModelIntent

sealed interface MatchItemViewModelIntent : BaseViewModelIntent
