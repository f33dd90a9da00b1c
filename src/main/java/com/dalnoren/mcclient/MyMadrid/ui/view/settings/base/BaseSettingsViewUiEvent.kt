/*
 * Marker interface grouping settings screen events under the SDK's BaseViewUiEvent.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.base

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

interface BaseSettingsViewUiEvent : BaseViewUiEvent
