package sdkfactories;

import com.lorneza.sdk.core.RMCoreSdkPreferencesManager_Factory;

/**
 * Holds the one shared RMCoreSdkPreferencesManager_Factory, built when this class is first initialised.
 */
public abstract class RMCoreSdkPreferencesManagerFactoryHolder {
    public static final RMCoreSdkPreferencesManager_Factory INSTANCE = new RMCoreSdkPreferencesManager_Factory();
}
