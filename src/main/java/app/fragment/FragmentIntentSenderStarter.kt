/*
 * Adapts a Fragment to the Play Core IntentSenderForResultStarter interface, so Play Core flows
 * that must launch an IntentSender for a result do so through that fragment.
 */
package app.fragment

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.play.core.common.IntentSenderForResultStarter

/**
 * An [IntentSenderForResultStarter] which uses a host [Fragment] to launch
 * [IntentSender]s.
 *
 * @param[fragment] the [Fragment] which launches the [IntentSender]s
 */
internal class FragmentIntentSenderStarter(
    private val fragment: Fragment) :
    IntentSenderForResultStarter {

    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSenderForResult(
        intentSender: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?
    ) {
        // Forwards every argument unchanged; the result comes back to the fragment under the same
        // requestCode, and any SendIntentException reaches the caller.
        fragment.startIntentSenderForResult(
            intentSender, requestCode, fillInIntent, flagsMask, flagsValues,
            extraFlags, options
        )
    }
}
