/*
 * Reports one shared item twice: as a BITracker navigation transaction and as an analytics
 * ShareNewEvent. Subclasses fix T and the selectors that read id, title, type, language and date
 * from it, while the constructor fixes where the share came from.
 */
package com.dalnoren.mcclient.MyMadrid.insights.helper

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.ShareNewEvent
import java.util.Date

abstract class ShareContentHelper<T>(
    private val fromViewParam: String,
    private val fromSectionParam: String? = null,
    private val extension: InsightsNavigationTransaction.Builder.() -> Unit = { /*EMPTY*/ }
) {

    @Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanPrivate")
    abstract val idSelector: (T) -> String
    abstract val titleSelector: (T) -> String
    abstract val typeSelector: (T) -> String
    abstract val languageSelector: (T) -> String
    abstract val dateSelector: (T) -> Date


    fun onContentShared(content: T) {

        BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
            triggeredBy = "ShareNative"
            fromView = fromViewParam
            fromSection = fromSectionParam
            // The content id becomes fromParams, marking which item was shared.
            fromParams = idSelector(content)
            // Runs last, so the constructor's extension block can overwrite any field set above;
            // the default block leaves them unchanged.
            extension()
        })

        AnalyticsTrackerHandler.getInstance()
            .trackCustomEvent(
                ShareNewEvent(
                    titleSelector(content),
                    typeSelector(content),
                    languageSelector(content),
                    dateSelector(content)
                )
            )
    }
}
