/*
 * Composable content lambda that wraps the supplied content in an AnimatedVisibility, unless the
 * composer lets it skip. The visible flag and the content are fixed at construction, so showing or
 * hiding the content needs a new instance built with a different flag.
 */
package app.compose;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.audio.player.ComposableSlotLambda;

import com.dalnoren.mcclient.MyMadrid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedVisibilityLambda implements Function2 {
    public final boolean visible;
    public final Function0 content;

    public AnimatedVisibilityLambda(boolean visible, Function0 content) {
        this.visible = visible;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Modifier.size with a single value gives the same width and height, taken from the
            // icon-size dimension resolved through the composer. The content is adapted by
            // ComposableSlotLambda and then wrapped in a composableLambda under a fixed key.
            AnimatedVisibilityKt.AnimatedVisibility(this.visible, SizeKt.size_3ABfNKs(Modifier.Companion,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.comments_icon_size, composer, 0)), null,
                    null, null, ComposableLambdaKt.composableLambda(composer, -1126172941, true, new ComposableSlotLambda(this.content, 2)), composer, 196608, 28);
        }
        return Unit.INSTANCE;
    }
}
