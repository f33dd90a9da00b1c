/*
 * Loads the signed-in fan's account through the digital platform client and decides whether that
 * load should refresh locally stored fan data. The decision rests on two dates kept by
 * SettingsHandler (when the fan was last fetched and when it was last updated) and on a
 * "LastTimeFanUpdated" global user configuration stored as a UTC string. getFan allows one remote
 * check per 30 seconds, then compares the remote date with the local update date before calling
 * loadFan. updateUserConfiguration writes a fresh remote timestamp and can restart the app at
 * SplashActivity afterwards. Chained requests are collected in one CompositeCancelable, so
 * cancelling the returned object cancels the whole chain.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers

import android.content.Context
import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.configuration.Configuration
import com.microsoft.mdp.sdk.model.configuration.ConfigurationUpdatable
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object FanDataHandler {

    /**
     * Milliseconds, compared with differences of System.currentTimeMillis(), so 30000 is 30
     * seconds.
     */
    private const val FETCH_FAN_INTERVAL: Int = 30000

    @JvmStatic
    var fanPartnerPIN: String? = null

    /**
     * Whether the fan's membership is linked, as the member login last answered.
     */
    @JvmStatic
    var memberLinked: Boolean? = null

    /**
     * Returns a Cancelable for the account request or, when the remote date is checked first, for
     * the configuration request plus the account request that follows it.
     */
    @JvmStatic
    fun getFan(context: Context, listener: ServiceResponseListener<Fan>): Cancelable {
        // A null local update date means no update was ever stored, so the remote comparison is
        // skipped and the fan is loaded with useCache false.
        val localDateFanUpdated: Date? = SettingsHandler.getFanLastUpdate(context)

        val fanLastFetched = SettingsHandler.getFanLastFetched(context)
        // Example: fetched 12 s ago gives 12000 < 30000, so the account loads with useCache true
        // and the stored update date and fan type stay unchanged.
        if (fanLastFetched != null && !fanLastFetched.time.hasToUpdatedFan()) {
            return loadFan(context, true, listener)
        }

        // Stamped before any network call, so another getFan within 30 s takes the early path even
        // if this request is still running or fails.
        SettingsHandler.setFanLastFetched(context, Date())

        return if (localDateFanUpdated != null) {
            val compositeCancelable = CompositeCancelable()
            compositeCancelable.addCancelable(
                MdpCancelable(
                    DigitalPlatformClient.getInstance().configurationHandler.getUserConfigurationGlobal(
                        "LastTimeFanUpdated", object : ServiceResponseListener<List<Configuration>> {
                            override fun onResponse(response: List<Configuration>) {
                                var remoteDateFanUpdated: String? = null
                                // If several entries carry the setting, the last one in the list
                                // wins.
                                response.forEach { configuration ->
                                    /* Check if the configuration has the right value for this flag */
                                    if (configuration.setting != null && configuration.setting == "LastTimeFanUpdated")
                                        remoteDateFanUpdated = configuration.appConfiguration
                                }

                                // Stays true when the remote date is missing, empty or unparsable.
                                var shouldUpdateFan = true
                                if (!remoteDateFanUpdated.isNullOrEmpty()) {
                                    with(remoteDateFanUpdated) {
                                        try {
                                            val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
                                            /* The remote date is stored in UTC */
                                            formatter.timeZone = TimeZone.getTimeZone("UTC")
                                            val remoteDate = formatter.parse(this)
                                            // Example: local 10:00:05 UTC and remote 10:00:15 UTC
                                            // gives after() true, so useCache is false and loadFan
                                            // stores the new update date and fan type.
                                            remoteDate?.let { shouldUpdateFan = !remoteDate.after(localDateFanUpdated) }
                                        }catch (ex: ParseException) {
                                        }
                                    }
                                }

                                // Added to the same composite, so cancelling the Cancelable
                                // returned by getFan also cancels this account request.
                                compositeCancelable.addCancelable(loadFan(context, shouldUpdateFan, listener))
                            }

                            override fun onError(e: DigitalPlatformClientException) {
                                // If the configuration cannot be read, the fan is loaded with
                                // useCache false, so the stored update date and fan type are
                                // refreshed.
                                compositeCancelable.addCancelable(loadFan(context, false, listener))
                            }
                        }
                    )
                )
            )
            compositeCancelable
        }else{
            loadFan(context, false, listener)
        }
    }

    /**
     * Skips both the 30-second throttle and the remote date check, and always refreshes the stored
     * update date and fan type.
     */
    @JvmStatic
    fun refreshFan(context: Context, listener: ServiceResponseListener<Fan>): Cancelable {
        return loadFan(context, false, listener)
    }

    /**
     * Always requests the account; useCache only decides whether a successful response also
     * overwrites the stored update date and fan type. Errors go to the listener unchanged.
     */
    private fun loadFan(
        context: Context,
        useCache: Boolean,
        listener: ServiceResponseListener<Fan>
    ): Cancelable {

        return MdpCancelable(
            DigitalPlatformClient.getInstance().accountHandler.getAccount(
                object : ServiceResponseListener<Fan> {
                    override fun onResponse(response: Fan) {
                        if (!useCache) {
                            SettingsHandler.setFanLastUpdate(context, Date())

                            SettingsHandler.setFanType(context, response.fanType)
                        }

                        listener.onResponse(response)
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        listener.onError(e)
                    }
                }
            )
        )
    }

    /**
     * Receiver is an epoch time in milliseconds; a time in the future gives a negative difference
     * and so false.
     */
    private fun Long.hasToUpdatedFan(): Boolean {
        val diffInSeconds = (System.currentTimeMillis() - this)
        return diffInSeconds >= FETCH_FAN_INTERVAL
    }

    /**
     * Reads the remote configuration, saves the current time as the local update date, then writes
     * a time 10 s later as the remote date, creating it with POST or replacing it with PUT. When
     * shouldExitApp is true, every outcome, including a failed read, starts SplashActivity with
     * "extra:from_user" set, and context must then be non-null.
     */
    @JvmStatic
    fun updateUserConfiguration(context: Context?, fan: Fan?, shouldExitApp: Boolean): Cancelable? {
        val compositeCancelable = CompositeCancelable()
        compositeCancelable.addCancelable(
            MdpCancelable(DigitalPlatformClient.getInstance().configurationHandler.getUserConfigurationGlobal(
                "LastTimeFanUpdated", object : ServiceResponseListener<List<Configuration>> {
                    override fun onResponse(response: List<Configuration>) {
                        var remoteDateFanUpdated: String? = null
                        response.forEach { configuration ->
                            /* Check if the configuration has the right value for this flag */
                            if (configuration.setting != null && configuration.setting == "LastTimeFanUpdated") remoteDateFanUpdated = configuration.appConfiguration
                        }

                        /* Save last update date in shared preferences */
                        val dateOfFanUpdate = Date()
                        // Saved before the remote write and kept even if that write fails.
                        SettingsHandler.setFanLastUpdate(context, dateOfFanUpdate)
                        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
                        formatter.timeZone = TimeZone.getTimeZone("UTC")
                        // Example: local 12:00:00 and remote 12:00:10 means getFan on this device
                        // sees the remote date after the local one and refreshes, until loadFan
                        // stores a later local date.
                        val updateDate = Date(System.currentTimeMillis() + 10 * 1000)
                        val configurationUpdatable = ConfigurationUpdatable()
                        // Same pattern and UTC zone that getFan uses to parse this value.
                        val updatedTime = formatter.format(updateDate)
                        configurationUpdatable.appConfiguration = updatedTime

                        // No usable existing value leads to POST; otherwise PUT replaces it.
                        if (remoteDateFanUpdated.isNullOrEmpty()) {
                            compositeCancelable.addCancelable(
                                MdpCancelable(
                                    DigitalPlatformClient.getInstance().configurationHandler.
                                    postUserConfigurationGlobal("LastTimeFanUpdated", configurationUpdatable,
                                    object : ServiceResponseListener<EmptyResponse> {
                                        override fun onResponse(response: EmptyResponse) {
                                            if(shouldExitApp){
                                                val startArguments = Bundle().apply {
                                                    putBoolean("extra:from_user", true)
                                                }
                                                SplashActivity.start(context!!, startArguments)
                                            }
                                        }

                                        override fun onError(e: DigitalPlatformClientException) {
                                            if(shouldExitApp){
                                                val startArguments = Bundle().apply {
                                                    putBoolean("extra:from_user", true)
                                                }
                                                SplashActivity.start(context!!, startArguments)
                                            }
                                        }
                                    }
                                )
                                )
                            )
                        } else {
                            compositeCancelable.addCancelable(
                                MdpCancelable(
                                    DigitalPlatformClient.getInstance().configurationHandler.putUserConfigurationGlobal("LastTimeFanUpdated", configurationUpdatable,
                                        object : ServiceResponseListener<EmptyResponse> {
                                            override fun onResponse(response: EmptyResponse) {
                                                if(shouldExitApp){
                                                    val startArguments = Bundle().apply {
                                                        putBoolean("extra:from_user", true)
                                                    }
                                                    SplashActivity.start(context!!, startArguments)
                                                }
                                            }

                                            override fun onError(e: DigitalPlatformClientException) {
                                                if(shouldExitApp){
                                                    val startArguments = Bundle().apply {
                                                        putBoolean("extra:from_user", true)
                                                    }
                                                    SplashActivity.start(context!!, startArguments)
                                                }
                                            }
                                        }
                                    )
                                )
                            )
                        }
                    }

                    // A failed read skips the remote write entirely, though the restart still
                    // happens.
                    override fun onError(e: DigitalPlatformClientException) {
                        if(shouldExitApp){
                            val startArguments = Bundle().apply {
                                putBoolean("extra:from_user", true)
                            }
                            SplashActivity.start(context!!, startArguments)
                        }
                    }
                })
            )
        )

        return compositeCancelable
    }

    @JvmStatic
    fun createComplexSurname(fan: Fan): String {
        var surname = fan.surname
        if (fan.lastSurname != null) {
            surname = "${fan.surname} ${fan.lastSurname}"
        }
        return surname
    }
}
