/*
 * Keeps the notification settings screen state in a saved-state flow, loads its sections on IO at
 * start, and turns user actions into topic subscriptions and state updates. Intents arrive through
 * intentHandler. Helper classes such as NotificationSectionsLoader, ToggleDeviceStatusAction and
 * SetAllSectionsStatusAction receive the view model itself and work through its state and
 * oblazoHandler.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.action.model.SettingsEventAction
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel2
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.base.BaseSettingsViewModel
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.ui.base.navigateUp
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.notification.settings.NotificationResultHandler
import app.notification.settings.NotificationSectionsLoader
import app.notification.settings.SetAllSectionsStatusAction
import app.notification.settings.ToggleDeviceStatusAction
import app.notification.settings.TopicsResponseFilter
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoTopic

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    internal val oblazoHandler: OblazoHandler,
    savedStateHandle: SavedStateHandle
) : BaseSettingsViewModel<NotificationsViewModelState, NotificationsViewUiState, NotificationsViewUiEvent, NotificationsViewModelIntent>() {

    /**
     * The state is stored in the SavedStateHandle under this key and defaults to an empty
     * NotificationsViewModelState when nothing is saved.
     */
    override val viewModelState: SaveableMutableSaveStateFlow<NotificationsViewModelState> =
        savedStateHandle.saveableFlow("notifications_view_model_state") { NotificationsViewModelState() }
    /**
     * Read on back press: when true, a notification tracking event is sent before navigating up.
     * It is internal and not set in this class.
     */
    internal var notificationsChanged = false

    override fun onInitialize() {
        super.onInitialize()
        analytics.createAnalyticObject(ScreenLevel2.NOTIFICATIONS)
        analytics.sendScreenEvent()
        // Loading runs as an IO coroutine, so initialization returns before sections arrive, and
        // the UI shows Loading until the notificationsKey entry holds a state.
        launchOnIO { NotificationSectionsLoader(this@NotificationsViewModel).load() }
    }

    override fun onGetAccountSuccess(account: Account) {
    }

    override fun onGetAccountError(failure: Failure) {
        // Nothing
    }

    /**
     * Only these two intents are handled, and any other intent is ignored.
     * GoAppNotificationSettings does nothing below Android 8.0 (API 26), the first level with
     * ACTION_APP_NOTIFICATION_SETTINGS.
     */
    override suspend fun intentHandler(intent: NotificationsViewModelIntent) {
        if (intent is NotificationsViewModelIntent.OnBackPress) {
            if (notificationsChanged) {
                analytics.sendNotificationTrackingEvent()
            }
            navigateUp()
        } else if (intent is NotificationsViewModelIntent.GoAppNotificationSettings && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Dispatches a settings event carrying the system action string for this app's
            // notification settings page.
            intentActionDispatcher.get().dispatch(
                SettingsEventAction(intentAction = Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            )
        }
    }

    internal fun changeDeviceStatus() {
        // The toggle runs as an IO coroutine, so this returns before the device status changes.
        launchOnIO(ToggleDeviceStatusAction(this))
    }

    internal fun changeGeneralItemStatus(enabled: Boolean) {
        // SetAllSectionsStatusAction is applied as the transform from the current state to the
        // next one, with the same enabled value for every section.
        viewModelState.update(SetAllSectionsStatusAction(this, enabled)::invoke)
    }

    // Subscribes to the topics when the item is not selected yet, otherwise unsubscribes from them
    internal suspend fun changeTopicItemStatus(sectionIndex: Int, itemIndex: Int, topics: List<OblazoTopic>) {
        // Both indices must be valid for the current state, or this throws before any network
        // call. For example, an item with selected false gives subscribe true.
        val subscribe = !viewModelState.value.sections[sectionIndex].items[itemIndex].selected
        val result = if (subscribe) {
            oblazoHandler.subscribeTopics(topics)
        } else {
            oblazoHandler.unSubscribeTopics(topics)
        }
        // Both outcomes go to helper objects. TopicsResponseFilter gets the direction, topics and
        // item position, so the item's state can change only after the handler replies.
        result.fold(
            NotificationResultHandler(this, 0),
            TopicsResponseFilter(subscribe, topics, this, sectionIndex, itemIndex)
        )
    }

    private suspend fun onBackPressed() {
        if (notificationsChanged) {
            analytics.sendNotificationTrackingEvent()
        }
        navigateUp()
    }
}
