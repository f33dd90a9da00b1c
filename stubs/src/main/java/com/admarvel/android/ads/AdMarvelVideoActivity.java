package com.admarvel.android.ads;

import android.app.Activity;

/**
 * Stand-in for the AdMarvel ad SDK (no Maven artifact): the activity a full-screen video ad shows
 * in. The stand-in never launches it.
 */
public class AdMarvelVideoActivity extends Activity {
}
