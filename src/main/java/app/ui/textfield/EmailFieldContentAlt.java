/*
 * A singleton composable lambda that draws the same padded, empty email field as
 * EmailFieldContent. Here the skip test is written the other way round: the skip branch comes
 * first and the drawing goes in else. Apart from that, only the callback integers differ, 27 and
 * 25.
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

public final class EmailFieldContentAlt implements Function2 {
    public static final EmailFieldContentAlt INSTANCE = new EmailFieldContentAlt();

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer $composer2 = (Composer) $composer;
        int $changed = ((Number) changed).intValue();
        // Skip the group when nothing changed and the composer allows skipping
        if (($changed & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            Modifier modifierN3ABfNKs = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32));
            // The close icon is loaded through the composer, which ties this step to composition.
            Painter painterPainterResource = PainterResources_androidKt.painterResource(AppResources.drawable.ic_close, $composer2, 0);
            TextFormFieldState mailFormField = new TextFormFieldState("", null, null, null, null, null, null, 126, null);
            // A fresh empty TextFormFieldState is the field's state on every run, with the same
            // packed integers as EmailFieldContent.
            DefaultTextFieldKt.DefaultTextField_GEFYwCA(modifierN3ABfNKs, null, null, null, "Email", new AuthFormCallback(27), new MultiActionLambda(25), painterPainterResource, null, null, null, null, false, null, null, false, null, mailFormField, 0, 0, false, $composer2, 18571270, 0, 0, 1965838);
        }
        return Unit.INSTANCE;
    }
}
