/*
 * Renders the match body inside the scaffold as a Compose content function: when it is not
 * skipped, it reads the match and its refresh flag from the captured state and passes them to
 * MatchItemView, together with the header state and item view model that PeltaVioContentLambda
 * supplies. All five fields are final and are set once by the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio;

import androidx.compose.runtime.Composer;

import app.peltavio.ui.PeltaVioClickAction;

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchItemLambda implements Function2 {
  public final PeltaVioViewUiState.HasMatch match;

  public final MatchItemViewModel matchItemViewModel;

  public final MatchHeaderViewState headerState;

  public final PeltaVioViewUiState uiState;

  public final PeltaVioViewModel viewModel;

  public MatchItemLambda(PeltaVioViewUiState.HasMatch match, MatchItemViewModel matchItemViewModel,
      MatchHeaderViewState headerState, PeltaVioViewUiState uiState,
      PeltaVioViewModel viewModel) {
    this.match = match;
    this.matchItemViewModel = matchItemViewModel;
    this.headerState = headerState;
    this.uiState = uiState;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // The body runs unless the change flags report no change and the composer allows skipping; in
    // that case skipToGroupEnd keeps the previous output in place.
    if (((changed & 11) != 2) || !composer.getSkipping()) {
      MatchUI matchUi = this.match.getMatch();
      // The cast holds because PeltaVioContentLambda builds this lambda only inside its
      // HasMatch branch, from the same uiState. Any other state would throw ClassCastException.
      boolean refreshing = ((PeltaVioViewUiState.HasMatch) this.uiState).getMatchLoadState().isRefreshing();
      // A new click action bound to the view model is built on each run of the body; it is not
      // remembered across recompositions.
      PeltaVioClickAction onShareClick = new PeltaVioClickAction(this.viewModel, 2);
      // The leading null and the two trailing integers are tied to MatchItemView's parameter list,
      // so a change to that signature means updating this call.
      MatchItemViewKt.MatchItemView(null, matchUi, this.matchItemViewModel, this.headerState, refreshing, onShareClick, composer, 512, 1);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
