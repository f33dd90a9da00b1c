/*
 * Renders the body of the Today screen as a composable lambda that takes a Composer and change
 * flags. It reads the captured UI state, and only when that state is HasMatches with a non-empty
 * match list does it call TodayViewContent. That call receives the list, the header index data,
 * the refresh flag and callbacks built around the captured view model and view. Any other state
 * draws nothing.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today;

import app.audio.actions.LambdaDispatcher;

import app.today.TodayViewModelAction;
import app.today.MatchActionHandler;

import android.view.View;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class TodayViewContentLambda implements Function2 {
    public final TodayViewUiState uiState;
    public final TodayViewModel viewModel;
    public final View view;

    public TodayViewContentLambda(TodayViewUiState uiState, TodayViewModel viewModel, View view) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing changed
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            // Masking with 0xb keeps bits 0, 1 and 3 of the flags. For example, flags 0b0010 give
            // 2 and allow a skip while the composer is skipping, but 0b1010 give 10 and force the
            // content to run again.
            composer.skipToGroupEnd();
        } else {
            TodayViewUiState state = uiState;
            TodayViewUiState.HasMatches hasMatches;
            // Any state other than HasMatches leaves hasMatches null, which makes matchList null
            // and skips the whole group below.
            if (state instanceof TodayViewUiState.HasMatches) {
                hasMatches = (TodayViewUiState.HasMatches) state;
            } else {
                hasMatches = null;
            }
            ImmutableList<MatchUI> matchList;
            if (hasMatches != null) {
                matchList = hasMatches.getMatches();
            } else {
                matchList = null;
            }
            if (matchList != null) {
                // The group is opened whenever a list exists, even an empty one, so this start and
                // the endReplaceableGroup call stay paired; removing either would unbalance the
                // composer.
                composer.startReplaceableGroup(161453741);
                if (!matchList.isEmpty()) {
                    TodayViewUiState.HasMatches matchesState = (TodayViewUiState.HasMatches) state;
                    MatchHeaderIndexData headerIndexData = matchesState.getHeaderIndexData();
                    boolean refreshing = matchesState.getMatchesLoadState().isRefreshing();
                    TodayViewModel model = this.viewModel;
                    // New callback objects are created on every pass, each wrapping the view model
                    // (and, for LambdaDispatcher, also the view) together with the integer passed
                    // to its constructor.
                    TodayViewKt.TodayViewContent(matchList, headerIndexData, (Function0) new TodayViewModelAction(model, 0),
                            (Function1) new LambdaDispatcher(view, model, 29), new MatchActionHandler(model, 0),
                            (Function0) new TodayViewModelAction(model, 1), new MatchActionHandler(model, 1), refreshing,
                            (Function0) new TodayViewModelAction(model, 2), composer, 0);
                }
                composer.endReplaceableGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
