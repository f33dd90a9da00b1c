package providers;

import app.config2.SwitchingProvider2;

import com.dalnoren.mcclient.MyMadrid.ui.SingletonComponentImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Scoped providers of the singleton component: the binding with the given id is built once, on
 * the first get(), and that instance is returned from then on.
 */
public final class ComponentProviders {
  private ComponentProviders() {
  }

  public static Provider create(SingletonComponentImpl component, int id) {
    return DoubleCheck.provider(new SwitchingProvider2(component, id));
  }
}
