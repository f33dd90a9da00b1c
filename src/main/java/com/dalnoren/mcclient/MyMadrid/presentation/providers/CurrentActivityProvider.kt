/*
 * Contract for looking up the current Activity, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

import android.app.Activity

interface CurrentActivityProvider {
    fun getCurrentActivity(): Activity?
}
