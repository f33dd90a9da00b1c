/*
 * Marker type for the screen states exposed through MVI.uiState.
 */
package com.lorneza.sdk.core.ui.base

interface BaseViewUiState
