/*
 * Marker type for the intents a view model accepts through MVI.sendIntent.
 */
package com.lorneza.sdk.core.ui.base

interface BaseViewModelIntent
