/*
 * Describes one full-width Epoxy list item that shows a football match stats summary view, which
 * it builds in code rather than from a layout resource. A caller sets the required stats data,
 * plus optional ids and listeners, through chained setters and then adds the model to an
 * EpoxyController. addTo rejects a model whose stats data was never set. On bind the model pushes
 * its stats data into the view; when rebinding against an earlier model of the same class, it
 * pushes only if the data differs. equals and hashCode cover the data and which listeners are
 * present, so the controller can tell changed models apart.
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
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchStatsData;

import java.util.BitSet;

public class MatchAreaFootballStatsSummaryViewModel_ extends EpoxyModel<MatchAreaFootballStatsSummaryView> implements GeneratedModel<MatchAreaFootballStatsSummaryView>, MatchAreaFootballStatsSummaryViewModelBuilder {
  private OnModelBoundListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> onModelBoundListener;
  private OnModelUnboundListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> onModelVisibilityChangedListener;
  /**
   * Bit 0 records that onStatsData was given a value; reset clears it again.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  /**
   * Holds the data handed to the view on bind; it is null until onStatsData succeeds, and again
   * after reset.
   */
  private FootballMatchStatsData statsData;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the add calls, so a model without stats data throws
    // IllegalStateException every time it is added.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for onStatsData");
    }
  }

  @Override
  public MatchAreaFootballStatsSummaryView buildView(ViewGroup parent) {
    MatchAreaFootballStatsSummaryView v = new MatchAreaFootballStatsSummaryView(parent.getContext());
    // The view is made in code from the parent's context with MATCH_PARENT width and WRAP_CONTENT
    // height, which is why layout and getDefaultLayout throw.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MatchAreaFootballStatsSummaryView view,
      final int position) {
    // Compares the model's state with its state when it was added, and throws with this message if
    // a setter changed it in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MatchAreaFootballStatsSummaryView view) {
    super.bind(view);
    view.onStatsData(this.statsData);
  }

  @Override
  public void bind(MatchAreaFootballStatsSummaryView view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof MatchAreaFootballStatsSummaryViewModel_)) {
      bind(view);
      return;
    }
    MatchAreaFootballStatsSummaryViewModel_ that = (MatchAreaFootballStatsSummaryViewModel_) previousModel;
    super.bind(view);
    // Null-safe comparison: the view gets the new data only when it is not equal to the previous
    // model's data, so equal data objects, or both null, skip the view call.
    if ((statsData != null ? !statsData.equals(that.statsData) : that.statsData != null)) {
      view.onStatsData(this.statsData);
    }
  }

  @Override
  public void handlePostBind(MatchAreaFootballStatsSummaryView object, final int position) {
    // The bound listener runs before the state check, so the check also covers changes the
    // listener makes to this model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public MatchAreaFootballStatsSummaryViewModel_ onBind(
      OnModelBoundListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> listener) {
    // Every setter calls onMutation before storing its value, so Epoxy can detect edits to a model
    // after it was added.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(MatchAreaFootballStatsSummaryView view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  public MatchAreaFootballStatsSummaryViewModel_ onUnbind(
      OnModelUnboundListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchAreaFootballStatsSummaryView view) {
    // The listener sees the new state before the base class handles it; onVisibilityChanged keeps
    // the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public MatchAreaFootballStatsSummaryViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MatchAreaFootballStatsSummaryView view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  public MatchAreaFootballStatsSummaryViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballStatsSummaryViewModel_, MatchAreaFootballStatsSummaryView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  public MatchAreaFootballStatsSummaryViewModel_ onStatsData(FootballMatchStatsData statsData) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute unset and
    // addTo still throws.
    if (statsData == null) {
      throw new IllegalArgumentException("onStatsData cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.statsData = statsData;
    return this;
  }

  /**
   * Getter that shares the setter's name; it returns null before the setter has run or after
   * reset.
   */
  public FootballMatchStatsData onStatsData() {
    return statsData;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ id(long id) {
    // The id overloads only narrow the return type to this class, so chained calls keep access to
    // onStatsData and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ layout(int layoutRes) {
    // Any layout resource is refused because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MatchAreaFootballStatsSummaryViewModel_ reset() {
    // Returns every field to its unset state, including the required bit, so addTo throws again
    // until onStatsData is called.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.statsData = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Epoxy passes the grid's total span count as the first argument, so returning it makes the
    // item fill a whole row, e.g. 3 of 3 columns.
    return spanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MatchAreaFootballStatsSummaryViewModel_)) {return false;}
    if (!super.equals(o)) {return false;}
    MatchAreaFootballStatsSummaryViewModel_ that = (MatchAreaFootballStatsSummaryViewModel_) o;
    // Listeners are compared only by presence, not identity, so swapping one non-null listener for
    // another leaves two models equal, and the diff treats the model as unchanged.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((statsData != null ? !statsData.equals(that.statsData) : that.statsData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals, which checks only presence; e.g. a base hash h
    // with just the bound listener set gives 31*h+1 after this step.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (statsData != null ? statsData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MatchAreaFootballStatsSummaryViewModel_{"
        + "onStatsData_FootballMatchStatsData=" + statsData
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a constant 0, so the view type never comes from a layout lookup, which throws for
    // this model.
    return 0;
  }
}
