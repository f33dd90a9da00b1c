/*
 * Backs the Real Madrid TV screen by choosing a streaming language, then fetching the stream URL
 * and the programme schedule for it. Both are exposed as LiveData, along with a loading flag. The
 * two tasks read the current language through lambdas, so the language must be set before they
 * execute. load runs the first fetch, and a language change repeats both. Alarm toggles go to
 * RmTvAlarmManager and are reported to analytics.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.RmTvChangeDayEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.RmTvSetAlarmEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.RmTvSwitchLanguageEvent
import com.dalnoren.mcclient.MyMadrid.presentation.BaseLoaderAndroidViewModel
import com.dalnoren.mcclient.MyMadrid.presentation.context
import com.dalnoren.mcclient.MyMadrid.presentation.providers.AppSettingsProvider
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.LiveEvent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.microsoft.rmvideoplayer.VideoModel

class RealMadridTvViewModel(
    application: Application,
    private val appSettingsProvider: AppSettingsProvider,
    private val alarmManager: RmTvAlarmManager
) : BaseLoaderAndroidViewModel(application) {

    /**
     * Each constant carries the locale code that is saved in settings, passed to the tasks and
     * sent with analytics events.
     */
    enum class RmTvStreamingLanguage(val language: String) {
        ENGLISH("en-us"),
        SPANISH("es-es")
    }

    /**
     * The lambda reads the language each time it is called rather than capturing it now, and falls
     * back to the English code while none is set.
     */
    private val loadCompactContentsTask = LoadRmTvFeedTask { rmTvStreamingLanguage.value?.language ?: RmTvStreamingLanguage.ENGLISH.language }
    private val getRmtvUrlWithTokenTask = GetRmTvUrlWithTokenTask { AppConfigurationHandler.getInstance().getRealMadridTVUrl(rmTvStreamingLanguage.value?.language ?: RmTvStreamingLanguage.ENGLISH.language)}
    private val rmTvPresentationMapper = RmTvPresentationMapper(context)

    private val _rmTvStreamingLanguage = MutableLiveData<RmTvStreamingLanguage>()
    val rmTvStreamingLanguage: LiveData<RmTvStreamingLanguage> = _rmTvStreamingLanguage

    private val _rmTvStreamingUrl = MutableLiveData<String>()
    /**
     * The block runs for each URL the mapped LiveData receives: it tracks the URL, then wraps it
     * in a VideoModel.
     */
    val rmTvStreamingVideo: LiveData<VideoModel> = _rmTvStreamingUrl.map {
        BITracker.trackBusinessVideoURL("RMTVView", it, null, null, null, null, null)
        VideoModel.Builder(it).build()
    }

    private val _openRmTvInFullScreenEvent = LiveEvent<VideoModel>()
    val openRmTvInFullScreenEvent: LiveData<VideoModel> = _openRmTvInFullScreenEvent

    private val _rmTvSchedule = MutableLiveData<RmTvSchedule>()
    val rmTvSchedule: LiveData<RmTvSchedule> = _rmTvSchedule

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    override fun load() {
        // A stored user choice wins over the device language, and a code matching neither constant
        // gives English. For example, with nothing stored, "es-es" gives SPANISH and "fr-fr" gives
        // ENGLISH.
        val savedLanguage = RmTvStreamingLanguage.values().find { it.language == (appSettingsProvider.realMadridTvUserLanguage ?: context.language) } ?: RmTvStreamingLanguage.ENGLISH
        // This is set before the fetches below because their tasks read it to decide what to load.
        _rmTvStreamingLanguage.value = savedLanguage

        getRmtvUrlWithToken()
        loadSchedule()
    }

    override fun onCleared() {
        loadCompactContentsTask.cancel()
        getRmtvUrlWithTokenTask.cancel()
        super.onCleared()
    }

    fun onLanguageChanged(language: RmTvStreamingLanguage) {
        // Choosing the current language again does nothing: no event is sent, nothing is saved and
        // nothing is refetched.
        if (rmTvStreamingLanguage.value != language) {
            AnalyticsTrackerHandler.getInstance().trackCustomEvent(RmTvSwitchLanguageEvent(language = language.language))
            appSettingsProvider.realMadridTvUserLanguage = language.language
            _rmTvStreamingLanguage.value = language
            getRmtvUrlWithToken()
            loadSchedule()
        }
    }

    fun playerFullScreenClicked() {
        // This requests the URL again instead of reusing the current one. It then emits whatever
        // rmTvStreamingVideo holds at that moment as the full-screen event.
        getRmtvUrlWithTokenTask.execute({
            _rmTvStreamingUrl.value = it

            _openRmTvInFullScreenEvent.value = rmTvStreamingVideo.value
        })
    }

    private fun loadSchedule() {
        // The flag is cleared only inside the completion callback, so it stays true until the task
        // calls back.
        _isLoading.value = true
        loadCompactContentsTask.execute {
            _isLoading.value = false
            _rmTvSchedule.value = rmTvPresentationMapper.map(it)
        }
    }

    private fun getRmtvUrlWithToken() {
        getRmtvUrlWithTokenTask.execute( {
            _rmTvStreamingUrl.value = it
        })
    }

    fun isAlarmSet(rmTvDayEntry: RmTvDayEntry): Boolean {
        return alarmManager.isSet(rmTvDayEntry)
    }

    fun setAlarmClicked(entry: RmTvDayEntry) {
        // The label reflects the state before toggling, so an entry that is already set reports
        // ReminderDeactivated and is cancelled below.
        val triggeredBy = if (alarmManager.isSet(entry)) "ReminderDeactivated" else "ReminderActivated"
        BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
            setTriggeredBy(triggeredBy)
            setFromView("RMTVView")
            setFromParams(entry.id)
        })
        if (alarmManager.isSet(entry)) {
            alarmManager.cancel(entry)
        } else {
            // Only activations send RmTvSetAlarmEvent; a cancellation is reported only through the
            // navigation tracking above.
            AnalyticsTrackerHandler.getInstance().trackCustomEvent(RmTvSetAlarmEvent(title = entry.title, date = entry.date, language = rmTvStreamingLanguage.value?.language))
            alarmManager.set(entry)
        }
    }

    fun onScheduleDayChanged() {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(RmTvChangeDayEvent(language = rmTvStreamingLanguage.value?.language))
    }

}
