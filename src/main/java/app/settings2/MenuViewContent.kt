/*
 * Packs every argument MenuView needs into one object, so the whole settings menu can be handed
 * around as a no-argument composable lambda. The callbacks are stored and passed on unchanged, so
 * clicks inside MenuView reach whatever lambdas the creator supplied.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuView
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import kotlinx.collections.immutable.ImmutableList

// Calls MenuView again with the captured arguments when its scope recomposes.
class MenuViewContent(
    val modifier: Modifier,
    val items: ImmutableList<SettingsGroup>,
    val title: String,
    val userType: UserType,
    val loggedIn: Boolean,
    val sponsors: Set<Sponsor>,
    val onBackClick: () -> Unit,
    val onLoginOrRegisterClick: () -> Unit,
    val onSponsorClick: (Sponsor) -> Unit,
    val overlayExecutor: OverlayExecutor
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each constructor field maps one-to-one onto the MenuView parameter of the same name, so
        // adding a MenuView parameter means adding a field here and an argument to every
        // constructor call.
        MenuView(
            modifier = modifier,
            items = items,
            title = title,
            userType = userType,
            loggedIn = loggedIn,
            sponsors = sponsors,
            onBackClick = onBackClick,
            onLoginOrRegisterClick = onLoginOrRegisterClick,
            onSponsorClick = onSponsorClick,
            overlayExecutor = overlayExecutor
        )
    }
}
