/*
 * A two-mode composable lambda in which the constructor chosen fixes kind, and invoke forwards the
 * composer and change flags to render, which switches on kind. Mode 0 draws a match header bar and
 * launches an effect keyed on the match. Mode 1 crossfades the bottom sheet top bar when the
 * properties object changes. Because subject and state are stored as Object and cast back in
 * render, their runtime types must match kind.
 */
package match.scaffold;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.bottomsheet.BottomSheetTopBarContentKt;

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState;
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarKt;
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState;
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetOverlayContent implements Function2 {
    // 0 renders the match header bar, 1 renders the bottom sheet top crossfade
    public final int kind;
    // MatchUI for kind 0, BottomSheetProperties for kind 1
    public final Object subject;
    // MatchHeaderViewState for kind 0, ScrollableState for kind 1
    public final Object state;
    public final Function0 onAction;
    public final Function0 onDismiss;

    /**
     * Builds mode 1. The first Function0 becomes onDismiss and the second onAction, the same order
     * the mode 0 constructor uses.
     */
    public BottomSheetOverlayContent(ScrollableState scrollableState, BottomSheetProperties bottomSheetProperties, Function0 function0, Function0 function02) {
        this.kind = 1;
        this.subject = bottomSheetProperties;
        this.onDismiss = function0;
        this.onAction = function02;
        this.state = scrollableState;
    }

    public final void render(Composer composer, int changedFlags) {
        Object state = this.state;
        Object subject = this.subject;
        switch (this.kind) {
            case 0:
                // When the masked change bits equal 2 and the composer allows skipping, nothing is
                // recomposed and the group is closed as it stands.
                if ((changedFlags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                MatchHeaderBarIconState iconState = MatchHeaderBarKt.rememberMatchHeaderBarIconState(composer, 0);
                Object match = this.subject;
                composer.startReplaceableGroup(192394459);
                // The effect block is rebuilt only when the icon state or the match differs from
                // the last composition, or on the first pass while the slot still holds the empty
                // marker; otherwise the cached updater is reused.
                boolean changed = composer.changed(iconState) | composer.changed(match);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new MatchIconVisibilityUpdater(iconState, (MatchUI) match);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                // Keyed on the match, so the updater effect restarts whenever a different match is
                // shown.
                EffectsKt.LaunchedEffect(match, (Function2) rememberedValue, composer, 64);
                MatchHeaderBarKt.MatchHeaderBar(null, (MatchHeaderViewState) state, iconState, this.onDismiss, this.onAction, composer, 0, 1);
                return;
            default:
                if ((changedFlags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                // Any kind other than 0 takes this path. The crossfade animates between top bars
                // when the properties object changes, and the top bar content is wrapped in a
                // keyed composable lambda built from both callbacks and the scroll state.
                CrossfadeKt.Crossfade((BottomSheetProperties) subject, null, null, "overlayTopCrossfade", (Function3) ComposableLambdaKt.composableLambda(composer, -1639037147, true, BottomSheetTopBarContentKt.bottomSheetTopBarContent(this.onDismiss, this.onAction, (ScrollableState) state)), composer, 27648, 6);
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches are identical. A composer argument that is not a Composer, or a flag
        // argument that is not a Number, fails the cast.
        switch (this.kind) {
            case 0:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds mode 0, in which subject must be the match and state the header view state.
     */
    public BottomSheetOverlayContent(MatchUI matchUI, MatchHeaderViewState matchHeaderViewState, Function0 function0, Function0 function02) {
        this.kind = 0;
        this.subject = matchUI;
        this.state = matchHeaderViewState;
        this.onDismiss = function0;
        this.onAction = function02;
    }
}
