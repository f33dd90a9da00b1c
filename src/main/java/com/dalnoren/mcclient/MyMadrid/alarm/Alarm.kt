/*
 * Holds one alarm's id, message and optional deep-link action, and turns it into a Bundle and
 * back; asBundle and fromBundle share the same three keys, so a round trip restores the alarm.
 */
package com.dalnoren.mcclient.MyMadrid.alarm

import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf

class Alarm(
    val id: String,
    val message: String,
    val deepLinkingAction: String?
) {

    ////////////////////////////////////////////////////////////
    ////////////// Functions
    ////////////////////////////////////////////////////////////

    fun asBundle(): Bundle = bundleOf(
        KEY_ID to id,
        KEY_MESSAGE to message,
        KEY_ACTION to deepLinkingAction
    )

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_MESSAGE = "message"
        private const val KEY_ACTION = "action"

        fun fromBundle(bundle: Bundle): Alarm? {
            // Returns null if the id or message is missing; a missing action just stays null.
            return Alarm(
                bundle.getString(KEY_ID) ?: return null,
                bundle.getString(KEY_MESSAGE) ?: return null,
                bundle.getString(KEY_ACTION)
            )
        }
    }
}
