/*
 * Picks one location fix for a listener. The constructor takes the better of the last known
 * network and GPS fixes and reports it at once if it is under ten minutes old. Otherwise it
 * reports that no provider is enabled, or subscribes to both providers. isBetterLocation judges
 * both that first pick and every incoming fix, and best keeps the winner.
 */
package com.dalnoren.mcclient.MyMadrid.utils.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Date;

public class LocationHelper implements LocationListener {

	private static final int TEN_MINUTES = 1000 * 60 * 10;
	/**
	 * Two minutes in milliseconds; beyond this gap in fix times a fix wins or loses on time alone.
	 */
	private static final int TWO_MINUTES = 1000 * 60 * 2;

	LocationListenerInterface listener;
	LocationManager locationManager;
	/**
	 * Null when no provider had a last known fix and no update has been accepted.
	 */
	Location best;

	public LocationHelper(Context ctx, LocationListenerInterface lis) {

		listener = lis;

		locationManager = (LocationManager) ctx
				.getSystemService(Context.LOCATION_SERVICE);

		best = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// A null GPS fix never replaces best, and any GPS fix replaces a null best.
		if (isBetterLocation(gps, best))
			best = gps;

		if (isLastKnownLocationValid(best)) {
			if (listener != null)
				listener.onLocationChanged(best);
		} else {
			if (!isProviderEnabled(ctx)) {
				if (listener != null)
					listener.onNoLocationProvinderEnabled();
			} else {
				// Separate try blocks let one provider register even if the other throws, for
				// example when that provider does not exist.
				try {
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void stopListeners() {
		locationManager.removeUpdates(this);
	}

	private boolean isProviderEnabled(Context ctx) {
		boolean ret = false;

		if (locationManager != null) {
			ret = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) 
					|| locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		}

		return ret;
	}

	/**
	 * Example: new accuracy 80 m, current 30 m, new fix 30 s newer, same provider. The delta of 50
	 * makes it less accurate but under 200, so it wins; from another provider it would lose.
	 */
	protected boolean isBetterLocation(Location location, Location currentBestLocation) {
		
		boolean ret;
		
		if (location == null){
			ret = false;
		}else if (currentBestLocation == null) {
			// A new location is always better than no location
			ret = true;
		}else{
			try {
				// Check whether the new location fix is newer or older
				long timeDelta = location.getTime() - currentBestLocation.getTime();
				boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
				boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
				boolean isNewer = timeDelta > 0;

				// If it's been more than two minutes since the current location, use the
				// new location
				if (isSignificantlyNewer)
					ret = true;
				else if (isSignificantlyOlder)
					ret = false;
				else {
					// Check whether the new location fix is more or less accurate
					int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
					// The cast truncates, so a difference under one metre counts as equal
					// accuracy.
					boolean isLessAccurate = accuracyDelta > 0;
					boolean isMoreAccurate = accuracyDelta < 0;
					boolean isSignificantlyLessAccurate = accuracyDelta > 200;

					// Check if the old and new location are from the same provider
					boolean isFromSameProvider = isSameProvider(location.getProvider(),
							currentBestLocation.getProvider());

					// Determine location quality using a combination of timeliness and accuracy
					if (isMoreAccurate)
						ret = true;
					else if (isNewer && !isLessAccurate)
						ret = true;
					else
						ret = isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
				}
			} catch (Exception e) {
				e.printStackTrace();
				ret = false;
			}
		}

		return ret;
	}

	/** Checks whether two providers are the same */
	private boolean isSameProvider(String provider1, String provider2) {
		
		boolean ret = true;
		
		if (provider1 == null) {
			ret = provider2 == null;
		}else{
			ret = provider1.equals(provider2);
		}
		
		return ret;
	}

	/**
	 * Example: a fix from 5 minutes ago gives 300000 ms, under 600000, so it is valid.
	 */
	public boolean isLastKnownLocationValid(Location loc) {

		Date currentDate;
		long difference;
		boolean ret = false;

		if (loc != null) {

			currentDate = new Date();
			difference = currentDate.getTime() - loc.getTime();

			if (difference < TEN_MINUTES) {
				ret = true;
			}
		}

		return ret;
	}

	@Override
	public void onLocationChanged(Location location) {
		// A fix that beats best is reported, then all updates are removed, so the lookup ends
		// after one accepted fix.
		if (isBetterLocation(location, best)) {
			best = location;
			if (listener != null)
				listener.onLocationChanged(location);
			stopListeners();
		}
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * May be null, or older than ten minutes, when no update has been accepted.
	 */
	public Location getBestLocation() {
		return best;
	}

}
