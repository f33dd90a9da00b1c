/*
 * Decides whether the current user is a paid fan by first refreshing fan data, then fetching auth
 * data, and reporting the combined result to a listener. Both steps are runnables posted to a
 * main-thread handler; the fan response triggers the auth request, whose callback evaluates the
 * data. When a paid fan's profile is incomplete, the refresh is reposted every two seconds up to
 * numTries times. dispose clears the listener and pending runnables.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.auth.AuthException
import com.microsoft.mdp.sdk.auth.AuthResponse
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import kotlin.jvm.functions.Function2

class MadridistaCheckTask(
    private val context: Context,
    private var listener: Listener?,
    private val numTries: Int = DEFAULT_MAX_TRIES) : ServiceResponseListener<Fan>, Function2<AuthResponse?, AuthException?, Unit> {

    /**
     * Main-looper handler, so the SDK requests and retries start on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fan from the latest refresh, held until the auth callback consumes it.
     */
    private var fanData: Fan? = null
    /**
     * Never reset, so repeated execute calls share one retry budget.
     */
    private var currentTries = 0
    private var disposed = false

    private val fanTask: Runnable = Runnable {
        FanDataHandler.refreshFan(context, this)
    }

    private val authDataTask: Runnable = Runnable {
        DigitalPlatformClient.getInstance().authHandler.getCurrentAuthData(true, this)
    }

    /**
     * Stores the fan and chains to the auth request instead of checking immediately.
     */
    override fun onResponse(response: Fan) {
        if (!disposed) {
            fanData = response
            handler.post(authDataTask)
        } else {
            Logger.getInstance().d(TAG, "Task has been disposed")
        }
    }

    /**
     * A failed refresh reaches checkFanData with null auth, which reports onError without
     * retrying.
     */
    override fun onError(e: DigitalPlatformClientException) {
        if (!disposed) {
            checkFanData(null, null)
        }
    }

    fun execute() {
        if (!disposed) {
            handler.post(fanTask)
        } else {
            Logger.getInstance().d(TAG, "Task has been disposed")
        }
    }

    fun dispose() {
        listener = null
        handler.removeCallbacks(fanTask)
        handler.removeCallbacks(authDataTask)
        fanData = null
        disposed = true
    }

    /**
     * Order matters: missing auth beats guest status, and a non-paid fan beats completeness. A
     * null fan with valid auth passes areFieldsFilled as true, and fan?.run then reports nothing.
     */
    private fun checkFanData(fan: Fan?, authResponse: AuthResponse?) {
        when {
            authResponse == null -> listener?.onError()
            AuthDataStore.isGuestUser(context) -> listener?.onGuestUser()
            fan != null && !isPaidFan(fan) -> {
                Logger.getInstance().d(TAG, "Fan is not a paid fan")
                listener?.onPaidFanStatus(false, fan, authResponse)
            }
            areFieldsFilled(fan) -> fan?.run {
                listener?.onPaidFanStatus(true, fan, authResponse)
            }
            // Incomplete data: repost the refresh after 2000 ms, e.g. the default 30 tries give
            // about 60 seconds before onError.
            currentTries < numTries -> {
                Logger.getInstance().d(TAG, "Paid fan data is not available yet. Checking again...")
                currentTries++
                handler.postDelayed(fanTask, TASK_RETRY_DELAY)
            }
            else -> listener?.onError()
        }
    }

    private fun isPaidFan(fan: Fan?): Boolean {
        return fan == null || (AppConfigurationHandler.getInstance().isMadridistasEnabled() && (fan.fanType == "registered" || fan.fanType == "paidfan"))
    }

    /**
     * Registered fans need only a name and a surname; a paidfan also needs a number.
     */
    private fun areFieldsFilled(fan: Fan?): Boolean {
        return fan == null || (
                (fan.fanType == "registered" ||
                        (fan.fanType == "paidfan" && fan.number != null)
                        ) &&
                        !fan.name.isNullOrBlank() &&
                        !fan.surname.isNullOrBlank())
    }

    /**
     * A non-null response is checked against the stored fan; a null response or an error goes to
     * checkFanData with nulls, which reports onError.
     */
    override fun invoke(authResponse: AuthResponse?, error: AuthException?) {
        authResponse?.run {
            checkFanData(fanData, this)
        }
        if (authResponse == null || error != null) {
            checkFanData(null, null)
        }
        fanData = null
    }

    interface Listener {
        fun onPaidFanStatus(isPaidFan: Boolean, fan: Fan, authResponse: AuthResponse)
        fun onError()
        fun onGuestUser()
    }

    companion object {
        private const val TAG = "PaidFanCheckTask"
        private const val DEFAULT_MAX_TRIES = 30
        private const val TASK_RETRY_DELAY = 2000L
    }
}
