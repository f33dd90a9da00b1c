/*
 * Epoxy model for a shoot-out summary row: it creates the view in code, holds one required list of
 * penalty shot entries, and hands that list to the view when it binds. Each setter calls
 * onMutation, so the base model can notice changes made after addTo; handlePreBind and
 * handlePostBind then check that nothing changed since the model was added. The controller calls
 * addTo, then buildView for new views, then a bind method, then handlePostBind. The equals and
 * hashCode methods compare list contents but only whether each listener is present, and they
 * decide whether a row counts as changed.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.PenaltyShotEntry;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify!
 */
public class MatchAreaFootballShootOutsSummaryViewModel_ extends EpoxyModel<MatchAreaFootballShootOutsSummaryView> implements GeneratedModel<MatchAreaFootballShootOutsSummaryView>, MatchAreaFootballShootOutsSummaryViewModelBuilder {
  /**
   * Bit 0 records that onShootOuts(List) was called; addTo requires it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  private OnModelBoundListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Never null once set, because the setter rejects null; it is null only before the first set or
   * after reset.
   */
  private List<PenaltyShotEntry> onShootOuts_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Throws if onShootOuts was never called, for example on a freshly reset model.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for onShootOuts");
    }
  }

  @Override
  public MatchAreaFootballShootOutsSummaryView buildView(ViewGroup parent) {
    MatchAreaFootballShootOutsSummaryView view = new MatchAreaFootballShootOutsSummaryView(parent.getContext());
    // Each view spans the parent's full width and sizes its height to its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MatchAreaFootballShootOutsSummaryView object, final int position) {
    // Throws if a setter ran between addTo and this bind, since the model's recorded state would
    // no longer match.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MatchAreaFootballShootOutsSummaryView object) {
    super.bind(object);
    // A full bind always pushes the list, even if the view already shows an equal one.
    object.onShootOuts(onShootOuts_List);
  }

  @Override
  public void bind(MatchAreaFootballShootOutsSummaryView object, EpoxyModel previousModel) {
    // With no comparable previous model, there is nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof MatchAreaFootballShootOutsSummaryViewModel_)) {
      bind(object);
      return;
    }
    MatchAreaFootballShootOutsSummaryViewModel_ that = (MatchAreaFootballShootOutsSummaryViewModel_) previousModel;
    super.bind(object);
    // Pushes the list only when exactly one side is null or the contents differ by equals; a new
    // [a, b] against an old [a, b] skips the call, while [a, b] against [a] makes it.
    if ((onShootOuts_List == null) != (that.onShootOuts_List == null)) {
      object.onShootOuts(onShootOuts_List);
    }
    else if (onShootOuts_List != null) {
       if (!onShootOuts_List.equals(that.onShootOuts_List)) {
          object.onShootOuts(onShootOuts_List);
       }
    }
  }

  @Override
  public void handlePostBind(MatchAreaFootballShootOutsSummaryView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the validation, so a listener that changes this model still
      // triggers the check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ onBind(
      OnModelBoundListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchAreaFootballShootOutsSummaryView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ onUnbind(
      OnModelUnboundListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MatchAreaFootballShootOutsSummaryView object) {
    // The registered listener is told first, then the base model handles the event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchAreaFootballShootOutsSummaryView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballShootOutsSummaryViewModel_, MatchAreaFootballShootOutsSummaryView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ onShootOuts(
      List<PenaltyShotEntry> onShootOuts) {
    // Rejecting null here keeps the required bit from ever marking a missing list as set.
    if (onShootOuts == null) {
      throw new IllegalArgumentException("onShootOuts cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onShootOuts_List = onShootOuts;
    return this;
  }

  public List<PenaltyShotEntry> onShootOuts() {
    return onShootOuts_List;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ layout(int arg0) {
    // There is no layout resource to swap, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row fills every span, whatever its position or the item count.
    return totalSpanCount;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public MatchAreaFootballShootOutsSummaryViewModel_ reset() {
    // After reset, onShootOuts must be called again before addTo or addTo throws.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onShootOuts_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MatchAreaFootballShootOutsSummaryViewModel_)) return false;
    if (!super.equals(o)) return false;
    MatchAreaFootballShootOutsSummaryViewModel_ that = (MatchAreaFootballShootOutsSummaryViewModel_) o;
    // Listeners count only by presence, so swapping one listener for another leaves two models
    // equal and causes no rebind.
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
    // Null lists equal only null lists; otherwise the list's own equals decides.
    if (onShootOuts_List != null ? !onShootOuts_List.equals(that.onShootOuts_List) : that.onShootOuts_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which checks presence only.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onShootOuts_List != null ? onShootOuts_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MatchAreaFootballShootOutsSummaryViewModel_{"
        + "onShootOuts_List=" + onShootOuts_List
        + "}"
        + super.toString();
  }
}
