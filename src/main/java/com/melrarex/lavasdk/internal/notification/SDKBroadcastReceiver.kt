/*
 * Receives broadcasts and, inside Wrapper.execWithCatch under the StrictlyNecessary consent flag,
 * only writes a debug log line; context and intent are not read.
 */
package com.melrarex.lavasdk.internal.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.Wrapper

class SDKBroadcastReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            it.d("SDKBroadcastReceiver received broadcast from server")
        })
    }
}
