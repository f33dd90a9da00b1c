/*
 * Defers one of seven composable calls behind a single (Composer, Int) function. The untyped
 * content is cast to the type the chosen branch needs, then passed on with the Composer and
 * adjusted flags. themeVariant alone picks the branch, so content of the wrong type fails with
 * ClassCastException when invoke runs, not at construction. Any themeVariant above 5, and any
 * negative one, falls into the last branch.
 */
package app.ui.modal

import android.webkit.WebView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankStatus
import com.dalnoren.mcclient.MyMadrid.ui.component.button.LabelText
import com.dalnoren.mcclient.MyMadrid.ui.component.button.ContentPadding
import com.dalnoren.mcclient.MyMadrid.ui.component.section.renderMultipleItem
import com.dalnoren.mcclient.MyMadrid.ui.component.section.renderSectionData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.CompetitionBar
import com.dalnoren.mcclient.MyMadrid.ui.view.news.BottomBarClickEffect
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationSection
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationSectionActionItem
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.BottomBarClickEffect as FeedBottomBarClickEffect
import com.lorneza.sdk.core.shared.model.UiText

import androidx.compose.foundation.lazy.LazyListState

/**
 * Recomposes one of several composables with the captured [content], chosen by [themeVariant]:
 * - label text (kind 0)
 * - section data (kind 1)
 * - multiple section item (kind 2)
 * - competition bar (kind 3)
 * - news bottom bar click effect (kind 4)
 * - notification section (kind 5)
 * - feed bottom bar click effect (any other kind)
 */
internal class ComposableContentLambda(
    private val content: Any,
    private val changed: Int,
    private val themeVariant: Int
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // Every branch passes updateChangedFlags(changed or 1), which sets bit 0, the Compose
        // force flag; for example changed 4 becomes 5 before adjustment.
        when (themeVariant) {
            0 -> {
                val uiText = content as UiText
                val spacing = ContentPadding
                LabelText(uiText = uiText, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                val sectionData = content as SectionData
                renderSectionData(sectionData = sectionData, composer, updateChangedFlags(changed or 1))
            }
            2 -> {
                val multipleItem = content as SectionItemData.Multiple
                renderMultipleItem(multipleItem = multipleItem, composer, updateChangedFlags(changed or 1))
            }
            3 -> {
                val rankStatus = content as RankStatus
                CompetitionBar(rankStatus = rankStatus, composer, updateChangedFlags(changed or 1))
            }
            4 -> {
                // Kind 4 and the last branch both drive a bottom-bar click effect but take
                // different content: a LazyListState here, and a MutableState holding a WebView
                // there.
                val listState = content as LazyListState
                BottomBarClickEffect(listState = listState, composer, updateChangedFlags(changed or 1))
            }
            5 -> {
                val sectionItem = content as NotificationSectionActionItem
                NotificationSection(notificationSectionActionItem = sectionItem, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                // The cast checks only that content is a MutableState; because of type erasure,
                // its WebView type argument is not checked here at runtime.
                val webView = content as MutableState<WebView?>
                FeedBottomBarClickEffect(webView, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
