package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayerStatsEntry;

/**
 * Builder for {@link MatchAreaBasketSummaryPlayersStatsViewModel_}.
 */
@EpoxyBuildScope
public interface MatchAreaBasketSummaryPlayersStatsViewModelBuilder {

  /**
   * @param id The id to be set on this model. See {@link EpoxyModel#id(long)} for more information.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder id(long id);

  /**
   * @param id    The id to be set on this model. See {@link EpoxyModel#id(long)}  for more
   *              information.
   * @param other Other ids to combine into this hash.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder id(long id, long other);

  /**
   * @param key The id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *            information.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder id(CharSequence key);

  /**
   * @param key    The id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *               information.
   * @param others Other ids to combine into this hash.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder id(CharSequence key, CharSequence... others);

  /**
   * @param key    The id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *               information.
   * @param secondKey The second id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *               information.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder id(CharSequence key, long secondKey);

  /**
   * @param keys A set of values that will be combined into a single id for this model.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder id(Number... keys);

  /**
   * The listener runs from handlePostBind, after the view has been bound. Like every setter here,
   * setting it calls onMutation, so set it before the model is added to a controller.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder onBind(
      OnModelBoundListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> listener);

  /**
   * The listener runs from unbind, after the base unbind. Equality looks only at whether a
   * listener is set, so swapping one for another leaves two models equal.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder onUnbind(
      OnModelUnboundListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> listener);

  /**
   * The listener gets the new state before the base class handles it.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> listener);

  /**
   * The listener gets the visible percentages and pixel sizes before the base class handles them.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> listener);

  /**
   * @param spanSizeCallback A callback to return a dynamic span size for this model when in a grid layout.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This value is required. A null throws at once, and addTo throws if it was never set.
   */
  MatchAreaBasketSummaryPlayersStatsViewModelBuilder onPlayersStats(BasketPlayerStatsEntry onPlayersStats);

}
