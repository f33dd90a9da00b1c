// Stand-in for the AdMarvel ad SDK, which no registry serves (see the README, Stand-ins).
package com.admarvel.android.ads;

/**
 * Stand-in for the AdMarvel ad SDK (no Maven artifact): the ad networks and the reasons an ad
 * request fails.
 */
public class AdMarvelUtils {

	public enum SDKAdNetwork {
		ADMARVEL, GOOGLEPLAY, MILLENNIAL, RHYTHM, AMAZON, FACEBOOK
	}

	public enum ErrorReason {
		SITE_ID_OR_PARTNER_ID_NOT_PRESENT, NO_NETWORK_CONNECTIVITY, NO_AD_FOUND, AD_REQUEST_IN_PROCESS_EXCEPTION,
		INTERNAL_ERROR
	}
}
