/*
 * Renders the calendar screen body as a composable lambda that receives a Composer and a change
 * mask. It captures the UI state, the modifier, the selected-date state holder, the view model, an
 * Android context, and the fan-detail sheet state with its visibility state. On each composition
 * that is not skipped, it reads the months, the paged month data and the selected date, remembers
 * the calendar sponsor set once, and wraps the view model in action callbacks. It then passes
 * everything to CalendarViewContent and returns Unit, as Function2 requires.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar;

import app.data.fetch.ActionDispatchLambda;

import app.audio.actions.LambdaDispatcher;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.adobe.marketing.mobile.d;
import com.dalnoren.mcclient.MyMadrid.ui.model.SponsorKt;
import com.dalnoren.mcclient.MyMadrid.ui.model.SponsorLocation;
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.SimpleDate;
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState;

import app.calendar.CalendarIntentHandler;
import app.calendar.MonthLoadHandler;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/** Composable content of the calendar view, wired to the view model's handlers. */
public final class CalendarViewContentLambda implements Function2 {
  public final CalendarViewUiState uiState;
  public final Modifier modifier;
  /**
   * State holder for the selected date, read through a CalendarViewKt accessor rather than
   * directly.
   */
  public final MutableState selectedDateState$delegate;
  public final CalendarViewModel viewModel;
  public final Context context;
  public final BottomSheetState fanDetailBottomSheetState;
  /**
   * Visibility state for the fan-detail sheet, handed to the handler built in invoke together with
   * the sheet state.
   */
  public final MutableState isFanDetailSheetVisible$delegate;

  public CalendarViewContentLambda(CalendarViewUiState uiState, Modifier modifier, MutableState selectedDateState$delegate, CalendarViewModel viewModel, Context context, BottomSheetState fanDetailBottomSheetState, MutableState isFanDetailSheetVisible$delegate) {
    this.uiState = uiState;
    this.modifier = modifier;
    this.selectedDateState$delegate = selectedDateState$delegate;
    this.viewModel = viewModel;
    this.context = context;
    this.fanDetailBottomSheetState = fanDetailBottomSheetState;
    this.isFanDetailSheetVisible$delegate = isFanDetailSheetVisible$delegate;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    Composer composer = (Composer) composerArg;
    // Skip recomposition when the inputs are unchanged
    if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      CalendarViewUiState uiState = this.uiState;
      Modifier modifier = this.modifier;
      ImmutableList<CalendarMonth> calendarMonths = uiState.getCalendarMonths();
      Map<CalendarPagedMonthKey, CalendarPagedMonthData<MatchUI>> calendarPagedData = uiState.getCalendarPagedData();
      // The date is read from the captured holder on every composition that is not skipped, so
      // CalendarViewContent always receives the current value.
      SimpleDate selectedDate = CalendarViewKt._access$CalendarView$lambda$1(this.selectedDateState$delegate);

      // This is a remember block. On first composition the slot holds Composer's empty marker, so
      // the sponsor set for SponsorLocation.CALENDAR is looked up and stored. Later compositions
      // reuse the stored set without calling getGlobalSponsors again. The start and end group
      // calls must stay paired around it.
      composer.startReplaceableGroup(1441097927);
      Object value$iv = composer.rememberedValue();
      if (value$iv == Composer.Companion.getEmpty()) {
        value$iv = SponsorKt.getGlobalSponsors(SponsorLocation.CALENDAR);
        composer.updateRememberedValue(value$iv);
      }
      Set globalSponsors = (Set) value$iv;
      composer.endReplaceableGroup();

      CalendarViewModel viewModel = this.viewModel;
      // The callbacks are rebuilt on every composition that is not skipped. The five
      // CalendarIntentHandler instances differ only in the integer argument, 0 to 4, passed with
      // the view model.
      CalendarIntentHandler calendarActions$OnDateChanged = new CalendarIntentHandler(viewModel, 0);
      MonthLoadHandler calendarActions$OnMonthLoadRequested = new MonthLoadHandler(viewModel);
      ActionDispatchLambda calendarActions$OnMonthDataLoadRequested = new ActionDispatchLambda(viewModel, 5);
      CalendarIntentHandler calendarActions$OnFilterPressed = new CalendarIntentHandler(viewModel, 1);
      CalendarIntentHandler calendarActions$OnRetryPressed = new CalendarIntentHandler(viewModel, 2);
      // Match presses are the only callback here that also receives the Context.
      LambdaDispatcher calendarActions$OnMatchPressed = new LambdaDispatcher(viewModel, this.context, 18);
      // Built from the view model, the fan-detail sheet state and the sheet-visibility state, so
      // both pieces of sheet state reach the content.
      d fanDetailHandler = new d(7, viewModel, this.fanDetailBottomSheetState, this.isFanDetailSheetVisible$delegate);
      CalendarIntentHandler calendarActions$OnShowFilters = new CalendarIntentHandler(viewModel, 3);
      CalendarIntentHandler calendarActions$OnHideFilters = new CalendarIntentHandler(viewModel, 4);

      // Argument order must follow CalendarViewContent's parameter list exactly. Several callbacks
      // share the CalendarIntentHandler type, so swapping two of them would still compile but
      // route presses to the wrong action.
      CalendarViewKt.CalendarViewContent(modifier, calendarMonths, calendarPagedData, selectedDate, globalSponsors,
          calendarActions$OnDateChanged,
          calendarActions$OnMonthLoadRequested,
          calendarActions$OnMonthDataLoadRequested,
          calendarActions$OnFilterPressed,
          calendarActions$OnRetryPressed,
          calendarActions$OnMatchPressed,
          fanDetailHandler,
          calendarActions$OnShowFilters,
          calendarActions$OnHideFilters,
          composer, 33280, 0, 0);
    }
    return Unit.INSTANCE;
  }
}
