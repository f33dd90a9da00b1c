/*
 * Creates the root component: builder() returns a Builder that collects two module instances, and
 * build() validates them before constructing the component.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import com.dalnoren.mcclient.MyMadrid.di.MediaModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public MediaModule mediaModule;

    /**
     * Rejects null with a NullPointerException at once, instead of deferring the failure to
     * build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder mediaModule(MediaModule mediaModule) {
      this.mediaModule = Preconditions.checkNotNull(mediaModule);
      return this;
    }

    /**
     * Throws IllegalStateException if no ApplicationContextModule was set; a MediaModule that was
     * never set is replaced with a new default one.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (mediaModule == null) {
        this.mediaModule = new MediaModule();
      }
      return new SingletonComponentImpl(applicationContextModule, mediaModule);
    }
  }
}
