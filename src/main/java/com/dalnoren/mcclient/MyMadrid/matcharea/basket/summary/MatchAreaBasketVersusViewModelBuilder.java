package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.List;

/**
 * Builder for {@link MatchAreaBasketVersusViewModel_}.
 */
@EpoxyBuildScope
public interface MatchAreaBasketVersusViewModelBuilder {

  /**
   * @param id The id to be set on this model. See {@link EpoxyModel#id(long)} for more information.
   */
  MatchAreaBasketVersusViewModelBuilder id(long id);

  /**
   * @param id    The id to be set on this model. See {@link EpoxyModel#id(long)}  for more
   *              information.
   * @param other Other ids to combine into this hash.
   */
  MatchAreaBasketVersusViewModelBuilder id(long id, long other);

  /**
   * @param key The id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *            information.
   */
  MatchAreaBasketVersusViewModelBuilder id(CharSequence key);

  /**
   * @param key    The id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *               information.
   * @param others Other ids to combine into this hash.
   */
  MatchAreaBasketVersusViewModelBuilder id(CharSequence key, CharSequence... others);

  /**
   * @param key    The id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *               information.
   * @param secondKey The second id to be set on this model. See {@link EpoxyModel#id(CharSequence)} for more
   *               information.
   */
  MatchAreaBasketVersusViewModelBuilder id(CharSequence key, long secondKey);

  /**
   * @param keys A set of values that will be combined into a single id for this model.
   */
  MatchAreaBasketVersusViewModelBuilder id(Number... keys);

  MatchAreaBasketVersusViewModelBuilder onBind(
      OnModelBoundListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> listener);

  MatchAreaBasketVersusViewModelBuilder onUnbind(
      OnModelUnboundListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> listener);

  MatchAreaBasketVersusViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> listener);

  MatchAreaBasketVersusViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> listener);

  /**
   * @param spanSizeCallback A callback to return a dynamic span size for this model when in a grid layout.
   */
  MatchAreaBasketVersusViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MatchAreaBasketVersusViewModelBuilder onVersusPartials(List<VersusAdapter.VersusPartial> versusPartials);

}
