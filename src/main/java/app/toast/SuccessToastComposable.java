/*
 * Renders a success toast saying an email was re-sent and telling the user to check the inbox and
 * spam folder, with the default SUCCESS icon. It skips when the composer allows. It remembers a
 * MutableTransitionState that starts at true, so the toast keeps the same transition state across
 * recompositions.
 */
package app.toast;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;

import com.lorneza.sdk.core.shared.model.Icon;
import com.lorneza.sdk.core.ui.component.overlay.toast.ToastKt;
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.MultiActionLambda;

public final class SuccessToastComposable implements Function2 {
    public static final SuccessToastComposable INSTANCE = new SuccessToastComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ToastType toastType = ToastType.SUCCESS;
            Icon.Drawable defaultIcon = ToastKt._access$getDefaultIcon(toastType);
            composer.startReplaceableGroup(911004837);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MutableTransitionState(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableTransitionState mutableTransitionState = (MutableTransitionState) rememberedValue;
            composer.endReplaceableGroup();
            // Unlike the two error toasts, this passes null instead of Modifier.Companion and 1
            // instead of 0 as the final argument. The text is a literal, so it is not localized.
            ToastKt.ToastContent(null, toastType, "Email reenviado. Revisa tu bandeja de entrada y spam.", defaultIcon, true, mutableTransitionState, new MultiActionLambda(18), composer, MutableTransitionState.$stable << 15 | 0x1861b0, 1);
        }
        return Unit.INSTANCE;
    }
}
