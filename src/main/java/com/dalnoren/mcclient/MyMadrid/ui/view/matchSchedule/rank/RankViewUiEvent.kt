/*
 * Marker type for rank view events; it declares no members of its own.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

interface RankViewUiEvent: BaseViewUiEvent
