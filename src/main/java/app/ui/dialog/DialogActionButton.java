/*
 * Renders a dialog's primary action button as a composable lambda. It binds one action's text and
 * its enabled and in-progress flags to the shared button, and wraps the click in DialogActionClick
 * together with the dialog's transition state.
 */
package app.ui.dialog;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;

import com.lorneza.sdk.core.ui.component.overlay.dialog.DialogContentKt;
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogActionButton implements Function2 {
    public final DialogActionProperties action;
    public final MutableTransitionState transitionState;

    public DialogActionButton(DialogActionProperties dialogActionProperties, MutableTransitionState mutableTransitionState) {
        this.action = dialogActionProperties;
        this.transitionState = mutableTransitionState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Rendering is skipped when the changed flags report no parameter change and the composer
        // allows skipping; otherwise the button is drawn again.
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DialogActionProperties dialogActionProperties = this.action;
            // Click mode 0 here sets it apart from mode 1, which the secondary button uses.
            DialogContentKt.PrimaryActionButton(null, dialogActionProperties.getText(), new DialogActionClick(dialogActionProperties, this.transitionState, 0), dialogActionProperties.getEnabled(), dialogActionProperties.getInProgress(), composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
