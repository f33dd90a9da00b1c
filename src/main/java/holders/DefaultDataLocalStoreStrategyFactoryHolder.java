package holders;

import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideDataLocalStoreStrategyFactory;

/**
 * Holds the one shared instance of AppModule_ProvideDataLocalStoreStrategyFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class DefaultDataLocalStoreStrategyFactoryHolder {
  public static final AppModule_ProvideDataLocalStoreStrategyFactory INSTANCE = new AppModule_ProvideDataLocalStoreStrategyFactory();

  private DefaultDataLocalStoreStrategyFactoryHolder() {
  }
}
