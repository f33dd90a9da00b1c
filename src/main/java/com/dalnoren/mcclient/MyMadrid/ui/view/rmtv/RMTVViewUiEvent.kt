/*
 * Marker type for RMTV screen events, adding no members to BaseViewUiEvent.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

interface RMTVViewUiEvent : BaseViewUiEvent
