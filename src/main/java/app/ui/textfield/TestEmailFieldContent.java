/*
 * A singleton composable lambda that draws the email field with the strings test and Is a test in
 * the third and fourth slots, alongside Email, a close icon and an empty form state with no error
 * set. Its skip branch comes first.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.lorneza.sdk.core.AppResources;
import com.lorneza.sdk.core.ui.component.textField.DefaultTextFieldKt;
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.AuthFormCallback;
import app.auth.callbacks.MultiActionLambda;

public final class TestEmailFieldContent implements Function2 {
    public static final TestEmailFieldContent INSTANCE = new TestEmailFieldContent();

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer $composer2 = (Composer) $composer;
        int $changed = ((Number) changed).intValue();
        // Skip the group when nothing changed and the composer allows skipping
        if (($changed & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            Painter painterPainterResource = PainterResources_androidKt.painterResource(AppResources.drawable.ic_close, $composer2, 0);
            TextFormFieldState mailFormField = new TextFormFieldState("", null, null, null, null, null, null, 126, null);
            // The callbacks get 28 and 26. The first argument is null, so no padding is applied.
            DefaultTextFieldKt.DefaultTextField_GEFYwCA(null, null, "test", "Is a test", "Email", new AuthFormCallback(28), new MultiActionLambda(26), painterPainterResource, null, null, null, null, false, null, null, false, null, mailFormField, 0, 0, false, $composer2, 18574720, 0, 0, 1965827);
        }
        return Unit.INSTANCE;
    }
}
