/*
 * Renders an error toast with the toast library's default ERROR icon and a hard-coded Spanish
 * message saying that several users share the email address and that the user must sign in with a
 * member number. It uses the same skip check and remembered transition state as the other toast
 * composables in this package.
 */
package app.toast;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.lorneza.sdk.core.shared.model.Icon;
import com.lorneza.sdk.core.ui.component.overlay.toast.ToastKt;
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.MultiActionLambda;

public final class DuplicateAccountErrorToastComposable implements Function2 {
    public static final DuplicateAccountErrorToastComposable INSTANCE = new DuplicateAccountErrorToastComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            ToastType toastType = ToastType.ERROR;
            // The icon comes from ToastKt's default for the ERROR type rather than from a drawable
            // resource.
            Icon.Drawable defaultIcon = ToastKt._access$getDefaultIcon(toastType);
            composer.startReplaceableGroup(-1876392698);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MutableTransitionState(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableTransitionState mutableTransitionState = (MutableTransitionState) rememberedValue;
            composer.endReplaceableGroup();
            // The message is a literal, not a string resource, so it does not change with the
            // device language.
            ToastKt.ToastContent(companion, toastType, "¡Vaya! Parece que existe más de un usuario asociado a este correo electrónico. Para poder identificarte correctamente debes entrar con tu nº de socio o Madridista.", defaultIcon, true, mutableTransitionState, new MultiActionLambda(19), composer, MutableTransitionState.$stable << 15 | 0x1861b6, 0);
        }
        return Unit.INSTANCE;
    }
}
