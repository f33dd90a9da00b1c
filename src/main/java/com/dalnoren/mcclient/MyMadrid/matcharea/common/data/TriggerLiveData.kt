/*
 * LiveData used as a bare signal: trigger() sets null, on the main thread.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.common.data

import androidx.lifecycle.LiveData

class TriggerLiveData : LiveData<Any?>() {

    fun trigger() {
        value = null
    }
}
