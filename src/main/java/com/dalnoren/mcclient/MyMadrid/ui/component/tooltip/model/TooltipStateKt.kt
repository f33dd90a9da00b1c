/*
 * Creates or restores a TooltipState through TooltipState.saver. A change in any of inputs drops
 * the saved state and builds a new one, animated and at the default position.
 */
@file:JvmName("TooltipStateKt")

package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberTooltipState(vararg inputs: Any, key: String? = null, visible: Boolean = false, tooltipType: TooltipType) =
    rememberSaveable(
        inputs = *inputs,
        saver = TooltipState.saver,
        key = key,
        init = {
            TooltipState(visible, true, TooltipPosition(), tooltipType)
        }
    )
