/*
 * Declares the chained setters a caller uses to configure the list model for the line-up view:
 * ids, the line-up data, a team id string, span sizing, and bind, unbind and visibility listeners.
 * Each method returns the builder so calls can be chained, and the listener types are tied to
 * MatchAreaFootballSummaryLineUpCompatViewModel_ and its view.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUp;

/**
 * A Builder interface to generate a {@link EpoxyModel} that is a match for a {@link MatchAreaFootballSummaryLineUpCompatView}.
 */
@EpoxyBuildScope
public interface MatchAreaFootballSummaryLineUpCompatViewModelBuilder {
  /**
   * Each id overload forms the model's id, which Epoxy uses to match the same item across list
   * updates.
   */
  MatchAreaFootballSummaryLineUpCompatViewModelBuilder id(long id);

  MatchAreaFootballSummaryLineUpCompatViewModelBuilder id(long id1, long id2);

  MatchAreaFootballSummaryLineUpCompatViewModelBuilder id(CharSequence key);

  /**
   * Accepts one or more string keys, combined into a single id.
   */
  MatchAreaFootballSummaryLineUpCompatViewModelBuilder id(CharSequence key1, CharSequence... keys);

  MatchAreaFootballSummaryLineUpCompatViewModelBuilder id(CharSequence key1, long key2);

  MatchAreaFootballSummaryLineUpCompatViewModelBuilder id(Number... ids);

  MatchAreaFootballSummaryLineUpCompatViewModelBuilder onLineUp(FootballLineUp lineUp);

  /**
   * Lets the caller choose the span size through a callback instead of the model's own span size.
   */
  MatchAreaFootballSummaryLineUpCompatViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  MatchAreaFootballSummaryLineUpCompatViewModelBuilder onBind(
      OnModelBoundListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> listener);

  MatchAreaFootballSummaryLineUpCompatViewModelBuilder onUnbind(
      OnModelUnboundListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> listener);

  MatchAreaFootballSummaryLineUpCompatViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> listener);

  MatchAreaFootballSummaryLineUpCompatViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> listener);

  /**
   * Takes the team id as its own String value, set apart from the line-up data.
   */
  MatchAreaFootballSummaryLineUpCompatViewModelBuilder rmTeamId(String rmTeamId);
}
