/*
 * Declares the chained setters used to configure a MatchAreaFootballSummaryLineUpViewModel_: ids,
 * a FootballLineUp, a TeamCoachEntry, lifecycle and visibility listeners, and a span override.
 * Each method returns the builder so calls can chain. @EpoxyBuildScope keeps nested builder blocks
 * from implicitly reaching an outer builder's methods.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUp;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.TeamCoachEntry;

@EpoxyBuildScope
public interface MatchAreaFootballSummaryLineUpViewModelBuilder {
  /**
   * These overloads give different ways to form the model's id: one or two longs, character
   * sequences, a mix, or any numbers.
   */
  MatchAreaFootballSummaryLineUpViewModelBuilder id(long id);

  MatchAreaFootballSummaryLineUpViewModelBuilder id(long id1, long id2);

  MatchAreaFootballSummaryLineUpViewModelBuilder id(CharSequence key);

  MatchAreaFootballSummaryLineUpViewModelBuilder id(CharSequence key, long id);

  MatchAreaFootballSummaryLineUpViewModelBuilder id(CharSequence key,
      CharSequence... keys);

  MatchAreaFootballSummaryLineUpViewModelBuilder id(Number... ids);

  /**
   * Unlike the compat model, this builder takes a coach entry and has no team id setter.
   */
  MatchAreaFootballSummaryLineUpViewModelBuilder onLineUp(FootballLineUp onLineUp);

  MatchAreaFootballSummaryLineUpViewModelBuilder onTeamCoachEntry(TeamCoachEntry onTeamCoachEntry);

  /**
   * The listeners are typed to MatchAreaFootballSummaryLineUpViewModel_ and
   * MatchAreaFootballSummaryLineUpView, not to the compat pair.
   */
  MatchAreaFootballSummaryLineUpViewModelBuilder onBind(
      OnModelBoundListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> listener
  );

  MatchAreaFootballSummaryLineUpViewModelBuilder onUnbind(
      OnModelUnboundListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> listener
  );

  MatchAreaFootballSummaryLineUpViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> listener
  );

  MatchAreaFootballSummaryLineUpViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> listener
  );

  MatchAreaFootballSummaryLineUpViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
