/*
 * Declares the chained setters a caller uses to configure a summary list item holding substitution
 * and card lists, plus its id, listeners and span override. Every method returns the builder
 * itself, so calls can be strung together, and @EpoxyBuildScope limits which builder's methods are
 * reachable inside nested build lambdas.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardEntry;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.SubstitutionEntry;

import java.util.List;

@EpoxyBuildScope
public interface MatchAreaFootballSummarySummaryViewModelBuilder {
  MatchAreaFootballSummarySummaryViewModelBuilder id(long id);

  MatchAreaFootballSummarySummaryViewModelBuilder id(Number... ids);

  MatchAreaFootballSummarySummaryViewModelBuilder id(long key1, long key2);

  MatchAreaFootballSummarySummaryViewModelBuilder id(CharSequence key);

  MatchAreaFootballSummarySummaryViewModelBuilder id(CharSequence key1, CharSequence... keys2);

  MatchAreaFootballSummarySummaryViewModelBuilder id(CharSequence key, long id);

  /**
   * Supplies the substitution entries the summary item shows.
   */
  MatchAreaFootballSummarySummaryViewModelBuilder onSubstitutions(
      List<SubstitutionEntry> onSubstitutions);

  MatchAreaFootballSummarySummaryViewModelBuilder onCards(List<CardEntry> onCards);

  /**
   * The listener is typed to the concrete summary model and view, so it receives them without
   * casts.
   */
  MatchAreaFootballSummarySummaryViewModelBuilder onBind(
      OnModelBoundListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> onModelBoundListener);

  MatchAreaFootballSummarySummaryViewModelBuilder onUnbind(
      OnModelUnboundListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> onModelUnboundListener);

  MatchAreaFootballSummarySummaryViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> onModelVisibilityStateChangedListener);

  MatchAreaFootballSummarySummaryViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> onModelVisibilityChangedListener);

  /**
   * Lets a callback decide how many grid spans the item takes instead of the model's own span
   * size.
   */
  MatchAreaFootballSummarySummaryViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
