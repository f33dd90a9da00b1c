/*
 * Draws the same leave-without-saving dialog body as the error variant but with the success icon.
 * The title, description and OK and Cancel labels match, and the click handlers are
 * MultiActionLambda codes 15 and 16. The remembered MutableTransitionState is shared by the body
 * and both actions.
 */
package app.ui.dialog;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;

import com.lorneza.sdk.core.R;
import com.lorneza.sdk.core.shared.model.Icon;
import com.lorneza.sdk.core.shared.model.IconKt;
import com.lorneza.sdk.core.shared.model.UiText;
import com.lorneza.sdk.core.ui.component.overlay.dialog.DialogContentKt;
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.MultiActionLambda;

public final class LeaveWithoutSavingSuccessDialog implements Function2 {
    public static final LeaveWithoutSavingSuccessDialog INSTANCE = new LeaveWithoutSavingSuccessDialog();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // When nothing changed and skipping is allowed, the whole body is skipped and no new
        // action objects are built.
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Icon.Drawable successIcon = IconKt.getSuccessIcon();
            UiText.StringValue stringValue = new UiText.StringValue("¿Salir sin guardar?");
            UiText.StringValue descriptionValue = new UiText.StringValue("Perderás cualquier cambio que hayas realizado");
            composer.startReplaceableGroup(-123707966);
            Object rememberedValue = composer.rememberedValue();
            // The state is built once, starting at true so the dialog opens shown, and is reused
            // on every later recomposition.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MutableTransitionState(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            // Both actions are created anew on each composition; only the transition state
            // persists between passes.
            DialogContentKt.DialogContent_lVb_Clg(null, successIcon, 0L, stringValue, descriptionValue, (MutableTransitionState) rememberedValue, new DialogActionProperties(new UiText.StringResource(R.string.copy_commons_btn_ok), false, new MultiActionLambda(15), null, false, 26, null), new DialogActionProperties(new UiText.StringResource(R.string.copy_commons_btn_cancel), false, new MultiActionLambda(16), null, false, 26, null), composer, MutableTransitionState.$stable << 15 | 48, 5);
        }
        return Unit.INSTANCE;
    }
}
