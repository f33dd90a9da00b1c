package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTeamStatsEntry;

import java.util.BitSet;

/**
 * Epoxy model for a programmatically created {@link MatchAreaBasketSummaryTeamStatsView}.
 */
public class MatchAreaBasketSummaryTeamStatsViewModel_ extends EpoxyModel<MatchAreaBasketSummaryTeamStatsView> implements GeneratedModel<MatchAreaBasketSummaryTeamStatsView>, MatchAreaBasketSummaryTeamStatsViewModelBuilder {
  private OnModelBoundListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether onBasketTeamStatsEntry has been set. addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Once set this is never null, because the setter rejects null. It is null only before the first
   * set or after reset.
   */
  private BasketTeamStatsEntry onBasketTeamStatsEntry_BasketTeamStatsEntry;

  /**
   * The required-value check runs after the model has already been added. A missing entry
   * therefore fails when the model is added, not later at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for onBasketTeamStatsEntry");
    }
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsView buildView(ViewGroup parent) {
    MatchAreaBasketSummaryTeamStatsView v = new MatchAreaBasketSummaryTeamStatsView ( parent.getContext() );
    // MarginLayoutParams lets a parent apply margins. The view spans the full width and its height
    // follows its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * This throws if any setter has run since addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MatchAreaBasketSummaryTeamStatsView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MatchAreaBasketSummaryTeamStatsView object) {
    super.bind(object);
    object.onBasketTeamStatsEntry(onBasketTeamStatsEntry_BasketTeamStatsEntry);

  }

  @Override
  public void bind(final MatchAreaBasketSummaryTeamStatsView object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare against, so the view gets a full
    // bind.
    if (!(previousModel instanceof MatchAreaBasketSummaryTeamStatsViewModel_)) {
      bind(object);
      return;
    }
    MatchAreaBasketSummaryTeamStatsViewModel_ that = (MatchAreaBasketSummaryTeamStatsViewModel_) previousModel;
    super.bind(object);
    // The entry is pushed only when it differs, by null-safe equals, from the previous model's
    // entry. If the entry's equals is identity, every new instance causes a rebind.
    if ((onBasketTeamStatsEntry_BasketTeamStatsEntry != null ? !onBasketTeamStatsEntry_BasketTeamStatsEntry.equals(that.onBasketTeamStatsEntry_BasketTeamStatsEntry) : that.onBasketTeamStatsEntry_BasketTeamStatsEntry != null)) {
      object.onBasketTeamStatsEntry(onBasketTeamStatsEntry_BasketTeamStatsEntry);
    }
  }

  /**
   * The bound listener runs before the check. A listener that changes this model therefore trips
   * the check.
   */
  @Override
  public void handlePostBind(final MatchAreaBasketSummaryTeamStatsView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ onBind(
      OnModelBoundListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchAreaBasketSummaryTeamStatsView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ onUnbind(
      OnModelUnboundListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener runs first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchAreaBasketSummaryTeamStatsView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchAreaBasketSummaryTeamStatsView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaBasketSummaryTeamStatsViewModel_, MatchAreaBasketSummaryTeamStatsView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is rejected before bit 0 is set, so a null call leaves the model unchanged.
   */
  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ onBasketTeamStatsEntry(
      BasketTeamStatsEntry onBasketTeamStatsEntry) {
    if (onBasketTeamStatsEntry == null) {
      throw new IllegalArgumentException("onBasketTeamStatsEntry cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onBasketTeamStatsEntry_BasketTeamStatsEntry = onBasketTeamStatsEntry;
    return this;
  }

  public BasketTeamStatsEntry onBasketTeamStatsEntry() {
    return onBasketTeamStatsEntry_BasketTeamStatsEntry;
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  /**
   * Views are built in code by buildView, so layout resources always throw.
   */
  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * This returns 0 rather than a layout id, because getDefaultLayout always throws.
   */
  @Override
  protected int getViewType() { return 0; }

  /**
   * This clears the listeners, bit 0 and the entry. The model needs a new entry before addTo will
   * pass again.
   */
  @Override
  public MatchAreaBasketSummaryTeamStatsViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onBasketTeamStatsEntry_BasketTeamStatsEntry = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only on whether they are set. Two models with different non-null
   * listeners of the same kind can still be equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MatchAreaBasketSummaryTeamStatsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MatchAreaBasketSummaryTeamStatsViewModel_ that = (MatchAreaBasketSummaryTeamStatsViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onBasketTeamStatsEntry_BasketTeamStatsEntry != null ? !onBasketTeamStatsEntry_BasketTeamStatsEntry.equals(that.onBasketTeamStatsEntry_BasketTeamStatsEntry) : that.onBasketTeamStatsEntry_BasketTeamStatsEntry != null)) {
      return false;
    }
    return true;
  }

  /**
   * This mirrors equals: each listener adds 1 or 0, and the entry adds its own hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBasketTeamStatsEntry_BasketTeamStatsEntry != null ? onBasketTeamStatsEntry_BasketTeamStatsEntry.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MatchAreaBasketSummaryTeamStatsViewModel_{" +
        "onBasketTeamStatsEntry_BasketTeamStatsEntry=" + onBasketTeamStatsEntry_BasketTeamStatsEntry +
        "}" + super.toString();
  }

  /**
   * The model always takes the whole row. In a four-column grid this returns 4.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
