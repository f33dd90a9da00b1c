/*
 * Builds the match screen content in Compose when the captured UI state is HasMatch. It creates a
 * header state, looks up the match's item view model by id, remembers a toolbar background for the
 * competition and starts a sync effect keyed on the match. It then hands all of this to
 * MatchScaffold, with MatchItemLambda as the body. Any other state renders nothing in this call.
 * The same uiState goes into MatchItemLambda, whose cast relies on this branch having checked it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.peltavio.ui.PeltaVioClickAction;
import app.onboarding.actions.LambdaDispatcher;

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition;
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI;
import com.dalnoren.mcclient.MyMadrid.ui.util.DrawableKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.MatchScaffoldKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PeltaVioContentLambda implements Function2 {
  public final PeltaVioViewUiState uiState;

  public final PeltaVioViewModel viewModel;

  public PeltaVioContentLambda(PeltaVioViewUiState uiState, PeltaVioViewModel viewModel) {
    this.uiState = uiState;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    if (((changed & 11) != 2) || !composer.getSkipping()) {
      PeltaVioViewUiState currentState = this.uiState;
      if (currentState instanceof PeltaVioViewUiState.HasMatch) {
        PeltaVioViewUiState.HasMatch hasMatch = (PeltaVioViewUiState.HasMatch) currentState;

        // One header state object is passed both to MatchScaffold and to MatchItemLambda, so the
        // scaffold and the body read and update the same state.
        MatchHeaderViewState headerState = MatchHeaderViewStateKt.rememberMatchHeaderViewState(0.0F, 0.0F, 0.0F, 0.0F, composer, 0, 15);
        // The item view model is looked up by match id on each run, and the same instance feeds
        // both the sync effect and the item body.
        MatchItemViewModel matchItemViewModel = MatchItemViewModelKt.getMatchItemViewModelById(hasMatch.getMatch().getId(), composer, 0);
        Competition competition = hasMatch.getMatch().getCompetition();
        // The start and end calls bracket the remember step as one group; dropping either leaves
        // the composer's groups unbalanced.
        composer.startReplaceableGroup(608571665);
        boolean competitionChanged = composer.changed(competition);
        Object remembered = composer.rememberedValue();
        // Recompute the toolbar background only when the competition changes
        if (competitionChanged || remembered == Composer.Companion.getEmpty()) {
          remembered = DrawableKt.matchToolbarBackgroundId(hasMatch.getMatch().getCompetition());
          composer.updateRememberedValue(remembered);
        }

        // The cast assumes matchToolbarBackgroundId returns an Integer, the only value stored in
        // this remembered slot.
        Integer matchToolbarBackgroundId = (Integer) remembered;
        composer.endReplaceableGroup();
        // LaunchedEffect restarts SyncMatchSuspendLambda only when the match key changes by
        // equality, cancelling the earlier run; other recompositions leave the running effect
        // alone.
        EffectsKt.LaunchedEffect(hasMatch.getMatch(), new SyncMatchSuspendLambda(matchItemViewModel, hasMatch, null), composer, 64);
        Modifier.Companion modifier = Modifier.Companion;
        MatchUI matchUi = hasMatch.getMatch();
        // Both callbacks are created anew on each run, unlike the remembered toolbar background.
        PeltaVioClickAction onReloadClick = new PeltaVioClickAction(this.viewModel, 1);
        LambdaDispatcher onBackClick = new LambdaDispatcher(this.viewModel, hasMatch, 25);
        MatchItemLambda content = new MatchItemLambda(hasMatch, matchItemViewModel, headerState, this.uiState, this.viewModel);
        // composableLambda wraps MatchItemLambda under a fixed key, so the composer keeps one
        // identity for the body across recompositions.
        MatchScaffoldKt.MatchScaffold(modifier, headerState, matchUi, matchToolbarBackgroundId, onReloadClick, (Function0) onBackClick,
            (Function2) ComposableLambdaKt.composableLambda(composer, 781161881, true, content), composer, 1572870, 0);
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
