package schedulekeys;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.MatchScheduleViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared MatchScheduleViewModel_HiltModules_KeyModule_ProvideFactory, created when this class is first used.
 */
public final class MatchScheduleViewModelKeyFactorySingleton {
  public static final MatchScheduleViewModel_HiltModules_KeyModule_ProvideFactory instance = new MatchScheduleViewModel_HiltModules_KeyModule_ProvideFactory();

  private MatchScheduleViewModelKeyFactorySingleton() {
  }
}
