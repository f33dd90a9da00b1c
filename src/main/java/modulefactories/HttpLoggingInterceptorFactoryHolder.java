package modulefactories;

import com.lorneza.sdk.core.di.InterceptorsModule_Companion_ProvideHttpLoggingInterceptorFactory;

/**
 * Holds the one shared InterceptorsModule_Companion_ProvideHttpLoggingInterceptorFactory, built when this class is first initialised.
 */
public abstract class HttpLoggingInterceptorFactoryHolder {
    public static final InterceptorsModule_Companion_ProvideHttpLoggingInterceptorFactory INSTANCE = new InterceptorsModule_Companion_ProvideHttpLoggingInterceptorFactory();
}
