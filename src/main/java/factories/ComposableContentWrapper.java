package factories;

import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelInjectionsProvider_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of MatchItemViewModelInjectionsProvider_HiltModules_KeyModule_ProvideFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class ComposableContentWrapper {
  public static final MatchItemViewModelInjectionsProvider_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchItemViewModelInjectionsProvider_HiltModules_KeyModule_ProvideFactory();

  private ComposableContentWrapper() {
  }
}
