package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTeamStatsEntry;

/**
 * Builder for {@link MatchAreaBasketSummaryTeamStatsViewModel_}.
 */
@EpoxyBuildScope
public interface MatchAreaBasketSummaryTeamStatsViewModelBuilder {

  /**
   * @param id The id to be set on this model. See {@link EpoxyModel#id(long)} for more information.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder id(long id);

  /**
   * @param id    The id to be set on this model. See {@link EpoxyModel#id(long)}  for more
   *              information.
   * @param other Other ids to combine into this hash.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder id(long id, long other);

  /**
   * @param key The id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *            information.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder id(CharSequence key);

  /**
   * @param key    The id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *               information.
   * @param others Other ids to combine into this hash.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder id(CharSequence key, CharSequence... others);

  /**
   * @param key    The id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *               information.
   * @param secondKey The second id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *               information.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder id(CharSequence key, long secondKey);

  /**
   * @param keys A set of values that will be combined into a single id for this model.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder id(Number... keys);

  /**
   * The type parameters tie the listener to the team-stats model and view, so a players-stats
   * listener does not fit.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder onBind(
      OnModelBoundListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> listener);

  /**
   * Each setter returns this builder, so calls can be chained.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder onUnbind(
      OnModelUnboundListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> listener);

  /**
   * The visibility-state listener is typed to the team-stats view.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> listener);

  /**
   * The visibility listener is typed to the team-stats view.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> listener);

  /**
   * @param spanSizeCallback A callback to return a dynamic span size for this model when in a grid layout.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This is the only data setter. It takes a BasketTeamStatsEntry, so entries from the
   * players-stats builder do not fit.
   */
  MatchAreaBasketSummaryTeamStatsViewModelBuilder onBasketTeamStatsEntry(BasketTeamStatsEntry onBasketTeamStatsEntry);

}
