/*
 * Data classes capture the arguments of settings UI pieces, so a section container or a player row
 * can be described as a value and rendered later through Content.
 */
package app.ui.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsSectionContainer
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.ChangePlayerItem

// ---------- Section container ----------

data class SettingsParamWrapper(
    val modifier: Modifier,
    @StringRes val titleRes: Int,
    val onBackClick: () -> Unit,
    val expanded: Boolean,
    val bodyContent: @Composable ColumnScope.() -> Unit,
) {

    /**
     * Forwards the fields positionally to SettingsSectionContainer, so their order must match that
     * function's parameters.
     */
    @Composable
    fun Content() {
        SettingsSectionContainer(
            modifier,
            titleRes,
            onBackClick,
            expanded,
            bodyContent
        )
    }
}

// ---------- Player ----------

data class SettingsPlayerParamWrapper(
    val modifier: Modifier,
    val isLink: Boolean,
    val player: String,
    val playerFaceUrl: String,
    @StringRes val titleRes: Int,
) {
    /**
     * Forwards the player fields positionally to ChangePlayerItem. player and playerFaceUrl are
     * both String, so a swap would not be caught at compile time.
     */
    @Composable
    fun Content() {
        ChangePlayerItem(
            modifier,
            isLink,
            player,
            playerFaceUrl,
            titleRes,
        )
    }
}
