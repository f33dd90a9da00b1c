/*
 * Callback through which LocationHandler delivers each newest location fix.
 */
package com.dalnoren.mcclient.MyMadrid.utils.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
