/*
 * Sealed marker type for events raised by the match item view.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

sealed interface MatchItemViewUiEvent : BaseViewUiEvent
