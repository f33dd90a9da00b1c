package interceptorfactories;

import com.lorneza.sdk.core.data.network.interceptors.InternetAvailableInterceptor_Factory;

/**
 * Holds the one shared InternetAvailableInterceptor_Factory, built when this class is first initialised.
 */
public abstract class InternetAvailableInterceptorFactoryHolder {
    public static final InternetAvailableInterceptor_Factory INSTANCE = new InternetAvailableInterceptor_Factory();

    public static InternetAvailableInterceptor_Factory getInstance() {
        return INSTANCE;
    }
}
