/*
 * Builds the service component. service() must be given a non-null Service before build(), which
 * checks that it was set and then creates a ServiceComponentImpl from the singleton component and
 * a new MediaServiceModule.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import android.app.Service;

import com.dalnoren.mcclient.MyMadrid.di.MediaServiceModule;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public Service service;
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        // Each build creates its own module instance, so components built for separate services
        // share no module state.
        return new ServiceComponentImpl(this.singletonComponent, new MediaServiceModule());
    }
}
