package holders;

import com.dalnoren.mcclient.MyMadrid.shared.util.TimberRemoteTree_Factory;

/**
 * Holds the one shared instance of TimberRemoteTree_Factory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class TimberRemoteTreeFactoryHolder {
  public static final TimberRemoteTree_Factory INSTANCE = new TimberRemoteTree_Factory();

  private TimberRemoteTreeFactoryHolder() {
  }
}
