/*
 * Epoxy model that builds a MatchAreaFootballSummarySummaryView in code and feeds it two required
 * lists, one of CardEntry and one of SubstitutionEntry. The chained setters record which list was
 * assigned and call onMutation, addTo refuses a model missing either list, and bind pushes the
 * lists into the view. The two-argument bind pushes only the lists that differ from the previous
 * model's. Optional bound, unbound and visibility listeners are stored on the model and called
 * from the matching lifecycle hooks. equals and hashCode cover both lists but only whether each
 * listener is present.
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
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.CardEntry;
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.SubstitutionEntry;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify! */
public class MatchAreaFootballSummarySummaryViewModel_ extends EpoxyModel<MatchAreaFootballSummarySummaryView> implements GeneratedModel<MatchAreaFootballSummarySummaryView>, MatchAreaFootballSummarySummaryViewModelBuilder {
  private OnModelBoundListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by onCards and bit 1 by onSubstitutions; addTo reads them and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Stays null until onCards is called and again after reset, because the setter rejects null.
   */
  private List<CardEntry> onCards_List;
  private List<SubstitutionEntry> onSubstitutions_List;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-list checks below run after the model has been passed to the controller, so a
    // model missing a list still throws from this call.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // An empty list passes this check; only a setter that was never called fails it.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for onCards");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for onSubstitutions");
    }
  }

  @Override
  public MatchAreaFootballSummarySummaryView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource, which is why layout
    // and getDefaultLayout throw.
    MatchAreaFootballSummarySummaryView v = new MatchAreaFootballSummarySummaryView(parent.getContext());
    // Full parent width and content height, matching getSpanSize, which also takes the whole row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final MatchAreaFootballSummarySummaryView object,
      final int position) {
    // Any setter called between addTo and this bind changes what the model was added with, and
    // this check throws with that message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MatchAreaFootballSummarySummaryView object) {
    super.bind(object);
    // A full bind always pushes both lists, even when they are empty.
    object.onCards(onCards_List);
    object.onSubstitutions(onSubstitutions_List);
  }

  @Override
  public void bind(MatchAreaFootballSummarySummaryView object,
      EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every list is pushed as
    // in a full bind.
    if (!(previousModel instanceof MatchAreaFootballSummarySummaryViewModel_)) {
      bind(object);
      return;
    }
    MatchAreaFootballSummarySummaryViewModel_ that = (MatchAreaFootballSummarySummaryViewModel_) previousModel;
    super.bind(object);
    // A list is pushed only when it is unequal to the previous model's, and two null lists count
    // as equal. For example, with equal card lists and a new substitution list, only
    // onSubstitutions reaches the view.
    if ((onCards_List != null ? !onCards_List.equals(that.onCards_List) : that.onCards_List != null)) {
      object.onCards(onCards_List);
    }
    if ((onSubstitutions_List != null ? !onSubstitutions_List.equals(that.onSubstitutions_List) : that.onSubstitutions_List != null)) {
      object.onSubstitutions(onSubstitutions_List);
    }
  }

  @Override
  public void handlePostBind(MatchAreaFootballSummarySummaryView object, int position) {
    // The listener runs before the validation, so a listener that changes this model makes the
    // check below throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ onBind(
      OnModelBoundListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> listener) {
    // onMutation runs before the field changes, so the base class sees the change while the old
    // listener is still set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchAreaFootballSummarySummaryView object) {
    // The base unbind runs first, and the unbound listener then gets the view afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ onUnbind(
      OnModelUnboundListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MatchAreaFootballSummarySummaryView object) {
    // The listener is told about the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchAreaFootballSummarySummaryView object) {
    // The listener gets the same percentages and pixel sizes in its own argument order: model,
    // view, height percent, width percent, height, width.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballSummarySummaryViewModel_, MatchAreaFootballSummarySummaryView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ onCards(List<CardEntry> onCards) {
    // Null is rejected before the bit is set, so a set bit always means a real list was stored.
    if (onCards == null) {
      throw new IllegalArgumentException("onCards cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    // The caller's list is stored as given. The diffing bind and equals call its equals method, so
    // changing the list in place afterwards is not seen as a change to the model.
    this.onCards_List = onCards;
    return this;
  }

  public List<CardEntry> onCards() {
    return this.onCards_List;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ onSubstitutions(
      List<SubstitutionEntry> onSubstitutions) {
    // The same null rule as onCards, tracked by bit 1 instead of bit 0.
    if (onSubstitutions == null) {
      throw new IllegalArgumentException("onSubstitutions cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onSubstitutions_List = onSubstitutions;
    return this;
  }

  public List<SubstitutionEntry> onSubstitutions() {
    return this.onSubstitutions_List;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ layout(int layoutRes) {
    // Always throws, whatever resource id is passed, because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MatchAreaFootballSummarySummaryViewModel_ reset() {
    // Everything is cleared, including both bits, so both lists must be set again before the next
    // addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onCards_List = null;
    onSubstitutions_List = null;
    // The base reset runs last, after this model's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MatchAreaFootballSummarySummaryViewModel_)) return false;
    if (!super.equals(o)) return false;
    MatchAreaFootballSummarySummaryViewModel_ that = (MatchAreaFootballSummarySummaryViewModel_) o;
    // Listeners are compared only by whether they are present. Replacing one listener with another
    // therefore leaves two models equal, and no rebind is triggered.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Lists are compared with equals, so two separate lists with the same entries make equal
    // models.
    if ((onCards_List != null ? !onCards_List.equals(that.onCards_List) : that.onCards_List != null)) return false;
    if ((onSubstitutions_List != null ? !onSubstitutions_List.equals(that.onSubstitutions_List) : that.onSubstitutions_List != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0 here, which keeps hashCode consistent with equals counting
    // only listener presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each field is folded in with the usual 31 multiplier. A null list adds 0, the same as an
    // absent listener.
    result = 31 * result + (onCards_List != null ? onCards_List.hashCode() : 0);
    result = 31 * result + (onSubstitutions_List != null ? onSubstitutions_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two lists are printed, followed by the base class text; listeners are left out.
    return "MatchAreaFootballSummarySummaryViewModel_{" +
        "onCards_List=" + onCards_List +
        ", onSubstitutions_List=" + onSubstitutions_List +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the full row. In a 3-span grid it returns 3, whatever the position or
    // item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
