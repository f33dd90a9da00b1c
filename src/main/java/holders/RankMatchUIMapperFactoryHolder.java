package holders;

import com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper_Factory;

/**
 * Holds the one shared instance of RankMatchUIMapper_Factory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class RankMatchUIMapperFactoryHolder {
  public static final RankMatchUIMapper_Factory INSTANCE = new RankMatchUIMapper_Factory();

  private RankMatchUIMapperFactoryHolder() {
  }
}
