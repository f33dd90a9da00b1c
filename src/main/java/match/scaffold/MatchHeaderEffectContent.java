/*
 * A composable lambda that draws a pager-driven match header bar and runs a side effect that
 * updates the bar's icon state. invoke remembers the icon state and wraps the item list in an
 * updated State. It then caches a MatchHeaderIconCollector built from the pager, the items and the
 * icon state, launches it, and renders the bar with both actions.
 */
package match.scaffold;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState;
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class MatchHeaderEffectContent implements Function2 {
    public final ImmutableList items;
    public final MatchHeaderViewState headerState;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final PagerState pagerState;

    public MatchHeaderEffectContent(ImmutableList immutableList, PagerState pagerState, MatchHeaderViewState matchHeaderViewState, Function0 function0, Function0 function02) {
        this.items = immutableList;
        this.pagerState = pagerState;
        this.headerState = matchHeaderViewState;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The casts happen first, so a non-Number flag or non-Composer argument fails before
        // anything is drawn.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MatchHeaderBarIconState iconState = MatchHeaderBarKt.rememberMatchHeaderBarIconState(composer, 0);
            // Wrapping items in rememberUpdatedState lets the running effect read the newest list
            // without being restarted when only the list changes.
            State itemsState = SnapshotStateKt.rememberUpdatedState(this.items, composer, 0);
            composer.startReplaceableGroup(192332272);
            PagerState pagerState = this.pagerState;
            boolean changed = composer.changed(pagerState) | composer.changed(itemsState) | composer.changed(iconState);
            // Recreate the effect block only when one of its inputs changed
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MatchHeaderIconCollector(pagerState, itemsState, iconState);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            // Keyed on the icon state and the pager state, so the collector is relaunched only
            // when one of those is replaced, not when items change.
            EffectsKt.LaunchedEffect(iconState, pagerState, (Function2) rememberedValue, composer, 512);
            // The same pagerState reaches the bar as well as the effect, with the primary callback
            // passed before the secondary one.
            MatchHeaderBarKt.MatchHeaderBar(null, this.headerState, this.pagerState, iconState, this.onPrimaryAction, this.onSecondaryAction, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
