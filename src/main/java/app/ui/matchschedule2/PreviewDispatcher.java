/*
 * Routes one composition call to one of thirty preview or skeleton composables chosen by
 * previewId, so a single class covers many previews. The constructor stores the change flags and
 * the id. invoke ignores its own flags argument, casts the first argument to Composer, and
 * forwards the stored flags with bit 0 forced on through updateChangedFlags. Any previewId outside
 * 0 to 28 falls to the default branch.
 */
package app.ui.matchschedule2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleCardKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleScoreboardKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleSquadBadgeKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter.RankFilterKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingCellKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingHeaderKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingLegendItemKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.skeleton.RankSkeletonKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.NewsCellKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.skeleton.NewsSkeletonKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ChannelDropDownKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleDataCardKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleDayListKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleScrollableKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.skeleton.RMTVSkeletonKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.skeleton.SkeletonScheduleDataCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher implements Function2 {
    // Selects which composable the switch below recomposes.
    public final int previewId;
    /**
     * Change flags captured at construction and replayed on every invoke; the flags that invoke
     * itself receives are never read.
     */
    public final int changed;

    /**
     * The arguments come as changed first, then previewId, the reverse of the field order, so
     * swapping them at a call site selects another preview without any error.
     */
    public PreviewDispatcher(int changed, int previewId) {
        this.previewId = previewId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Each case returns Unit.INSTANCE right after its call, so no branch falls through into
        // the next one.
        switch (this.previewId) {
            case 0:
                // OR with 1 sets bit 0 before the flags go to updateChangedFlags: changed 0
                // becomes 1, changed 6 becomes 7, and an odd value stays the same.
                MatchScheduleCardKt.DetailsMatchPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 0 to 3 cover the match card, the scoreboard, and the squad badge in its light
            // and dark variants.
            case 1:
                MatchScheduleScoreboardKt.CalendarMatchScoreboardPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                MatchScheduleSquadBadgeKt.CalendarMatchSquadBadgePreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                MatchScheduleSquadBadgeKt.CalendarMatchSquadBadgeDarkPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 4 to 13 cover the ranking screen; cases 10, 12 and 13 call skeleton
            // composables whose names carry no Preview suffix.
            case 4:
                RankViewKt.RankViewContentPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                RankFilterKt.FilterPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                RankingCellKt.RankingCellPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                RankingHeaderKt.RankingHeaderPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                RankingLegendItemKt.RankingLegendItemPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                RankingViewKt.RankingGroupViewPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                RankSkeletonKt.RankSkeleton((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                RankSkeletonKt.RankSkeletonPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                RankSkeletonKt.RankSkeletonLines((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                RankSkeletonKt.RankSkeletonRow((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 14 and 15 are the news cell and its skeleton preview.
            case 14:
                NewsCellKt.NewsCellPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                NewsSkeletonKt.NewsSkeletonPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 16 to 28, together with the default, belong to the RMTV screen; case 18 calls
            // RMTVView itself rather than a light or dark preview.
            case 16:
                RMTVViewKt.RMTVPreviewLightMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                RMTVViewKt.RMTVPreviewDarkMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                RMTVViewKt.RMTVView((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                ChannelDropDownKt.ChannelDropDownPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                ScheduleDataCardKt.ScheduleDataCardPreviewDarkMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                ScheduleDataCardKt.ScheduleDataCardLargeNoIconsPreviewDarkMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                ScheduleDataCardKt.ScheduleDataCardNoIconsPreviewDarkMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                ScheduleDataCardKt.ScheduleDataCardPreviewLightMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                ScheduleDayListKt.ScheduleDayListPreviewDarkMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                ScheduleDayListKt.ScheduleDayListPreviewLightMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                ScheduleScrollableKt.ScheduleScrollablePreviewLightMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                ScheduleScrollableKt.ScheduleScrollablePreviewDarkMode((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                RMTVSkeletonKt.RMTVSkeletonPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // The default catches every id other than 0 to 28, including negative ones, so an
            // unexpected previewId renders the skeleton schedule card instead of failing.
            default:
                SkeletonScheduleDataCardKt.SkeletonScheduleDataCardPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
