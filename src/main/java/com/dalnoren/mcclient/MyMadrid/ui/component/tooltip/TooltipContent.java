/*
 * Adapts a content lambda to a two-argument composable call: given a Composer and an int of change
 * flags, it skips the group when the runtime allows, and otherwise calls content with a
 * DispatchingFunction0 built from viewModel and 6, the composer, and 0.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip;

import androidx.compose.runtime.Composer;

import app.lambda2.DispatchingFunction0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TooltipContent implements Function2 {
    public final Function3 content;
    public final TooltipViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when recomposition is not needed
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.content.invoke(new DispatchingFunction0(this.viewModel, 6), composer, 0);
        }
        return Unit.INSTANCE;
    }

    public TooltipContent(Function3 function3, TooltipViewModel tooltipViewModel) {
        this.content = function3;
        this.viewModel = tooltipViewModel;
    }
}
