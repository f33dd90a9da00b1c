/*
 * Renders a dialog's secondary action button only when an action is set. Clicks go through
 * DialogActionClick with mode 1, paired with the dialog's transition state.
 */
package app.ui.dialog;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;

import com.lorneza.sdk.core.ui.component.overlay.dialog.DialogContentKt;
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionalDialogActionButton implements Function2 {
    public final DialogActionProperties action;
    public final MutableTransitionState transitionState;

    public OptionalDialogActionButton(DialogActionProperties dialogActionProperties, MutableTransitionState mutableTransitionState) {
        this.action = dialogActionProperties;
        this.transitionState = mutableTransitionState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DialogActionProperties dialogActionProperties = this.action;
            // A null action means there is no secondary button; the lambda still returns Unit and
            // the slot stays empty.
            if (dialogActionProperties != null) {
                // Unlike the primary button, this passes the whole properties object, so the
                // shared button reads its fields itself.
                DialogContentKt.SecondaryActionButton(null, dialogActionProperties, new DialogActionClick(dialogActionProperties, this.transitionState, 1), composer, 0, 1);
            }
        }
        return Unit.INSTANCE;
    }
}
