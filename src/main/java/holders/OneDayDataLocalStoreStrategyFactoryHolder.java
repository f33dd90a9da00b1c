package holders;

import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideOneDayDataLocalStoreStrategyFactory;

/**
 * Holds the one shared instance of AppModule_ProvideOneDayDataLocalStoreStrategyFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class OneDayDataLocalStoreStrategyFactoryHolder {
  public static final AppModule_ProvideOneDayDataLocalStoreStrategyFactory INSTANCE = new AppModule_ProvideOneDayDataLocalStoreStrategyFactory();

  private OneDayDataLocalStoreStrategyFactoryHolder() {
  }
}
