/*
 * Adapts a javax.inject.Provider to Dagger's internal Provider type by forwarding each get() call
 * unchanged.
 */
package app.di.factory;

import dagger.internal.Provider;

public final class ProviderAdapter implements Provider {
    public final javax.inject.Provider delegate;

    public ProviderAdapter(javax.inject.Provider provider) {
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
