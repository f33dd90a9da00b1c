/*
 * Wraps a MatchAreaFootballSummaryLineUpCompatView as an Epoxy RecyclerView model that builds the
 * view in code, holds a team id string and a FootballLineUp, and pushes both onto the view when it
 * is bound. Callers set both values through the chained setters before adding the model to an
 * EpoxyController, and addTo throws if either is missing. A two-bit set records which values were
 * assigned. Every setter calls onMutation before changing state, so Epoxy can catch edits made
 * after the model was added. equals and hashCode cover both values and whether each listener is
 * present, which is what Epoxy diffing compares.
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
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUp;

import java.util.BitSet;

public class MatchAreaFootballSummaryLineUpCompatViewModel_ extends EpoxyModel<MatchAreaFootballSummaryLineUpCompatView> implements GeneratedModel<MatchAreaFootballSummaryLineUpCompatView>, MatchAreaFootballSummaryLineUpCompatViewModelBuilder {
  private OnModelBoundListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by rmTeamId(String) and bit 1 by onLineUp(FootballLineUp); only reset clears
   * them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private String rmTeamId_String;
  private FootballLineUp onLineUp_FootballLineUp;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first, then checks the required values. onLineUp is checked
    // before the team id, so when both are missing the exception names onLineUp.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for onLineUp");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setRmTeamId");
    }
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatView buildView(ViewGroup parent) {
    // The view is created in code with the parent's full width and a height that follows its
    // content. Because there is no layout resource, layout(int) and getDefaultLayout throw.
    MatchAreaFootballSummaryLineUpCompatView v = new MatchAreaFootballSummaryLineUpCompatView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MatchAreaFootballSummaryLineUpCompatView object, final int position) {
    // Epoxy fails here if the model's state differs from what it was when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MatchAreaFootballSummaryLineUpCompatView object) {
    super.bind(object);
    // A full bind always sets the lineup first, then the team id.
    object.onLineUp(onLineUp_FootballLineUp);
    object.setRmTeamId(rmTeamId_String);
  }

  /**
   * Bind the new data to the currently shown view. We can use the old item to set up efficient transitions
   */
  @Override
  public void bind(MatchAreaFootballSummaryLineUpCompatView object, EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof and gets a full bind. Otherwise
    // each value is pushed only if it differs by equals, with two nulls counting as equal. For
    // example, if the lineup is the same but the team id changes from "a" to "b", only setRmTeamId
    // runs.
    if (!(previousModel instanceof MatchAreaFootballSummaryLineUpCompatViewModel_)) {
      bind(object);
      return;
    }

    MatchAreaFootballSummaryLineUpCompatViewModel_ that = (MatchAreaFootballSummaryLineUpCompatViewModel_) previousModel;
    super.bind(object);
    if ((onLineUp_FootballLineUp != null ? !onLineUp_FootballLineUp.equals(that.onLineUp_FootballLineUp) : that.onLineUp_FootballLineUp != null)) {
      object.onLineUp(onLineUp_FootballLineUp);
    }
    if ((rmTeamId_String != null ? !rmTeamId_String.equals(that.rmTeamId_String) : that.rmTeamId_String != null)) {
      object.setRmTeamId(rmTeamId_String);
    }
  }

  @Override
  public void handlePostBind(final MatchAreaFootballSummaryLineUpCompatView object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model
    // makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ onBind(
      OnModelBoundListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> listener) {
    // onMutation lets Epoxy reject the change if the model is already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchAreaFootballSummaryLineUpCompatView object) {
    // The superclass unbind runs before the listener, the reverse of the visibility callbacks
    // below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ onUnbind(
      OnModelUnboundListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MatchAreaFootballSummaryLineUpCompatView object) {
    // The listener runs before the superclass handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      MatchAreaFootballSummaryLineUpCompatView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballSummaryLineUpCompatViewModel_, MatchAreaFootballSummaryLineUpCompatView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ rmTeamId(String rmTeamId) {
    // A null value is rejected before the bit is set, so a failed call leaves the model as it was.
    if (rmTeamId == null) {
      throw new IllegalArgumentException("rmTeamId cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.rmTeamId_String = rmTeamId;
    return this;
  }

  /**
   * Returns null until rmTeamId(String) is called, and again after reset.
   */
  public String rmTeamId() {
    return rmTeamId_String;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ onLineUp(FootballLineUp onLineUp) {
    if (onLineUp == null) {
      throw new IllegalArgumentException("onLineUp cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onLineUp_FootballLineUp = onLineUp;
    return this;
  }

  public FootballLineUp onLineUp() {
    return onLineUp_FootballLineUp;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type so chained calls
    // keep this class.
    super.id(id);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ layout(int layoutRes) {
    // Always throws, because the view is built in buildView rather than inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MatchAreaFootballSummaryLineUpCompatViewModel_ reset() {
    // Clears the listeners, both values and the assigned bits. After a reset, addTo throws until
    // both values are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    rmTeamId_String = null;
    onLineUp_FootballLineUp = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MatchAreaFootballSummaryLineUpCompatViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MatchAreaFootballSummaryLineUpCompatViewModel_ that = (MatchAreaFootballSummaryLineUpCompatViewModel_) o;
    // Listeners are compared only by whether they are null. Two models with different non-null
    // listeners of the same kind still compare equal.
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
    if ((rmTeamId_String != null ? !rmTeamId_String.equals(that.rmTeamId_String) : that.rmTeamId_String != null)) {
      return false;
    }
    if ((onLineUp_FootballLineUp != null ? !onLineUp_FootballLineUp.equals(that.onLineUp_FootballLineUp) : that.onLineUp_FootballLineUp != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener contributes 1 if present and 0 if not, and the values
    // contribute their own hash codes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rmTeamId_String != null ? rmTeamId_String.hashCode() : 0);
    result = 31 * result + (onLineUp_FootballLineUp != null ? onLineUp_FootballLineUp.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text.
    return "MatchAreaFootballSummaryLineUpCompatViewModel_{" +
        "rmTeamId_String=" + rmTeamId_String +
        ", onLineUp_FootballLineUp=" + onLineUp_FootballLineUp +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns its first argument unchanged, whatever the position.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 replaces one derived from a layout, since no layout resource exists.
    return 0;
  }
}
