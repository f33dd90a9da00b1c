/*
 * An Epoxy model that builds a MatchAreaBasketVersusView in code, holds the list of versus
 * partials for it, and passes that list to the view when it binds. Callers set values through
 * chained setters, and each setter calls onMutation before it stores its value; the model is then
 * added to an EpoxyController, and addTo fails unless the partials list was set. When the model
 * rebinds over a previous model of the same class, the view gets the list again only if it differs
 * by equals. Four optional listeners are called from the bind, unbind and visibility hooks, and
 * equals and hashCode count only whether each listener is present.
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

import java.util.BitSet;
import java.util.List;

public class MatchAreaBasketVersusViewModel_ extends EpoxyModel<MatchAreaBasketVersusView> implements GeneratedModel<MatchAreaBasketVersusView>, MatchAreaBasketVersusViewModelBuilder {
  private OnModelBoundListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether onVersusPartials(List) has been called; addTo requires it and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The setter rejects null, so this is null only before the first set or after reset.
   */
  private List<VersusAdapter.VersusPartial> versusPartials;

  public MatchAreaBasketVersusViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The check runs after the base add and the debug validation, so a model with no partials
    // still throws IllegalStateException when it is added.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for onVersusPartials");
    }
  }

  @Override
  public MatchAreaBasketVersusView buildView(ViewGroup parent) {
    MatchAreaBasketVersusView v = new MatchAreaBasketVersusView(parent.getContext());
    // Full width with wrap-content height; MarginLayoutParams lets a parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MatchAreaBasketVersusView object,
      final int position) {
    // Throws if any setter ran between addTo and this bind, comparing against the state captured
    // when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MatchAreaBasketVersusView object) {
    super.bind(object);
    object.onVersusPartials(versusPartials);
  }

  @Override
  public void bind(MatchAreaBasketVersusView object, EpoxyModel previousModel) {
    // A null previous model, or one of another class, gets a full bind because there is nothing to
    // compare against.
    if (!(previousModel instanceof MatchAreaBasketVersusViewModel_)) {
      bind(object);
      return;
    }
    MatchAreaBasketVersusViewModel_ that = (MatchAreaBasketVersusViewModel_) previousModel;
    super.bind(object);
    // Null-safe list comparison: previous [a] and current [a, b] differ, so the view is updated;
    // equal lists skip the call and the view keeps the data it already has.
    if (versusPartials != null ? !versusPartials.equals(that.versusPartials) : that.versusPartials != null) {
      object.onVersusPartials(versusPartials);
    }
  }

  @Override
  public void handlePostBind(final MatchAreaBasketVersusView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the validation below, so a change it makes to this model is also
      // reported as a change during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchAreaBasketVersusViewModel_ onBind(
      OnModelBoundListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> listener) {
    // Each listener setter calls onMutation before storing, so the base model can flag changes
    // made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchAreaBasketVersusView object) {
    super.unbind(object);
    // The base unbind runs first; the listener is called only if one was set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchAreaBasketVersusViewModel_ onUnbind(
      OnModelUnboundListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchAreaBasketVersusView object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchAreaBasketVersusViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      MatchAreaBasketVersusView object) {
    // All four visibility values are passed to the listener before the base class handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchAreaBasketVersusViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaBasketVersusViewModel_, MatchAreaBasketVersusView> listener
      ) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ onVersusPartials(
      List<VersusAdapter.VersusPartial> onVersusPartials) {
    // Null is rejected before bit 0 is set, so a failed call leaves the required attribute
    // unassigned and addTo still throws.
    if (onVersusPartials == null) {
      throw new IllegalArgumentException("onVersusPartials cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.versusPartials = onVersusPartials;
    return this;
  }

  /**
   * Plain getter; it returns the stored list itself, which is null until it is set.
   */
  public List<VersusAdapter.VersusPartial> onVersusPartials() {
    return versusPartials;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ id(long id) {
    // Each id overload delegates to the base model and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MatchAreaBasketVersusViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // For the same reason, there is no default layout to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row, for example 3 of 3 spans in a three-column grid.
    return totalSpanCount;
  }

  @Override
  public MatchAreaBasketVersusViewModel_ reset() {
    // Reset returns the model to its unset state: listeners, the required-attribute bit and the
    // list are cleared before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.versusPartials = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof MatchAreaBasketVersusViewModel_)) return false;
    if(!super.equals(o)) return false;
    MatchAreaBasketVersusViewModel_ that = (MatchAreaBasketVersusViewModel_) o;
    // Only the presence of each listener is compared, so two models whose listeners differ but are
    // both non-null are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Same null-safe rule as the rebind check, so equal lists give equal models.
    if (versusPartials != null ? !versusPartials.equals(that.versusPartials) : that.versusPartials != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only test in equals, so equal models hash
    // equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (versusPartials != null ? versusPartials.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the partials list is shown here; the base model adds its own fields after the closing
    // brace.
    return "MatchAreaBasketVersusViewModel_{" +
        "onVersusPartials_List=" + versusPartials +
        "}" + super.toString();
  }
}
