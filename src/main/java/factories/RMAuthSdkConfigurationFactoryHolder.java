package factories;

import com.lorneza.sdk.auth.RMAuthSdkConfiguration_Factory;

/**
 * Holds the one shared RMAuthSdkConfiguration_Factory, built when this class is first initialised.
 */
public abstract class RMAuthSdkConfigurationFactoryHolder {
    public static final RMAuthSdkConfiguration_Factory INSTANCE = new RMAuthSdkConfiguration_Factory();
}
