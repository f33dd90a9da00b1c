package instances;

import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared instance of NewsViewModel_HiltModules_KeyModule_ProvideFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class NewsKeyModuleInstanceHolder {
  public static final NewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsViewModel_HiltModules_KeyModule_ProvideFactory();

  private NewsKeyModuleInstanceHolder() {
  }
}
