/*
 * Renders the sign-in form content and skips its group when the change flags show no change and
 * the composer is skipping. Otherwise it remembers a scroll state. It also remembers one FormState
 * inside a replaceable group, so the same instance is reused across recompositions. Both are
 * passed to AuthSignViewContent, together with callback objects of kinds 5 to 8 and
 * MultiActionLambda kinds 0 and 1.
 */
package app.auth.callbacks;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.SavedStateHandle;

import com.lorneza.sdk.auth.ui.view.AuthSignViewKt;
import com.lorneza.sdk.core.ui.model.form.FormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.CollectionsUtil;

public final class AuthSignScreenContent implements Function2 {

    public static final AuthSignScreenContent INSTANCE;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        ScrollState verticalScroll;
        FormState formState;
        Composer $composer = (Composer) p0;
        if ((((Number) p1).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            verticalScroll = ScrollKt.rememberScrollState(0, $composer, 0, 1);
            // The start and end group calls must stay paired, and the remembered slot is read and
            // written only between them.
            $composer.startReplaceableGroup(-406759859);
            Object form2 = $composer.rememberedValue();
            // The slot is empty only until a value is stored. That first pass creates the
            // FormState and stores it, and later passes reuse it.
            if (form2 == Composer.Companion.getEmpty()) {
                form2 = new FormState(new SavedStateHandle(), CollectionsUtil.emptySet(), new AuthFormCallback(4));
                $composer.updateRememberedValue(form2);
            }
            formState = (FormState) form2;
            $composer.endReplaceableGroup();
            // The trailing integers are packed flags and are passed as given.
            AuthSignViewKt.AuthSignViewContent(
                    null, null,
                    verticalScroll,
                    false,
                    formState,
                    new AuthFormCallback(5),
                    new AuthFormCallback(6),
                    new AuthFormCallback(7),
                    new MultiActionLambda(0),
                    new AuthFormCallback(8),
                    new MultiActionLambda(1),
                    $composer,
                    FormState.$stable << 12 | 0x36db0c30,
                    6,
                    1);
        }
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new AuthSignScreenContent();
    }
}
