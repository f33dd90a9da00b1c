package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Host of RealMadridFragment instances: fragments report creation and finish to it and ask it to
 * refresh title, navigation, toolbar and bottom bar.
 */
public interface RealMadridFragmentContainer {

    void onFragmentCreated(@NonNull RealMadridFragment f);

    void onFragmentFinished(@NonNull RealMadridFragment f);

    /**
     * A null title is allowed.
     */
    void setContainerTitle(@Nullable String title);
    void updateNavigationViewHeader();
    void updateNavigationView();
    void updateToolbar();
    void updateBottomBar();
    void showNotification (Bundle bundle);
}
