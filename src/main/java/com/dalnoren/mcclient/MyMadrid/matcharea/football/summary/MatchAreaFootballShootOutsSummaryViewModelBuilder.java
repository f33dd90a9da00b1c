/*
 * Declares the chainable setters for a penalty shoot-out summary list model: id forms, the list of
 * penalty shot entries, bound, unbound and visibility listeners, and a span size override. Every
 * setter returns the builder, so a model can be set up in one chain before it is added to a
 * controller, and @EpoxyBuildScope marks the interface as a builder scope for Epoxy's model
 * building.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.PenaltyShotEntry;

import java.util.List;

@EpoxyBuildScope
public interface MatchAreaFootballShootOutsSummaryViewModelBuilder {
  /**
   * Only one id form is needed; the overloads accept numbers, text, or text with extra keys.
   */
  MatchAreaFootballShootOutsSummaryViewModelBuilder id(long id);

  MatchAreaFootballShootOutsSummaryViewModelBuilder id(long id, long id2);

  MatchAreaFootballShootOutsSummaryViewModelBuilder id(CharSequence key);

  MatchAreaFootballShootOutsSummaryViewModelBuilder id(CharSequence key, long id2);

  MatchAreaFootballShootOutsSummaryViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MatchAreaFootballShootOutsSummaryViewModelBuilder id(Number... ids);

  /**
   * Sets the penalty shot entries the model carries.
   */
  MatchAreaFootballShootOutsSummaryViewModelBuilder onShootOuts(List<PenaltyShotEntry> onShootOuts);

  MatchAreaFootballShootOutsSummaryViewModelBuilder onBind(
      OnModelBoundListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> listener
  );

  MatchAreaFootballShootOutsSummaryViewModelBuilder onUnbind(
      OnModelUnboundListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> listener
  );

  MatchAreaFootballShootOutsSummaryViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> listener
  );

  MatchAreaFootballShootOutsSummaryViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> listener
  );

  /**
   * Lets the caller set the grid span instead of the model's own span size.
   */
  MatchAreaFootballShootOutsSummaryViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
