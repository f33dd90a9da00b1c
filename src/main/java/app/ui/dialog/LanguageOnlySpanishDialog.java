/*
 * Shows a fixed error dialog warning that a feature works only in Spanish and is lost if the
 * language is changed. Each composition builds the dialog properties, remembers one
 * MutableTransitionState across recompositions, and hands both to the shared Dialog composable.
 */
package app.ui.dialog;

import util.BoxAnimationHelper;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;

import com.lorneza.sdk.core.shared.model.IconKt;
import com.lorneza.sdk.core.shared.model.UiText;
import com.lorneza.sdk.core.ui.component.overlay.dialog.DialogKt;
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LanguageOnlySpanishDialog implements Function2 {
    public static final LanguageOnlySpanishDialog INSTANCE = new LanguageOnlySpanishDialog();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fresh id is generated on every composition in which this branch runs.
            String id = BoxAnimationHelper.generateId("toString(...)");
            DialogProperties dialogProperties = new DialogProperties(IconKt.getErrorIcon(), new UiText.StringValue("Esta funcionalidad sólo está disponible en español"), new UiText.StringValue("Si cambias de idioma no podrás utilizarla"), null, null, null, 56, null);
            composer.startReplaceableGroup(-2020468397);
            Object rememberedValue = composer.rememberedValue();
            // The state is created only on the first composition and starts at true, so the dialog
            // is shown; later passes reuse the stored instance, so a running transition is not
            // reset.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MutableTransitionState(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            DialogKt.Dialog(id, dialogProperties, null, (MutableTransitionState) rememberedValue, null, composer, MutableTransitionState.$stable << 9, 20);
        }
        return Unit.INSTANCE;
    }
}
