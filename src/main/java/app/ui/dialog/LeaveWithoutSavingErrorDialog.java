/*
 * Draws a fixed leave-without-saving dialog body with an error icon, a title, a description, and
 * OK and Cancel actions. One MutableTransitionState is remembered across recompositions and passed
 * to the shared DialogContent, so both actions work on the same visibility state.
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

public final class LeaveWithoutSavingErrorDialog implements Function2 {
    public static final LeaveWithoutSavingErrorDialog INSTANCE = new LeaveWithoutSavingErrorDialog();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Icon.Drawable errorIcon = IconKt.getErrorIcon();
            UiText.StringValue stringValue = new UiText.StringValue("¿Salir sin guardar?");
            UiText.StringValue descriptionValue = new UiText.StringValue("Perderás cualquier cambio que hayas realizado");
            composer.startReplaceableGroup(-1631288799);
            Object rememberedValue = composer.rememberedValue();
            // The state is created only on the first composition and starts at true, so the dialog
            // opens visible; later recompositions keep the same instance.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MutableTransitionState(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            // The OK and Cancel actions carry MultiActionLambda codes 13 and 14 as click handlers,
            // and their labels come from string resources while the title and description are
            // fixed literals. Each DialogActionProperties passes a defaults mask so its unset
            // fields take their declared defaults.
            DialogContentKt.DialogContent_lVb_Clg(null, errorIcon, 0L, stringValue, descriptionValue, (MutableTransitionState) rememberedValue, new DialogActionProperties(new UiText.StringResource(R.string.copy_commons_btn_ok), false, new MultiActionLambda(13), null, false, 26, null), new DialogActionProperties(new UiText.StringResource(R.string.copy_commons_btn_cancel), false, new MultiActionLambda(14), null, false, 26, null), composer, MutableTransitionState.$stable << 15 | 48, 5);
        }
        return Unit.INSTANCE;
    }
}
