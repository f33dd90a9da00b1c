package app.calendar;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared CalendarViewModel_HiltModules_KeyModule_ProvideFactory, created when this class is first used.
 */
public final class HiltKeyModuleProvideFactory {
  public static final CalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarViewModel_HiltModules_KeyModule_ProvideFactory();

  private HiltKeyModuleProvideFactory() {
  }
}
