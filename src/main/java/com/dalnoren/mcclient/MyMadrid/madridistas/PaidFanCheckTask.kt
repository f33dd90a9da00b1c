/*
 * Polls the fan's data until the signed-in user's paid status can be decided, then reports the
 * outcome to a Listener. execute posts fanTask on the main-thread handler. fanTask asks
 * FanDataHandler to refresh the fan with this object as the callback, and both onResponse and
 * onError feed checkFanData. That method either reports or re-posts fanTask after a delay, up to
 * numTries times. dispose drops the listener, removes pending posts and sets a flag that turns
 * later callbacks and execute calls into no-ops.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class PaidFanCheckTask(private val context: Context, private var listener: Listener?, private val numTries: Int = DEFAULT_MAX_TRIES) : ServiceResponseListener<Fan> {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts retries already scheduled; with the defaults, up to 30 retries 2 s apart follow the
     * first request before onError.
     */
    private var currentTries = 0
    private var disposed = false

    /**
     * A failed refresh is handled as a missing fan.
     */
    override fun onError(e: DigitalPlatformClientException) {
        if (!disposed) {
            checkFanData(null)
        }
    }

    override fun onResponse(response: Fan) {
        if (!disposed) {
            checkFanData(response)
        }
    }

    fun execute() {
        if (!disposed) {
            handler.post(fanTask)
        }
        else {
            Logger.getInstance().d(PaidFanCheckTask::class.java.simpleName, "Task has been disposed")
        }
    }

    fun dispose() {
        listener = null
        handler.removeCallbacks(fanTask)
        disposed = true
    }

    /**
     * Checks run in order: guest, known non-paid fan, paid fan with complete data, retry while
     * budget remains, and otherwise error. For example, a paid fan with a blank fanNumber is
     * retried until numTries retries have been used, then onError fires.
     */
    private fun checkFanData(fan: Fan?) {
        if (AuthDataStore.isGuestUser(context)) {
            listener?.onGuestUser()
        }
        else if (fan != null && !isPaidFan(fan)) {
            Logger.getInstance().d(PaidFanCheckTask::class.java.simpleName, "Fan is not a paid fan")
            listener?.onPaidFanStatus(false, fan)
        }
        else if (arePaidFanFieldsFilled(fan)) {
            fan?.let {
                listener?.onPaidFanStatus(true, it)
            }
        }
        else if (currentTries < numTries) {
            Logger.getInstance().d(PaidFanCheckTask::class.java.simpleName, "Paid fan data is not available yet. Checking again...")
            currentTries++
            handler.postDelayed(fanTask, TASK_RETRY_DELAY)
        }
        else {
            listener?.onError()
        }
    }

    // A missing fan is treated as paid
    private fun isPaidFan(fan: Fan?) = fan == null || (AppConfigurationHandler.getInstance().isMadridistasEnabled && fan.isActivePaidFan == true)

    // A missing fan is treated as filled, so no retry is scheduled for it
    private fun arePaidFanFieldsFilled(fan: Fan?) = fan == null || (fan.isActivePaidFan == true && !fan.fanNumber.isNullOrBlank() && !fan.name.isNullOrBlank() && !fan.surname.isNullOrBlank())

    /**
     * Passes this task as the response listener, so each refresh comes back through onResponse or
     * onError.
     */
    private val fanTask = Runnable {
        FanDataHandler.refreshFan(context, this)
    }

    interface Listener {

        fun onGuestUser()

        fun onError()

        fun onPaidFanStatus(isPaidFan: Boolean, fan: Fan)
    }

    companion object {

        /**
         * Milliseconds between retries.
         */
        private const val TASK_RETRY_DELAY = 2000L
        private const val DEFAULT_MAX_TRIES = 30
    }
}
