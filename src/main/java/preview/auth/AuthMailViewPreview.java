/*
 * Draws the mail view in its mail-sent state with fixed sample configuration. When not skipping,
 * invoke builds the state and a config with the enabled flag set, three enabled providers and help
 * info holding sample contacts. It passes these, with three separate AuthFormCallback callbacks,
 * to the mail view.
 */
package preview.auth;

import androidx.compose.runtime.Composer;

import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData;
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthHelpInfo;
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState;
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailType;
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthProvider;
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthProviders;
import com.lorneza.sdk.auth.ui.view.component.AuthMailViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.AuthFormCallback;

/**
 * Preview content of the mail screen after the mail was sent.
 */
public final class AuthMailViewPreview implements Function2 {
    public static final AuthMailViewPreview INSTANCE = new AuthMailViewPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // One TRUE value serves as the enabled flag of the config and of each of the three
            // providers, so changing it here changes all four together.
            Boolean enabled = Boolean.TRUE;
            AuthMailViewKt.AuthMailView(null, new AuthMailState(AuthMailType.MAIL_SENT),
                    new AuthConfigData(enabled,
                    new AuthProviders(new AuthProvider(enabled), new AuthProvider(enabled), new AuthProvider(enabled)),
                    new AuthHelpInfo("member@mail.example", "900000001", "fan@mail.example", "600000002",
                    "customer@mail.example")), new AuthFormCallback(9), new AuthFormCallback(10),
                    new AuthFormCallback(11), null, null, composer, 224256, 193);
        }
        return Unit.INSTANCE;
    }
}
