/*
 * Tracks a like or unlike of any item type T. Subclasses supply selectors that read the id, title,
 * type, language and date from T, and onContentLiked is the only method that calls them. Each call
 * builds one navigation transaction and sends it to BITracker at once. Only likes also send a
 * LikeNewEvent to the analytics handler.
 */
package com.dalnoren.mcclient.MyMadrid.insights.helper

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.LikeNewEvent
import java.util.Date

abstract class LikeContentHelper<T> constructor(
    internal val fromViewParam: String,
    internal val fromSectionParam: String? = null,
    internal val extension: InsightsNavigationTransaction.Builder.() -> Unit = {}
) {
    abstract val idSelector: (T) -> String
    abstract val titleSelector: (T) -> String
    abstract val typeSelector: (T) -> String
    abstract val languageSelector: (T) -> String
    abstract val dateSelector: (T) -> Date

    fun onContentLiked(content: T, isLiked: Boolean) {
        // For example, isLiked true gives AddContentFavorite and false gives
        // DeleteContentFavorite.
        val trigger = if (isLiked) "AddContentFavorite" else
            "DeleteContentFavorite"

        insightsNavigationTransaction {
            setTriggeredBy(trigger)
            setFromView(fromViewParam)
            setFromSection(fromSectionParam)
            setFromParams(idSelector.invoke(content))
            // The extension runs last in the same builder, so a subclass can add fields such as a
            // position without changing this method; by default it does nothing.
            extension.invoke(this)
        }.also {
            BITracker.trackBusinessNavigationAtOnce(it)
        }

        // An unlike is recorded only by the transaction above and sends no analytics event.
        if (isLiked) {
            AnalyticsTrackerHandler.getInstance().trackCustomEvent(
                LikeNewEvent(
                    title = titleSelector.invoke(content),
                    type = typeSelector.invoke(content),
                    language = languageSelector.invoke(content),
                    date = dateSelector.invoke(content)
                )
            )
        }
    }
}
