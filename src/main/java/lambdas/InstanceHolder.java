package lambdas;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of PeltaVioViewModel_HiltModules_KeyModule_ProvideFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class InstanceHolder {
  public static final PeltaVioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PeltaVioViewModel_HiltModules_KeyModule_ProvideFactory();

  private InstanceHolder() {
  }
}
