/*
 * Supplies the NetworkStatus member to an EmulatorConfigurationDataStoreFactory that already
 * exists, such as one built through newInstance instead of get(). It performs the same field step
 * that EmulatorConfigurationDataStoreFactory_Factory.get() runs after construction and delegates
 * to the shared DataStoreFactory_MembersInjector.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator;

import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("QualifierReferences")
public final class EmulatorConfigurationDataStoreFactory_MembersInjector implements MembersInjector<EmulatorConfigurationDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public EmulatorConfigurationDataStoreFactory_MembersInjector(
      Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<EmulatorConfigurationDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new EmulatorConfigurationDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(EmulatorConfigurationDataStoreFactory instance) {
    // Each call wraps the provider in a new DoubleCheck, so NetworkStatus is fetched on first use
    // of the injected Lazy and memoized for that instance only, not across instances.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
