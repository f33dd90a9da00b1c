/*
 * Fragment-level Hilt component that keeps only its parent activity component and reuses that
 * component's view-model factory.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Creates a new builder on each call, with no component references.
        return new ViewWithFragmentComponentBuilderImpl();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Because this delegates, a fragment and its activity get factories built from the same
        // view-model keys.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
