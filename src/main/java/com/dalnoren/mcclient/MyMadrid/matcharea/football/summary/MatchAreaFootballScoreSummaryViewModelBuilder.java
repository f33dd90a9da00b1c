/*
 * Declares the chainable setters for a score summary list model: a choice of id forms, the list of
 * score entries to show, four lifecycle and visibility listeners, and a span size override. Each
 * setter returns the builder, so calls can be strung together before the model is added to a
 * controller.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.ScoreEntry;

import java.util.List;

@EpoxyBuildScope
public interface MatchAreaFootballScoreSummaryViewModelBuilder {
  /**
   * The id overloads give the model its identity in the list; the forms differ only in whether the
   * key is numbers, text or a mix of the two.
   */
  MatchAreaFootballScoreSummaryViewModelBuilder id(long id);

  MatchAreaFootballScoreSummaryViewModelBuilder id(long id, long id2);

  MatchAreaFootballScoreSummaryViewModelBuilder id(CharSequence key);

  MatchAreaFootballScoreSummaryViewModelBuilder id(CharSequence key, long id2);

  MatchAreaFootballScoreSummaryViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MatchAreaFootballScoreSummaryViewModelBuilder id(Number... ids);

  /**
   * The score entries are required: the implementing model rejects null here and fails in addTo if
   * this was never called.
   */
  MatchAreaFootballScoreSummaryViewModelBuilder onScore(List<ScoreEntry> onScore);

  MatchAreaFootballScoreSummaryViewModelBuilder onBind(
      OnModelBoundListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> listener
  );

  MatchAreaFootballScoreSummaryViewModelBuilder onUnbind(
      OnModelUnboundListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> listener
  );

  MatchAreaFootballScoreSummaryViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> listener
  );

  MatchAreaFootballScoreSummaryViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> listener
  );

  MatchAreaFootballScoreSummaryViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
