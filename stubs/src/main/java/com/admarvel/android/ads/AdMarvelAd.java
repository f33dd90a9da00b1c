// Stand-in for the AdMarvel ad SDK, which no registry serves (see the README, Stand-ins).
package com.admarvel.android.ads;

/**
 * Stand-in for the AdMarvel ad SDK (no Maven artifact): an ad received for display. The stand-in
 * receives none.
 */
public class AdMarvelAd {
}
