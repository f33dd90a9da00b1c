package app.ui.screen;

import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared key factory of the lock view model, as the other view models' holders do.
 */
public abstract class LockViewModelKeyFactorySingleton {
  public static final LockViewModel_HiltModules_KeyModule_ProvideFactory instance =
      new LockViewModel_HiltModules_KeyModule_ProvideFactory();
}
