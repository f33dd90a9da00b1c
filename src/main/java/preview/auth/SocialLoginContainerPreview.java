/*
 * Draws the social login container with every provider enabled. When not skipping, invoke builds a
 * config whose enabled flag and three providers share one TRUE value and whose help info is null.
 * It passes that config to the container together with a new MultiActionLambda callback.
 */
package preview.auth;

import androidx.compose.runtime.Composer;

import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData;
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthProvider;
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthProviders;
import com.lorneza.sdk.auth.ui.view.component.SocialLoginContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.MultiActionLambda;

/**
 * Preview content of the social login container with all providers enabled.
 */
public final class SocialLoginContainerPreview implements Function2 {
    public static final SocialLoginContainerPreview INSTANCE = new SocialLoginContainerPreview();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Nothing changed and the composer allows skipping
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Boolean enabled = Boolean.TRUE;
            // Only the config and the callback carry preview data, and the other arguments are the
            // plain zero and null values shown.
            SocialLoginContainerKt.SocialLoginContainer_yE4rkUQ(null,
                    new AuthConfigData(enabled,
                    new AuthProviders(new AuthProvider(enabled), new AuthProvider(enabled), new AuthProvider(enabled)),
                    null, 4, null),
                    0L, null, 0.0F, new MultiActionLambda(7), composer, 196608, 29);
        }
        return Unit.INSTANCE;
    }
}
