/*
 * Renders an error-style toast whose text is the cancel-button string resource and whose icon is
 * the status-alert drawable. The single shared INSTANCE acts as the composable lambda. Each invoke
 * either skips or emits one ToastContent call, using a MutableTransitionState that is remembered
 * across recompositions so the toast keeps its visibility state.
 */
package app.toast;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.lorneza.sdk.core.AppResources;
import com.lorneza.sdk.core.shared.model.Icon;
import com.lorneza.sdk.core.ui.component.overlay.toast.ToastKt;
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.MultiActionLambda;

public final class CancelErrorToastComposable implements Function2 {
    public static final CancelErrorToastComposable INSTANCE = new CancelErrorToastComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed mask ANDed with 11 equals 2 and the composer allows skipping, nothing
        // is emitted and the rest of the group is skipped. Otherwise the toast is composed.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            ToastType toastType = ToastType.ERROR;
            String stringResource = StringResources_androidKt.stringResource(AppResources.string.copy_commons_btn_cancel, composer, 0);
            Icon.Drawable drawable = new Icon.Drawable(AppResources.drawable.ic_status_alert, null, null, 6, null);
            composer.startReplaceableGroup(-368825913);
            // The state is created only on first composition, when the slot holds Empty, with
            // current and target both true, and is reused afterwards. The endReplaceableGroup call
            // below must pair with the startReplaceableGroup above.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MutableTransitionState(Boolean.TRUE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableTransitionState mutableTransitionState = (MutableTransitionState) rememberedValue;
            composer.endReplaceableGroup();
            ToastKt.ToastContent(companion, toastType, stringResource, drawable, true, mutableTransitionState, new MultiActionLambda(20), composer, MutableTransitionState.$stable << 15 | 1597494, 0);
        }
        return Unit.INSTANCE;
    }
}
