/*
 * Preview lambda that, unless skipped, renders a CommentFeed with sample match commentary and a
 * minute label but no title, showing the feed item without its heading.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.CommentFeedKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentFeedNoTitlePreview implements Function2 {

    public static final CommentFeedNoTitlePreview instance = new CommentFeedNoTitlePreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Unlike CommentFeedPreview, the title is null here, and the trailing int constants
            // (3456, 3) also differ from that preview's (3504, 1). The commentary is two literals
            // that Java joins into one constant string.
            CommentFeedKt.CommentFeed(null, (String) null,
                    "Gran tiro a puerta desde fuera del área de Mendy a pase de Carbajal. El equipo está cumpliendo una gran recta final de " +
                            "partido.",
                    "86'", composer, 3456, 3);
        }
        return Unit.INSTANCE;
    }
}
