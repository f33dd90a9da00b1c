/*
 * Fetches the team's next match when the owning lifecycle is created, then decides whether a
 * stadium geofence should exist for it. A geofence is registered or removed only when that match
 * is being played and is not known to be away. When the geofence consumer reports entry, the
 * handler shows the Wi-Fi dialog and reports it as shown. The fetched match is cached in nextMatch
 * so a sport change can repeat the decision, and the listener added during registration is removed
 * in onDestroy.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalnoren.mcclient.MyMadrid.base.SportChangeListener
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceObject
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceRegisterTask
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceUnregisterTask
import com.dalnoren.mcclient.MyMadrid.geofencing.StadiumWifiDialog
import com.dalnoren.mcclient.MyMadrid.geofencing.StadiumWifiGeofenceTriggerConsumer
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionGroup
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findRationalePermissionDisplay
import com.dalnoren.mcclient.MyMadrid.utils.extensions.country
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPermissionGroupGranted
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPlaying
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class StadiumWifiHandler(private val context: FragmentActivity) : StadiumWifiGeofenceTriggerConsumer.StadiumWifiGeofenceListener, SportChangeListener, DefaultLifecycleObserver {

    /**
     * Stays null until the first non-null response arrives, so onSportChanged does nothing before
     * then.
     */
    private var nextMatch: CompetitionMatch? = null

    override fun onCreate(owner: LifecycleOwner) {
        // Asks for the next match of the configured team in the activity's language and country.
        DigitalPlatformClient.getInstance().calendarHandler.getNextMatch(AppConfigurationHandler.getInstance().realMadridFootbalTeamId, 1, 1, context.language, context.country, object : ServiceResponseListener<Any> {
            override fun onResponse(response: Any) {
                // Only the first element is used, so an empty list gives null. The result is kept
                // only while the owner is not destroyed, so a late response cannot register a
                // geofence after onDestroy.
                val nextMatch = (response as List<*>).firstOrNull() as CompetitionMatch?
                if (nextMatch != null && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    this@StadiumWifiHandler.nextMatch = nextMatch
                    onDataChanged(nextMatch, context.sportType)
                }
            }

            // Errors are ignored, which leaves nextMatch null and no geofence decision is made.
            override fun onError(e: DigitalPlatformClientException) {
            }
        })
    }

    override fun onResume(owner: LifecycleOwner) {
        // Case when the dialog is pending to be shown.
        if (StadiumWifiGeofenceTriggerConsumer.getInstance(context).isDialogPendingToShow) {
            // Passing true shows the dialog at once, without waiting for a new geofence trigger.
            onEnteredInStadium(true)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Undoes the addListener call in checkData; removing is done even if the listener was
        // never added.
        StadiumWifiGeofenceTriggerConsumer.getInstance(context).removeListener(this)
    }

    /**
     * A false value does nothing. The dialog is shown first and only then reported to the consumer
     * as shown.
     */
    override fun onEnteredInStadium(isInside: Boolean) {
        if (isInside) {
            DialogFragmentStateHandler.getInstance().showDialog(context, StadiumWifiDialog())
            StadiumWifiGeofenceTriggerConsumer.getInstance(context).notifyDialogShown()
        }
    }

    override fun onSportChanged(sport: Int) {
        // For example, switching to sport 1 can register the geofence, while any other value
        // removes it.
        nextMatch?.let { onDataChanged(it, sport) }
    }

    private fun onDataChanged(nextMatch: CompetitionMatch, sport: Int) {
        // isHomeMatch is checked with != false, so true and null both pass and only an explicit
        // away match is skipped. Then neither registration nor removal happens.
        if (nextMatch.isPlaying() && (nextMatch.isHomeMatch != false)) {
            if (context.isPermissionGroupGranted(PermissionGroup.LOCATION)) {
                checkData(nextMatch, sport)
            } else {
                // Without location permission no geofence work is done. If no rationale display is
                // found, the safe call makes this a no-op.
                context.findRationalePermissionDisplay()?.displayRationaleForPermissionGroup(PermissionGroup.LOCATION)
            }
        }
    }

    /**
     * All three checks must hold to register: sport 1, not on the configured Wi-Fi, and stadium
     * location enabled. Failing any one removes the geofence with the same fixed id, e.g. sport 2
     * or already on the stadium Wi-Fi.
     */
    private fun checkData(nextMatch: CompetitionMatch, sportType: Int) {
        // Launch location geofence only for football.
        if (sportType == 1 &&
                !Utils.isConnectedToConfigWifi(context) &&
                AppConfigurationHandler.getInstance().isLocationStadiumEnabled) {
            // The listener is not added while a dialog is already pending, since onResume shows
            // that one directly.
            if (!StadiumWifiGeofenceTriggerConsumer.getInstance(context).isDialogPendingToShow)
                StadiumWifiGeofenceTriggerConsumer.getInstance(context).addListener(this)
            // The geofence uses the same id string as the removal branch. It is centred on the
            // configured stadium coordinates and radius, and its expiry comes from the time left
            // until the match's pre-match time.
            GeofenceRegisterTask.launch(context, GeofenceObject(
                    "com.dalnoren.mcclient.MyMadrid:stadium:geofence",
                    AppConfigurationHandler.getInstance().stadiumLocationLatitude,
                    AppConfigurationHandler.getInstance().stadiumLocationLongitude,
                    AppConfigurationHandler.getInstance().stadiumLocationRadius.toDouble(),
                    StadiumWifiGeofenceTriggerConsumer.remainingTimeUntilExpiration(Utils.getPreMatchTime(nextMatch)),
                    1
            ))
        } else {
            // Delete geofence
            GeofenceUnregisterTask.launch(context, "com.dalnoren.mcclient.MyMadrid:stadium:geofence")
        }
    }

}
