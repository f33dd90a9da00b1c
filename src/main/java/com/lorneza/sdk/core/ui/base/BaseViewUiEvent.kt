/*
 * Marker type for the one-off events exposed through MVI.uiEvents.
 */
package com.lorneza.sdk.core.ui.base

interface BaseViewUiEvent
