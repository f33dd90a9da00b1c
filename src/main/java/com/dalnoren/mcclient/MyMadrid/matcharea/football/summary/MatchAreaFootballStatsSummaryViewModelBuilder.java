/*
 * Builder interface for the stats summary model: its setters register bind, unbind and visibility
 * listeners, set the span size and stats data, and give the model an id. Each method returns the
 * builder, so calls chain within one build scope.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchStatsData;

@EpoxyBuildScope
public interface MatchAreaFootballStatsSummaryViewModelBuilder {

    MatchAreaFootballStatsSummaryViewModelBuilder onBind(
            OnModelBoundListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> listener
    );

    MatchAreaFootballStatsSummaryViewModelBuilder onUnbind(
            OnModelUnboundListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> listener
    );

    MatchAreaFootballStatsSummaryViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> listener
    );

    MatchAreaFootballStatsSummaryViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> listener
    );

    /**
     * The callback lets a grid give this row a span count other than the default.
     */
    MatchAreaFootballStatsSummaryViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Supplies the statistics data the model carries for its view.
     */
    MatchAreaFootballStatsSummaryViewModelBuilder onStatsData(FootballMatchStatsData statsData);

    /**
     * The id overloads turn keys or numbers into the model's id, which identifies it from one
     * model build to the next.
     */
    MatchAreaFootballStatsSummaryViewModelBuilder id(CharSequence key);
    MatchAreaFootballStatsSummaryViewModelBuilder id(CharSequence key, long id);
    MatchAreaFootballStatsSummaryViewModelBuilder id(CharSequence key1, CharSequence... keys);
    MatchAreaFootballStatsSummaryViewModelBuilder id(long id);
    MatchAreaFootballStatsSummaryViewModelBuilder id(Number... ids);
    MatchAreaFootballStatsSummaryViewModelBuilder id(long id1, long id2);
}
