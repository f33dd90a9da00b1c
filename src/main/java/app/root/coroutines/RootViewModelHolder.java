/*
 * Holds a single static RootViewModel key-module provide factory, created when the class is
 * initialized.
 */
package app.root.coroutines;

import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class RootViewModelHolder {
  public static final RootViewModel_HiltModules_KeyModule_ProvideFactory factory =
      new RootViewModel_HiltModules_KeyModule_ProvideFactory();
}
