/*
 * A singleton composable lambda that draws the email field in an error state. It builds an empty
 * form state and sets its error flag with setHasError(true) before handing it to DefaultTextField.
 * It also passes a close icon and no modifier. The skip test matches the other field lambdas.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.lorneza.sdk.core.AppResources;
import com.lorneza.sdk.core.ui.component.textField.DefaultTextFieldKt;
import com.lorneza.sdk.core.ui.model.form.FormField;
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.callbacks.AuthFormCallback;
import app.auth.callbacks.MultiActionLambda;

public final class ErrorEmailFieldContent implements Function2 {
    public static final ErrorEmailFieldContent INSTANCE = new ErrorEmailFieldContent();

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer $composer2 = (Composer) $composer;
        int $changed = ((Number) changed).intValue();
        // Skip the group when nothing changed and the composer allows skipping
        if (($changed & 11) != 2 || !$composer2.getSkipping()) {
            Painter painterPainterResource = PainterResources_androidKt.painterResource(AppResources.drawable.ic_close, $composer2, 0);
            FormField<String> mailFormField = new TextFormFieldState("", null, null, null, null, null, null, 126, null);
            // This must come before the DefaultTextField call, so the field already sees the error
            // flag on its first drawing.
            mailFormField.setHasError(true);
            // The first argument is null, unlike the padded variants. The callbacks get 29 and 27,
            // and the packed integers differ from EmailFieldContent.
            DefaultTextFieldKt.DefaultTextField_GEFYwCA(null, null, null, null, "Email", new AuthFormCallback(29), new MultiActionLambda(27), painterPainterResource, null, null, null, null, false, null, null, false, null, mailFormField, 0, 0, false, $composer2, 18571264, 0, 0, 1965839);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
