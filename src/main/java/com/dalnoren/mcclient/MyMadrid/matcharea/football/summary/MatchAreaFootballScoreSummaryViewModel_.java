/*
 * Carries the score entries and optional listeners that a full-width score summary view needs, and
 * applies them to that view inside an Epoxy list. A controller sets the model up through the
 * chainable setters, addTo checks that the required list was given, and buildView creates the view
 * in code with no layout resource. On binding, the list is pushed to the view, or, when a previous
 * model of the same type is given, only if the list differs from that model's list; the pre- and
 * post-bind hooks check that the model did not change after being added. equals and hashCode cover
 * the list and only the presence of each listener.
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
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.ScoreEntry;

import java.util.BitSet;
import java.util.List;

public class MatchAreaFootballScoreSummaryViewModel_ extends EpoxyModel<MatchAreaFootballScoreSummaryView>
    implements GeneratedModel<MatchAreaFootballScoreSummaryView>, MatchAreaFootballScoreSummaryViewModelBuilder {
  /**
   * Optional callbacks; null means none is registered, and equals and hashCode look only at
   * whether each one is set.
   */
  private OnModelBoundListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set once onScore has been given a list; addTo reads it to require that value, and
   * reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Held as passed, without a copy, so later changes to the caller's list show up in this model
   * and in its equality checks.
   */
  private List<ScoreEntry> onScore_List;

  public MatchAreaFootballScoreSummaryViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-value check comes after the controller add and debug validation calls, so it
    // only runs once those have returned.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for onScore");
    }

  }

  @Override
  public MatchAreaFootballScoreSummaryView buildView(final ViewGroup parent) {
    // Built in code rather than inflated: full parent width, height fitted to content.
    MatchAreaFootballScoreSummaryView view = new MatchAreaFootballScoreSummaryView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MatchAreaFootballScoreSummaryView object, final int position) {
    // Reports the given message if the model's state differs from when it was added, so a change
    // made between adding and binding is caught.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MatchAreaFootballScoreSummaryView object) {
    super.bind(object);
    object.onScore(onScore_List);
  }

  @Override
  public void bind(MatchAreaFootballScoreSummaryView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof MatchAreaFootballScoreSummaryViewModel_)) {
      bind(object);
      return;
    }
    MatchAreaFootballScoreSummaryViewModel_ that = (MatchAreaFootballScoreSummaryViewModel_) previousModel;
    super.bind(object);
    // Pushes the list only when it changed: if both models hold equal lists, say [A, B] and [A,
    // B], the view is left as it is; a null on exactly one side counts as a change.
    if ((onScore_List != null ? !onScore_List.equals(that.onScore_List) : that.onScore_List != null)) {
      object.onScore(onScore_List);
    }
  }

  @Override
  public void handlePostBind(final MatchAreaFootballScoreSummaryView object,
      final int position) {
    // The bound listener runs before the check below, so a listener that changes the model is also
    // caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ onBind(
      OnModelBoundListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> listener) {
    // Each setter calls onMutation before storing its value so Epoxy can flag a change to a model
    // that was already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MatchAreaFootballScoreSummaryView object) {
    // The listener hears of the unbind only after the base class has handled it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ onUnbind(
      OnModelUnboundListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final MatchAreaFootballScoreSummaryView object) {
    // Listener first, then the base class, the same order as in onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, final MatchAreaFootballScoreSummaryView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MatchAreaFootballScoreSummaryViewModel_, MatchAreaFootballScoreSummaryView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ onScore(List<ScoreEntry> onScore) {
    // A null list is refused before the required bit or the field is touched.
    if (onScore == null) {
      throw new IllegalArgumentException("onScore cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onScore_List = onScore;
    return this;
  }

  public List<ScoreEntry> onScore() {
    return onScore_List;
  }

  /**
   * The id overloads forward to the base class and return this so calls can be chained.
   */
  @Override
  public MatchAreaFootballScoreSummaryViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ id(Number... arg) {
    super.id(arg);
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ id(long firstId, long secondId) {
    super.id(firstId, secondId);
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ id(CharSequence key1, CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ id(CharSequence key, long secondId) {
    super.id(key, secondId);
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ layout(int arg) {
    // Layout resources cannot be used because buildView creates the view in code; getDefaultLayout
    // refuses for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg) {
    super.spanSizeOverride(arg);
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MatchAreaFootballScoreSummaryViewModel_ reset() {
    // Returns the model to its unset state: listeners and list are dropped and the required bit
    // cleared, so addTo fails again until onScore is called.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.onScore_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof MatchAreaFootballScoreSummaryViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MatchAreaFootballScoreSummaryViewModel_ that = (MatchAreaFootballScoreSummaryViewModel_) o;
    // Listeners are compared only by presence: two models with different non-null bound listeners
    // are still equal, so swapping one listener for another is not seen as a change.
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
    if ((onScore_List != null ? !onScore_List.equals(that.onScore_List) : that.onScore_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes in one flag per listener and then the list's hash; for example, with only the bound
    // listener set, this step gives 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onScore_List != null ? onScore_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MatchAreaFootballScoreSummaryViewModel_{"
        + "onScore_List=" + onScore_List
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row: in a grid of 3 spans the model gets all 3, whatever its position.
    return totalSpanCount;
  }
}
