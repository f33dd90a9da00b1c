/*
 * Marker type for one-off news screen events; no events are declared here.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

sealed interface NewsViewUiEvent : BaseViewUiEvent
