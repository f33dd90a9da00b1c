/*
 * Builds the notification settings sections from the push device record and topic list, then
 * writes them into the view model state. The device's enabled flag sets the enabled state of every
 * section and item; with no topics, both topic items show unsubscribed. Each item's click action
 * holds the same view model.
 */
package app.notification.settings

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationActionItem
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationSectionActionItem
import com.lorneza.sdk.core.data.network.fold
import kotlinx.collections.immutable.persistentListOf

class NotificationSectionsLoader(private val viewModel: NotificationsViewModel) {
    suspend fun load() {
        val oblazoHandler = viewModel.oblazoHandler
        val sections = mutableListOf<NotificationSectionActionItem>()
        var notificationsEnabled = true

        // A null enabled flag on the device counts as disabled, through the == true check.
        oblazoHandler.deviceGet()
            .fold(
                { notificationsEnabled = false },
                { device -> notificationsEnabled = device.enabled == true }
            )

        // The first section holds one master toggle whose action is NotificationClickAction with
        // kind 2.
        sections += NotificationSectionActionItem(
            R.string.settings_pushnotifications_viewTitle,
            notificationsEnabled,
            persistentListOf(
                NotificationActionItem(
                    R.string.settings_pushnotifications_viewTitle,
                    notificationsEnabled,
                    NotificationClickAction(viewModel, 2)
                )
            )
        )

        val topics = oblazoHandler.topics()
            .fold(
                { emptyList<Topic>() },
                { it }
            )

        // Hidden topics are left out of both the grouping and the subscribed checks below.
        val filteredTopics = topics.filter {
            it.isVisible
        }

        // Topic codes end in the legacy id of the squad they belong to
        val groupedByLegacyId = filteredTopics
            .groupBy { it.code?.split("-")?.last() }

        // Example: visible codes "news-7" and "goals-7" both land under key "7"; a code without a
        // dash keys on its whole text and a null code keys on null.
        sections.add(
            NotificationSectionActionItem(
                R.string.notifications_topics_title,
                notificationsEnabled,
                persistentListOf(
                    NotificationActionItem(
                        R.string.notifications_topics_real,
                        groupedByLegacyId[Squad.FIRST.legacyId]?.all {
                            // Shows subscribed only when every visible topic of the squad is; a
                            // squad with no group gets false from the elvis fallback.
                            it.subscribed
                        } ?: false,
                        TopicToggleAction(viewModel, groupedByLegacyId, 0)
                    ),
                    NotificationActionItem(
                        R.string.notifications_topics_realfemale,
                        groupedByLegacyId[Squad.WOMAN.legacyId]?.all {
                            it.subscribed
                        } ?: false,
                        TopicToggleAction(viewModel, groupedByLegacyId, 1)
                    )
                )
            )
        )

        viewModel.viewModelState.update(
            SectionsStateUpdater(sections)::invoke
        )
    }
}
