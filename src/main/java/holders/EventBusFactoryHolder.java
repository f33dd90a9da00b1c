package holders;

import com.dalnoren.mcclient.MyMadrid.di.AppModule_ProvideEventBusFactory;

/**
 * Holds the one shared instance of AppModule_ProvideEventBusFactory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class EventBusFactoryHolder {
  public static final AppModule_ProvideEventBusFactory INSTANCE = new AppModule_ProvideEventBusFactory();

  private EventBusFactoryHolder() {
  }
}
