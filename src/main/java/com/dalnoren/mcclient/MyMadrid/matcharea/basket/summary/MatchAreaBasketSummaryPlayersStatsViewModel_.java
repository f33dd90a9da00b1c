/*
 * Wraps one BasketPlayerStatsEntry as an Epoxy list model that creates a
 * MatchAreaBasketSummaryPlayersStatsView in code and passes the entry to it. Callers set the entry
 * and optional lifecycle listeners through chained builder methods, each of which calls onMutation
 * before storing its value. addTo then rejects the model if the entry was never set. On bind the
 * entry goes to the view's onPlayersStats, and when the previous model is of this class the call
 * is skipped if both entries are equal. equals and hashCode cover the entry and only whether each
 * listener is set, so diffing and change checks depend on those values.
 */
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
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayerStatsEntry;

import java.util.BitSet;

/**
 * Epoxy model for a programmatically created {@link MatchAreaBasketSummaryPlayersStatsView}.
 */
public class MatchAreaBasketSummaryPlayersStatsViewModel_ extends EpoxyModel<MatchAreaBasketSummaryPlayersStatsView> implements GeneratedModel<MatchAreaBasketSummaryPlayersStatsView>, MatchAreaBasketSummaryPlayersStatsViewModelBuilder {
  private OnModelBoundListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per required attribute: bit 0 records that onPlayersStats succeeded, and addTo checks
   * this bit rather than the entry field.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The entry handed to the view; it is null only before onPlayersStats succeeds or after reset.
   */
  private BasketPlayerStatsEntry onPlayersStats_BasketPlayerStatsEntry;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for onPlayersStats");
    }
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsView buildView(ViewGroup parent) {
    // The view takes its context from the parent and gets full-width, content-height margin
    // params; no layout resource is involved, which is why layout and getDefaultLayout throw.
    MatchAreaBasketSummaryPlayersStatsView v = new MatchAreaBasketSummaryPlayersStatsView ( parent.getContext() );
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MatchAreaBasketSummaryPlayersStatsView view, final int position) {
    // Compares the model's current state with the state captured when it was added, so a setter
    // called in between fails here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MatchAreaBasketSummaryPlayersStatsView object) {
    super.bind(object);
    // The full bind always passes the entry, whether or not the view already shows an equal one.
    object.onPlayersStats(onPlayersStats_BasketPlayerStatsEntry);

  }

  @Override
  public void bind(final MatchAreaBasketSummaryPlayersStatsView object, EpoxyModel previousModel) {
    // A null previous model, or one of another class, cannot be compared field by field, so this
    // falls back to the full bind.
    if (!(previousModel instanceof MatchAreaBasketSummaryPlayersStatsViewModel_)) {
      bind(object);
      return;
    }
    MatchAreaBasketSummaryPlayersStatsViewModel_ that = (MatchAreaBasketSummaryPlayersStatsViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality test: old entry A and new entry equal to A skip the call, while old
    // null and new A, or old A and new B, push the new entry. super.bind has already run in either
    // case.
    if ((onPlayersStats_BasketPlayerStatsEntry != null ? !onPlayersStats_BasketPlayerStatsEntry.equals(that.onPlayersStats_BasketPlayerStatsEntry) : that.onPlayersStats_BasketPlayerStatsEntry != null)) {
      object.onPlayersStats(onPlayersStats_BasketPlayerStatsEntry);
    }
  }

  @Override
  public void handlePostBind(final MatchAreaBasketSummaryPlayersStatsView object, int position) {
    // The bound listener runs after binding, and the state check that follows catches a listener
    // that changed the model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ onBind(
      OnModelBoundListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> listener) {
    // onMutation comes before the assignment so a change made after the model was added can be
    // detected; every listener setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchAreaBasketSummaryPlayersStatsView object) {
    // Base unbind handling runs first, then the optional unbound listener receives this model and
    // the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ onUnbind(
      OnModelUnboundListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchAreaBasketSummaryPlayersStatsView object) {
    // The listener sees the new visibility state before the base class handles it;
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchAreaBasketSummaryPlayersStatsView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaBasketSummaryPlayersStatsViewModel_, MatchAreaBasketSummaryPlayersStatsView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ onPlayersStats(
      BasketPlayerStatsEntry onPlayersStats) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unassigned and addTo
    // still throws.
    if (onPlayersStats == null) {
      throw new IllegalArgumentException("onPlayersStats cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onPlayersStats_BasketPlayerStatsEntry = onPlayersStats;
    return this;
  }

  /**
   * Returns the stored entry without checks, so it yields null if the entry was never set or the
   * model was reset.
   */
  public BasketPlayerStatsEntry onPlayersStats() {
    return onPlayersStats_BasketPlayerStatsEntry;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ layout(int layoutRes) {
    // Rejects any layout value because the view is built in buildView; this also covers a layout
    // call made through the base type.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() { return 0; }

  @Override
  public MatchAreaBasketSummaryPlayersStatsViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onPlayersStats_BasketPlayerStatsEntry = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Base model state is compared first; listeners then count only by presence, so two models
    // with different non-null bound listeners still compare equal if their entries match.
    if (!(o instanceof MatchAreaBasketSummaryPlayersStatsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MatchAreaBasketSummaryPlayersStatsViewModel_ that = (MatchAreaBasketSummaryPlayersStatsViewModel_) o;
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
    if ((onPlayersStats_BasketPlayerStatsEntry != null ? !onPlayersStats_BasketPlayerStatsEntry.equals(that.onPlayersStats_BasketPlayerStatsEntry) : that.onPlayersStats_BasketPlayerStatsEntry != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike. Each listener adds 1 or 0 before further
    // multiplications: with only the bound listener set and a null entry, the result exceeds the
    // no-listener result by 31^4 = 923521, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onPlayersStats_BasketPlayerStatsEntry != null ? onPlayersStats_BasketPlayerStatsEntry.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the entry and the base model's own text appear; listeners are left out.
    return "MatchAreaBasketSummaryPlayersStatsViewModel_{" +
        "onPlayersStats_BasketPlayerStatsEntry=" + onPlayersStats_BasketPlayerStatsEntry +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model spans every column of a grid, ignoring position and itemCount; in a grid of 3
    // spans it returns 3.
    return totalSpanCount;
  }
}
