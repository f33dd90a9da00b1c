/*
 * Receives LocationHelper's chosen fix, or notice that neither GPS nor network location is
 * enabled.
 */
package com.dalnoren.mcclient.MyMadrid.utils.location;

import android.location.Location;

public interface LocationListenerInterface {
	public abstract void onNoLocationProvinderEnabled();

	public abstract void onLocationChanged(Location location);
}
