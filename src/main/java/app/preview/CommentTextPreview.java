/*
 * Preview lambda that, unless skipped, renders CommentText showing only the sample commentary
 * paragraph.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.CommentTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentTextPreview implements Function2 {

    public static final CommentTextPreview instance = new CommentTextPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The first argument is null and the text follows it. The two string literals are
            // concatenated at compile time into a single constant, so no string is built at
            // runtime.
            CommentTextKt.CommentText(null,
                    "Gran tiro a puerta desde fuera del área de Mendy a pase de Carbajal. El equipo está cumpliendo una gran recta final de " +
                            "partido.",
                    composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
