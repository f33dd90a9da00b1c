/*
 * A Compose restart callback that picks a single preview composable by index and calls it with the
 * current Composer. It is built with the caller's changed flags and the chosen index, and Compose
 * invokes it as a two-argument function. Each call forwards the stored flags with bit 1 set. Any
 * index outside the explicit cases falls back to the divider preview.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.EndAndStartMatchKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.EventTitleKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.GoalKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.MinuteKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.PlayerChangeKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.PlayerSanctionKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.AnimatedScoreKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderBadgeSquadKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderNextMatchKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderPostponedMatchKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderPreMatchKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderScoreboardKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.PenaltiesKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.ScorersKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewKt;
import com.lorneza.sdk.core.ui.component.button.BackButtonKt;
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIconKt;
import com.lorneza.sdk.core.ui.component.button.PrimaryButtonKt;
import com.lorneza.sdk.core.ui.component.divider.DefaultDividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Dispatches to the preview composable selected by previewIndex.
public final class PreviewDispatcher implements Function2 {
    /**
     * Selects which preview to render. Only values 0 to 28 have their own case, and every other
     * value, including negatives, renders DefaultDividerPreview.
     */
    public final int previewIndex;
    /**
     * Holds the changed bitmask captured from the original composable call. It is reused on every
     * invocation rather than taken from the second argument.
     */
    public final int changed;

    /**
     * The parameters arrive in the order changed, then previewIndex, which is the reverse of the
     * field order, so callers must pass the flags first.
     */
    public PreviewDispatcher(int changed, int previewIndex) {
        this.previewIndex = previewIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Copies the field into a local so that every branch builds its flags from the same
        // captured value.
        int changed = this.changed;
        // The second argument is cast to Integer and unboxed on the next line, but its value is
        // then dropped. A non-Integer argument would throw ClassCastException here.
        Composer composer = (Composer)composerArg;
        ((Integer)flagsArg).intValue();
        // Cases run in index order, not by component, and dark and light variants do not share one
        // order. For example, 2 and 3 are Goal dark then light, while 8 and 9 are PlayerSanction
        // light then dark.
        switch (this.previewIndex) {
            default:
                // A worked flag example: with changed = 0, changed | 1 gives 1, and
                // updateChangedFlags then adjusts that mask before it reaches the preview. With
                // changed = 6, the OR gives 7.
                DefaultDividerKt.DefaultDividerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 0:
                EndAndStartMatchKt.EndAndStartMatchPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                EventTitleKt.EventTitlePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 2:
                // Dark variant of the goal preview. Its light counterpart follows as case 3.
                GoalKt.GoalDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 3:
                GoalKt.GoalPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 4:
                MinuteKt.MinuteDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 5:
                MinuteKt.MinutePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 6:
                PlayerChangeKt.PlayerChangeDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 7:
                PlayerChangeKt.PlayerChangePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 8:
                PlayerSanctionKt.PlayerSanctionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 9:
                PlayerSanctionKt.PlayerSanctionDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 10:
                AnimatedScoreKt.AnimatedScorePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 11:
                HeaderBadgeSquadKt.HeaderBadgeSquadPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 12:
                HeaderNextMatchKt.HeaderNextMatchPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 13:
                HeaderPostponedMatchKt.HeaderPostponedMatchPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 14:
                // Collapsed variant of the pre-match header. The expanded preview is case 15.
                HeaderPreMatchKt.HeaderPreMatchCollapsedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 15:
                HeaderPreMatchKt.HeaderPreMatchPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 16:
                HeaderScoreboardKt.HeaderScoreboardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 17:
                // Finished-match scoreboard. The in-progress scoreboard preview is case 16.
                HeaderScoreboardKt.HeaderScoreboardForFinishedMatchPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 18:
                // Cases 18 to 21 pair light and dark mode for penalties, then for scorers, in that
                // order.
                PenaltiesKt.PenaltiesPreviewLightMode(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 19:
                PenaltiesKt.PenaltiesPreviewDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 20:
                ScorersKt.ScorersPreviewLightMode(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 21:
                ScorersKt.ScorersPreviewDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 22:
                // Unlike the other cases, this calls PeltaVioView itself rather than a function
                // named as a preview.
                PeltaVioViewKt.PeltaVioView(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 23:
                // The four back-button cases run text, plain, plain dark, then text dark, so the
                // text variants sit at 23 and 26, not next to each other.
                BackButtonKt.BackButtonTextPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 24:
                BackButtonKt.BackButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 25:
                BackButtonKt.BackButtonPreviewDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 26:
                BackButtonKt.BackButtonTextPreviewDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 27:
                // Index 27 renders a preview defined in the border-button-with-icon file.
                BorderButtonWithIconKt.GoogleButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 28:
                // 28 is the highest explicit index, so adding a preview means adding a new case
                // with the next number.
                PrimaryButtonKt.PrimaryButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        // Returns Unit because this class implements Kotlin's Function2 for a callback that
        // produces no value.
        return Unit.INSTANCE;
    }
}
