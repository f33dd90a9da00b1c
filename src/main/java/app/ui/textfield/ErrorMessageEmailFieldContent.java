/*
 * A singleton composable lambda that draws the email field with both an error flag and an error
 * message value set on its empty form state. It also passes a close icon and the string Email in
 * two argument slots. Its skip branch comes first, as in EmailFieldContentAlt.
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

import app.auth.callbacks.MultiActionLambda;

public final class ErrorMessageEmailFieldContent implements Function2 {
    public static final ErrorMessageEmailFieldContent INSTANCE = new ErrorMessageEmailFieldContent();

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer $composer2 = (Composer) $composer;
        int $changed = ((Number) changed).intValue();
        // Skip the group when nothing changed and the composer allows skipping
        if (($changed & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            FormField<String> mailFormField = new TextFormFieldState("", null, null, null, null, null, null, 126, null);
            // This is a second reference to the same object, not a copy, so both setters below
            // change the one state that the field receives.
            FormField<String> mailFormField2 = mailFormField;
            mailFormField.setHasError(true);
            // Sets an error message value of 0 on top of the flag. Both are in place before the
            // icon is loaded and the field is drawn.
            mailFormField2.setErrorMessage(0);
            Painter painterPainterResource = PainterResources_androidKt.painterResource(AppResources.drawable.ic_close, $composer2, 0);
            // Email is passed as the third and fifth arguments. A CallbackFactory object takes the
            // slot where the other variants pass an AuthFormCallback.
            DefaultTextFieldKt.DefaultTextField_GEFYwCA(null, null, "Email", null, "Email", new CallbackFactory(0), new MultiActionLambda(28), painterPainterResource, null, null, null, null, false, null, null, false, null, mailFormField2, 0, 0, false, $composer2, 18571648, 0, 0, 1965835);
        }
        return Unit.INSTANCE;
    }
}
