/*
 * A singleton composable lambda that draws an email text field through the shared
 * DefaultTextField. It passes a modifier padded by 32 dp, a close icon, the string Email, two
 * callback objects and a freshly built empty form state. When the change mask shows nothing
 * changed and the composer can skip, it skips the whole group and builds none of these.
 */
package app.ui.textfield;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.lorneza.sdk.core.AppResources;
import com.lorneza.sdk.core.ui.component.textField.DefaultTextFieldKt;
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.AuthFormCallback;
import app.auth.callbacks.MultiActionLambda;

public final class EmailFieldContent implements Function2 {
    public static final EmailFieldContent INSTANCE = new EmailFieldContent();

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer $composer2 = (Composer) $composer;
        int $changed = ((Number) changed).intValue();
        // Skip the group when nothing changed and the composer allows skipping
        if (($changed & 11) != 2 || !$composer2.getSkipping()) {
            // Applies one 32 dp padding value to all sides of an empty modifier. Only this variant
            // and EmailFieldContentAlt pass a modifier. The error variants pass null.
            Modifier modifierN3ABfNKs = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32));
            // The icon is resolved through the composer, so this must run inside composition.
            Painter painterPainterResource = PainterResources_androidKt.painterResource(AppResources.drawable.ic_close, $composer2, 0);
            // A new state with an empty initial value is built on each run. The other constructor
            // fields are left null.
            TextFormFieldState mailFormField = new TextFormFieldState("", null, null, null, null, null, null, 126, null);
            // The callback objects receive their own integers, 26 and 24. The packed integers
            // after the composer are passed through unchanged.
            DefaultTextFieldKt.DefaultTextField_GEFYwCA(modifierN3ABfNKs, null, null, null, "Email", new AuthFormCallback(26), new MultiActionLambda(24), painterPainterResource, null, null, null, null, false, null, null, false, null, mailFormField, 0, 0, false, $composer2, 18571270, 0, 0, 1965838);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
