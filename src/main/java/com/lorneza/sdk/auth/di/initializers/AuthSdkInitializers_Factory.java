/*
 * Builds AuthSdkInitializers for the dependency graph by taking a set of Initializable objects
 * from a provider and passing that set to the constructor. The graph calls create once to hold the
 * provider, then calls get whenever it needs an instance. newInstance is the construction step
 * that get uses and that direct callers can use too.
 */
package com.lorneza.sdk.auth.di.initializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthSdkInitializers_Factory implements Factory<AuthSdkInitializers> {
  public final Provider<Set<Initializable>> initializablesProvider;

  public AuthSdkInitializers_Factory(Provider<Set<Initializable>> initializablesProvider) {
    this.initializablesProvider = initializablesProvider;
  }

  @Override
  public AuthSdkInitializers get() {
    // The set is fetched again and a new object is built on every call, so nothing is cached here.
    return newInstance(initializablesProvider.get());
  }

  public static AuthSdkInitializers_Factory create(
      Provider<Set<Initializable>> initializablesProvider) {
    return new AuthSdkInitializers_Factory(initializablesProvider);
  }

  public static AuthSdkInitializers newInstance(Set<Initializable> initializables) {
    return new AuthSdkInitializers(initializables);
  }
}
