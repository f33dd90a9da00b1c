/*
 * Marker interface that ties settings intents to the shared base view-model intent type.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.base

import com.lorneza.sdk.core.ui.base.BaseViewModelIntent

interface BaseSettingsViewModelIntent : BaseViewModelIntent
