/*
 * Fragment base that hands location fixes to subclasses. It creates a LocationHandler tied to its
 * own lifecycle, stores each fix in userLocation, then calls requestData so the subclass can
 * reload with it.
 */
package com.dalnoren.mcclient.MyMadrid.utils.location;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;

public abstract class LocationAwareFragment extends RealMadridFragment implements LocationListener {

    private LocationHandler locationHandler = null;
    protected Location userLocation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler starts its settings check in its constructor. Observing the lifecycle lets
        // it stop updates on stop and restart them on start.
        locationHandler = new LocationHandler(getActivity(), this);
        getLifecycle().addObserver(locationHandler);
    }

    protected abstract void requestData();

    @Override
    public void onLocationChanged(Location newLocation) {
        this.userLocation = newLocation;
        requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        locationHandler.onActivityResult(requestCode, resultCode, data);
    }
}
