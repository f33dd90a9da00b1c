package holders;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of RankViewModel_HiltModules_KeyModule_ProvideFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class RankKeyModuleProvideFactoryHolder {
  public static final RankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankViewModel_HiltModules_KeyModule_ProvideFactory();

  private RankKeyModuleProvideFactoryHolder() {
  }
}
