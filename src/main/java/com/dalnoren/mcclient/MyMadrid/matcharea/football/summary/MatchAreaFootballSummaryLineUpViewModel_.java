/*
 * Builds and binds an Epoxy list item that shows a team's line-up and coach in a
 * MatchAreaFootballSummaryLineUpView created in code. Callers set a FootballLineUp and a
 * TeamCoachEntry through chained setters, each recorded in a bit set, and addTo refuses the model
 * unless both are set. On bind both values go to the view; when a previous model of this type is
 * given, only values that differ are pushed. Optional bound, unbound and visibility listeners run
 * at those points, and equals and hashCode look at the data values and at which listeners are
 * present.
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
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.TeamCoachEntry;

import java.util.BitSet;

public class MatchAreaFootballSummaryLineUpViewModel_ extends EpoxyModel<MatchAreaFootballSummaryLineUpView> implements GeneratedModel<MatchAreaFootballSummaryLineUpView>, MatchAreaFootballSummaryLineUpViewModelBuilder {
  private OnModelBoundListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that onLineUp was set and bit 1 marks onTeamCoachEntry; setters set them, reset
   * clears them and addTo reads them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private FootballLineUp onLineUp_FootballLineUp;
  private TeamCoachEntry onTeamCoachEntry_TeamCoachEntry;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value checks run after the base add, so a model missing a value throws
    // IllegalStateException; the coach entry is checked first, so with neither set the message
    // names onTeamCoachEntry.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for onTeamCoachEntry");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for onLineUp");
    }
  }

  @Override
  public MatchAreaFootballSummaryLineUpView buildView(ViewGroup parent) {
    // The view is made in code with full parent width and content height, with no layout resource,
    // which is why layout and getDefaultLayout throw.
    MatchAreaFootballSummaryLineUpView v = new MatchAreaFootballSummaryLineUpView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MatchAreaFootballSummaryLineUpView object, final int position) {
    // Fails if the model's state differs from its state when it was added to the controller,
    // catching setter calls made in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MatchAreaFootballSummaryLineUpView object) {
    super.bind(object);
    // The coach entry is pushed before the line-up here and in the diffing bind, so the view
    // always sees the same order.
    object.onTeamCoachEntry(onTeamCoachEntry_TeamCoachEntry);
    object.onLineUp(onLineUp_FootballLineUp);
  }

  @Override
  public void bind(MatchAreaFootballSummaryLineUpView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so every value is pushed.
    if (!(previousModel instanceof MatchAreaFootballSummaryLineUpViewModel_)) {
      bind(object);
      return;
    }
    MatchAreaFootballSummaryLineUpViewModel_ that = (MatchAreaFootballSummaryLineUpViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: a value is pushed only when it differs from the previous model's. For
    // example, if the line-up is equal but the coach entry changed, only onTeamCoachEntry is
    // called on the view.
    if ((onTeamCoachEntry_TeamCoachEntry != null ? !onTeamCoachEntry_TeamCoachEntry.equals(that.onTeamCoachEntry_TeamCoachEntry) : that.onTeamCoachEntry_TeamCoachEntry != null)) {
      object.onTeamCoachEntry(onTeamCoachEntry_TeamCoachEntry);
    }
    if ((onLineUp_FootballLineUp != null ? !onLineUp_FootballLineUp.equals(that.onLineUp_FootballLineUp) : that.onLineUp_FootballLineUp != null)) {
      object.onLineUp(onLineUp_FootballLineUp);
    }
  }

  @Override
  public void handlePostBind(final MatchAreaFootballSummaryLineUpView object, int position) {
    // The listener runs before the check, so a listener that changes the model during bind makes
    // the check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);;
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ onBind(OnModelBoundListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> listener) {
    // onMutation runs before the listener is stored, giving the base class a chance to reject
    // changes to a model already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchAreaFootballSummaryLineUpView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);;
    }
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ onUnbind(OnModelUnboundListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final MatchAreaFootballSummaryLineUpView object) {
    // The listener is told before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final MatchAreaFootballSummaryLineUpView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<MatchAreaFootballSummaryLineUpViewModel_, MatchAreaFootballSummaryLineUpView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ onLineUp(FootballLineUp onLineUp) {
    // Null is rejected, so a set bit always means a stored non-null value and bind never passes
    // null after a successful addTo.
    if (onLineUp == null) {
      throw new IllegalArgumentException("onLineUp cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onLineUp_FootballLineUp = onLineUp;
    return this;
  }

  /**
   * Returns null until the setter is called or after reset.
   */
  public FootballLineUp onLineUp() {
    return onLineUp_FootballLineUp;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ onTeamCoachEntry(TeamCoachEntry onTeamCoachEntry) {
    if (onTeamCoachEntry == null) {
      throw new IllegalArgumentException("onTeamCoachEntry cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onTeamCoachEntry_TeamCoachEntry = onTeamCoachEntry;
    return this;
  }

  public TeamCoachEntry onTeamCoachEntry() {
    return onTeamCoachEntry_TeamCoachEntry;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ layout(int layoutRes) {
    // Layout resources cannot be used because the view is built in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchAreaFootballSummaryLineUpViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the whole row; with 3 columns it returns 3 whatever the position.
    return totalSpanCount;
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
  public MatchAreaFootballSummaryLineUpViewModel_ reset() {
    // Clears the listeners, the assigned bits and both values, so addTo throws again until both
    // values are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onLineUp_FootballLineUp = null;
    onTeamCoachEntry_TeamCoachEntry = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MatchAreaFootballSummaryLineUpViewModel_)) return false;
    if (!super.equals(o)) return false;
    MatchAreaFootballSummaryLineUpViewModel_ that = (MatchAreaFootballSummaryLineUpViewModel_) o;
    // Listeners count only by presence, so two models with different non-null bound listeners
    // still compare equal.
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
    if (onLineUp_FootballLineUp != null ? !onLineUp_FootballLineUp.equals(that.onLineUp_FootballLineUp) : that.onLineUp_FootballLineUp != null) {
      return false;
    }
    if (onTeamCoachEntry_TeamCoachEntry != null ? !onTeamCoachEntry_TeamCoachEntry.equals(that.onTeamCoachEntry_TeamCoachEntry) : that.onTeamCoachEntry_TeamCoachEntry != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if absent, matching equals so equal models hash the
    // same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onLineUp_FootballLineUp != null ? onLineUp_FootballLineUp.hashCode() : 0);
    result = 31 * result + (onTeamCoachEntry_TeamCoachEntry != null ? onTeamCoachEntry_TeamCoachEntry.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists both data values, then appends the base class text.
    return "MatchAreaFootballSummaryLineUpViewModel_{"
        + "onLineUp_FootballLineUp=" + onLineUp_FootballLineUp
        + ", onTeamCoachEntry_TeamCoachEntry=" + onTeamCoachEntry_TeamCoachEntry
        + "}"
        + super.toString();
  }
}
