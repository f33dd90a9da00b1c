package interceptorfactories;

import com.lorneza.sdk.core.data.network.interceptors.RetryInterceptor_Factory;

/**
 * Holds the one shared RetryInterceptor_Factory, built when this class is first initialised.
 */
public abstract class RetryInterceptorFactoryHolder {
    public static final RetryInterceptor_Factory INSTANCE = new RetryInterceptor_Factory();

    public static RetryInterceptor_Factory getInstance() {
        return INSTANCE;
    }
}
