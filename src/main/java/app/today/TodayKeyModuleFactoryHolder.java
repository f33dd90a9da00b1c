package app.today;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of TodayViewModel_HiltModules_KeyModule_ProvideFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class TodayKeyModuleFactoryHolder {
  public static final TodayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodayViewModel_HiltModules_KeyModule_ProvideFactory();

  private TodayKeyModuleFactoryHolder() {
  }
}
