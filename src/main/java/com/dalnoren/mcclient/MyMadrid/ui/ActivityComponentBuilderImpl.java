/*
 * Collects the Activity that a per-activity Hilt component needs and then creates that component.
 * activity() must be called with a non-null value before build(). build() fails through
 * checkBuilderRequirement if it was not called, and otherwise returns an ActivityComponentImpl
 * that shares the singleton and retained components given to this builder's constructor.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public Activity activity;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // checkNotNull throws on null, so a null activity fails here and not later at build().
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(this.singletonComponent, this.activityRetainedComponent);
    }
}
