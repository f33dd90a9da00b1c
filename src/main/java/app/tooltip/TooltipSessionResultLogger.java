/*
 * Callback that writes a debug log line naming a tooltip type and whether storing its data to the
 * session failed or succeeded.
 */
package app.tooltip;

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class TooltipSessionResultLogger implements Function1 {
    // 0 logs a failed session write, any other value a successful one
    public final int resultKind;
    public final TooltipType tooltipType;

    public TooltipSessionResultLogger(TooltipType tooltipType, int resultKind) {
        this.resultKind = resultKind;
        this.tooltipType = tooltipType;
    }

    @Override
    public final Object invoke(Object result) {
        // The argument passed to invoke is ignored; only resultKind picks the Failure or Success
        // message, and both are logged through Timber at debug level using the tooltip type's
        // string form.
        switch(resultKind) {
            case 0:
                String message = "[Tooltip] " + this.tooltipType + " setDataToSession(): Failure";
                Timber.Forest.d(message, new Object[0]);
                return Unit.INSTANCE;
            default:
                message = "[Tooltip] " + this.tooltipType + " setDataToSession(): Success";
                Timber.Forest.d(message, new Object[0]);
                return Unit.INSTANCE;
        }
    }
}
