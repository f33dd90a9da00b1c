package holders;

import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of SplashViewModel_HiltModules_KeyModule_ProvideFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class ProvideFactoryHolder {
  public static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();

  private ProvideFactoryHolder() {
  }
}
