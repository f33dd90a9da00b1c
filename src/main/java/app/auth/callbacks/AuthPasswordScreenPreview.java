/*
 * Renders the password form content with a FormState built from a new SavedStateHandle and an
 * empty set, as a Compose function taking a Composer and change flags. When the flags show nothing
 * changed and the composer is skipping, it skips its group. Otherwise it passes
 * AuthPasswordViewContent a remembered scroll state and callback objects of kinds 1 to 3, with
 * kind 0 inside the FormState. The one shared INSTANCE is built in the static block.
 */
package app.auth.callbacks;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.SavedStateHandle;

import com.lorneza.sdk.auth.ui.view.AuthPasswordViewKt;
import com.lorneza.sdk.core.ui.model.form.FormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.SetsKt;

public final class AuthPasswordScreenPreview implements Function2 {

    public static final AuthPasswordScreenPreview INSTANCE;

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        Unit unit = Unit.INSTANCE;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The FormState is created anew on every pass through this branch, unlike the
            // remembered one in AuthSignScreenContent. The two trailing integers are packed flags
            // and are passed as given.
            AuthPasswordViewKt.AuthPasswordViewContent(
                    null, false,
                    new FormState(new SavedStateHandle(), SetsKt.emptySet(), new AuthFormCallback(0)),
                    new AuthFormCallback(1),
                    new AuthFormCallback(2),
                    new AuthFormCallback(3),
                    ScrollKt.rememberScrollState(0, composer, 0, 1),
                    composer,
                    FormState.$stable << 6 | 0x36c30,
                    1);
        }
        return unit;
    }

    static {
        INSTANCE = new AuthPasswordScreenPreview();
    }
}
