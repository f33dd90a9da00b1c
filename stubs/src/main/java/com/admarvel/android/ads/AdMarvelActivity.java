// Stand-in for the AdMarvel ad SDK, which no registry serves (see the README, Stand-ins).
package com.admarvel.android.ads;

import android.app.Activity;

/**
 * Stand-in for the AdMarvel ad SDK (no Maven artifact): the activity a full-screen ad shows in.
 * The stand-in never launches it.
 */
public class AdMarvelActivity extends Activity {
}
