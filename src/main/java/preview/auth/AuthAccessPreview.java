/*
 * Shows the root auth access view as a stateless singleton preview. invoke skips when the composer
 * allows it and otherwise draws the root view with a fresh MultiActionLambda callback.
 */
package preview.auth;

import androidx.compose.runtime.Composer;

import com.lorneza.sdk.auth.ui.view.component.AuthAccessViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.MultiActionLambda;

/**
 * Preview content of the auth access view.
 */
public final class AuthAccessPreview implements Function2 {
    public static final AuthAccessPreview INSTANCE = new AuthAccessPreview();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Nothing changed and the composer allows skipping
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new callback is built on each drawn composition rather than held by the singleton.
            AuthAccessViewKt.AuthAccessViewContentRoot(new MultiActionLambda(4), null, composer, 6, 2);
        }
        return Unit.INSTANCE;
    }
}
