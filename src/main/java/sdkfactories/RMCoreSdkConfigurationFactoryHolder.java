package sdkfactories;

import com.lorneza.sdk.core.RMCoreSdkConfiguration_Factory;

/**
 * Holds the one shared RMCoreSdkConfiguration_Factory, built when this class is first initialised.
 */
public abstract class RMCoreSdkConfigurationFactoryHolder {
    public static final RMCoreSdkConfiguration_Factory INSTANCE = new RMCoreSdkConfiguration_Factory();
}
