package app.store.webview;

import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of StoreViewModel_HiltModules_KeyModule_ProvideFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class StoreKeyModuleFactoryHolder {
  public static final StoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreViewModel_HiltModules_KeyModule_ProvideFactory();

  private StoreKeyModuleFactoryHolder() {
  }
}
