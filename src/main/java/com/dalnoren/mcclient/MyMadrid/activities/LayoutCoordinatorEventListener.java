package com.dalnoren.mcclient.MyMadrid.activities;

import android.support.annotation.Nullable;

public interface LayoutCoordinatorEventListener {


    /**
     * Callers must handle a null coordinator.
     */
    @Nullable
    LayoutCoordinator getCoordinator();

    /**
     * Despite its name, dy carries a scroll direction, not a distance.
     */
    void onChildScrolled(boolean dy);
}
