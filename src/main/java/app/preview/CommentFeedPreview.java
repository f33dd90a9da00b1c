/*
 * Preview lambda that, unless skipped, renders a CommentFeed with a sample headline, a commentary
 * paragraph and a minute label.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.CommentFeedKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentFeedPreview implements Function2 {

    public static final CommentFeedPreview instance = new CommentFeedPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Uses the same body and minute as CommentFeedNoTitlePreview but supplies a title
            // string, and passes 3504 and 1 as the trailing ints where that preview passes 3456
            // and 3.
            CommentFeedKt.CommentFeed(null,
                    "Clara oportunidad de gol de Mendy a pase de Carbajal",
                    "Gran tiro a puerta desde fuera del área de Mendy a pase de Carbajal. El equipo está cumpliendo una gran recta final de " +
                            "partido.",
                    "86'", composer, 3504, 1);
        }
        return Unit.INSTANCE;
    }
}
