/*
 * Renders match-header content chosen by a kind value, with the header view state common to every
 * branch. The three-argument constructor always sets kind 2, which renders HeaderView from a list
 * and a pager state. The four-argument constructor takes the kind from its caller and holds an
 * icon state and a callback for the tooltip. invoke unboxes the changed flags and calls
 * renderContent, which applies the Compose skip check in each branch.
 */
package app.compose.scopes;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState;
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class HeaderComposeLambda implements Function2 {
    public final int kind;
    /**
     * Holds an ImmutableList for kind 2 and a MatchHeaderBarIconState for the tooltip kinds.
     */
    public final Object first;

    public final MatchHeaderViewState headerState;
    /**
     * Holds a PagerState for kind 2 and a Function0 callback for the tooltip kinds.
     */
    public final Object second;

    public HeaderComposeLambda(ImmutableList immutableList, PagerState pagerState, MatchHeaderViewState matchHeaderViewState) {
        this.kind = 2;
        this.first = immutableList;
        this.second = pagerState;
        this.headerState = matchHeaderViewState;
    }

    /**
     * Any kind may be passed here, but only 0 and 1 fit the icon-state and callback fields. Any
     * other value routes these fields to HeaderView and fails its casts.
     */
    public HeaderComposeLambda(MatchHeaderBarIconState matchHeaderBarIconState, MatchHeaderViewState matchHeaderViewState, Function0 function0, int kind) {
        this.kind = kind;
        this.first = matchHeaderBarIconState;
        this.headerState = matchHeaderViewState;
        this.second = function0;
    }

    public final void renderContent(Composer composer, int changed) {
        MatchHeaderViewState matchHeaderViewState = this.headerState;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Kinds 0 and 1 make the same MatchHeaderTooltip call with the same arguments.
            case 0:
                // The content is skipped only when the flags masked by 11 equal 2 and the composer
                // is skipping; any other combination renders.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    MatchHeaderBarKt.MatchHeaderTooltip((MatchHeaderBarIconState) first, matchHeaderViewState, (Function0) second, composer, 0);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 1:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    MatchHeaderBarKt.MatchHeaderTooltip((MatchHeaderBarIconState) first, matchHeaderViewState, (Function0) second, composer, 0);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            default:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Kind 2 and every other unmatched value land here, passing null as the first
                    // argument.
                    HeaderViewKt.HeaderView(null, (ImmutableList) first, (PagerState) second, matchHeaderViewState, composer, 0, 1);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        renderContent((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
