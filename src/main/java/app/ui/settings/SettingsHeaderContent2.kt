/*
 * Stacks a settings title and an optional subtitle, both given as string resource ids, aligned to
 * the top and start edge.
 */
package app.ui.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsScaffoldSubtitle
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsScaffoldTitle

@Composable
fun SettingsHeaderContent(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsScaffoldTitle(Modifier, titleRes)
        // A null subtitleRes emits nothing, which leaves only the title in the column.
        subtitleRes?.let { SettingsScaffoldSubtitle(Modifier, it) }
    }
}
