/*
 * Serves as one Compose restart function for thirty branches, mostly preview functions. An
 * instance captures a preview index and change flags; invoking it with a Composer casts the first
 * argument, runs the composable the index selects and returns Unit. Because the index is fixed per
 * instance, the same object always redraws the same composable.
 */
package app.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.AppViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarBadgeViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarDayItemKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarDayNameItemKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarGridKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarMonthGridKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatchCardPlaceholderKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatchesKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.CalendarMatchesSkeletonKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.MatchScheduleSkeletonKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.MonthGridSkeletonKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.MonthsTabBarSkeletonKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher implements Function2 {
    /**
     * Every branch ORs 1 into these flags and passes the result through
     * RecomposeScopeImplKt.updateChangedFlags before calling its composable.
     */
    public final int changed;
    /**
     * Selects which composable invoke runs and never changes after construction.
     */
    public final int previewIndex;

    public PreviewDispatcher(int changed, int previewIndex) {
        // The constructor takes (changed, previewIndex) in that order, the reverse of the field
        // assignments here, so callers must keep the order straight.
        this.previewIndex = previewIndex;
        this.changed = changed;
    }

    /**
     * The second argument is ignored, so the flags passed on always come from the captured
     * changed field.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The case numbers are the only link between an index and its composable, so inserting or
        // reordering cases changes what an existing index draws.
        switch(previewIndex) {
            case 0:
                // Index 0 is the tooltip preview, the only branch that calls into the tooltip
                // component package.
                TooltipKt.TooltipPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 1:
                // Index 1 calls AppView itself rather than a preview-named function, with the same
                // flag handling.
                AppViewKt.AppView((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 2:
                // Indices 2 and 3 both go to LockViewKt: 2 draws the maintenance preview and 3 the
                // update preview.
                LockViewKt.MaintenanceViewPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 3:
                LockViewKt.UpdateViewPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 4:
                // Indices 4 and 5 cover the match schedule screen: 4 its content preview, 5 the
                // MatchScheduleView composable itself.
                MatchScheduleViewKt.MatchScheduleViewContentPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 5:
                MatchScheduleViewKt.MatchScheduleView((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 6:
                // Index 6 calls CalendarViewKt.CalendarMatchesPreview, while index 22 calls a
                // function of the same name in CalendarMatchesKt, so the class qualifier matters.
                CalendarViewKt.CalendarMatchesPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 7:
                // Light and dark pairs are not ordered the same way throughout: here 7 is dark and
                // 8 light, while indices 9 to 14 put the light variant first.
                CalendarBadgeViewKt.CalendarBadgeViewDarkPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 8:
                CalendarBadgeViewKt.CalendarBadgeViewPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 9:
                CalendarDayItemKt.CalendarDayItemPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 10:
                CalendarDayItemKt.CalendarDayItemDarkPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 11:
                CalendarDayNameItemKt.CalendarDayNameItemPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 12:
                CalendarDayNameItemKt.CalendarDayNameItemDarkPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 13:
                CalendarGridKt.CalendarComponentPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 14:
                CalendarGridKt.CalendarComponentDarkPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 15:
                // Indices 15 to 18 are four month grid previews for different months, alternating
                // light and dark and starting with light.
                CalendarMonthGridKt.CalendarMonthGridApril2023Preview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 16:
                CalendarMonthGridKt.CalendarMonthGridSeptemberDarkPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 17:
                CalendarMonthGridKt.CalendarMonthGridAugustPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 18:
                CalendarMonthGridKt.CalendarMonthGridOctoberDarkPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 19:
                // Indices 19 and 20 are the match card placeholder, dark first and then light.
                CalendarMatchCardPlaceholderKt.CalendarMatchCardPlaceholderDarkPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 20:
                CalendarMatchCardPlaceholderKt.CalendarMatchCardPlaceholderPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 21:
                // Indices 21 to 24 cover the match list: 21 empty light, 22 filled light, 23
                // filled dark, 24 empty dark.
                CalendarMatchesKt.CalendarMatchesEmptyPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 22:
                CalendarMatchesKt.CalendarMatchesPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 23:
                CalendarMatchesKt.CalendarMatchesPreviewDark((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 24:
                CalendarMatchesKt.CalendarMatchesEmptyPreviewDark((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 25:
                // Indices 25 to 28 are skeleton previews, one per skeleton file: matches list,
                // whole schedule, month grid and months tab bar.
                CalendarMatchesSkeletonKt.CalendarMatchesSkeletonPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 26:
                MatchScheduleSkeletonKt.MatchScheduleSkeletonPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 27:
                MonthGridSkeletonKt.MonthGridSkeletonPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            case 28:
                MonthsTabBarSkeletonKt.MonthsTabBarSkeletonPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
            default:
                // Reached for any index outside 0 to 28, including negative ones, so an
                // out-of-range index draws the toolbar preview instead of failing.
                MatchScheduleToolbarKt.CalendarToolbarPreview((Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(changed|1));
                return Unit.INSTANCE;
        }
    }
}
