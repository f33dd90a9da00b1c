/*
 * Retained Hilt component that holds one ActivityRetainedLifecycle and creates per-activity
 * component builders. Every activity component it builds shares this retained component and the
 * singleton component.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.config2.SwitchingProvider;

public final class ActivityRetainedComponentImpl extends App_HiltComponents.ActivityRetainedC {
    public final Provider activityRetainedLifecycleProvider;
    public final ActivityRetainedComponentImpl activityRetainedComponent = this;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck makes the first get() build the lifecycle through SwitchingProvider, and
        // every later get() returns that same object. As a result, all activities under this
        // component see one lifecycle.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 0, 0));
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Creates a new builder on each call. Passing this retained component lets each activity
        // component, and the view-model builders it creates, share it.
        return new ActivityComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
    }
}
