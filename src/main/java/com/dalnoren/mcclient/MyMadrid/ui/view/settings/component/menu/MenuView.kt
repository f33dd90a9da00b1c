/*
 * Builds the settings menu screen in Compose. MenuView works out an account-type subtitle from
 * UserType, then hands a header and the settings groups to SettingsScaffold, which draws each
 * group as a lazy list item. Signed-in users get MenuUserInfo as the header, and everyone else
 * gets MenuFooter. Both headers wrap their body in MenuSection, which supplies the padding and the
 * large title.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsScaffold
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import kotlinx.collections.immutable.ImmutableList
import app.settings2.HeaderTextContent
import app.settings2.SignInButtonContent

/**
 * Attached to the scaffold's modifier so UI tests can find the menu screen.
 */
const val SETTINGS_MENU_VIEW_TAG = "settingsMenuView"

@ExperimentalFoundationApi
@Preview(showBackground = true)
@Composable
internal fun MenuPreview() {
    // Renders the light theme with nothing inside it, so the preview shows no menu content.
    AppTheme(darkTheme = false) {
    }
}

@Preview(showBackground = true)
@ExperimentalFoundationApi
@Composable
internal fun MenuPreviewDarkMode() {
    // Same as MenuPreview but with the dark theme.
    AppTheme(darkTheme = true) {
    }
}

/**
 * Stateless: every value and callback comes from the caller, and title is shown only when loggedIn
 * is true.
 */
@Composable
internal fun MenuView(

    modifier: Modifier = Modifier,

    items: ImmutableList<SettingsGroup>,

    title: String?,

    userType: UserType?,

    loggedIn: Boolean,

    sponsors: Set<Sponsor>,

    onBackClick: () -> Unit,

    onLoginOrRegisterClick: () -> Unit,

    onSponsorClick: (Sponsor) -> Unit,

    overlayExecutor : OverlayExecutor,

) {

    // Computed even when signed out; a null userType or any unlisted type gives "*", while PAID,
    // for example, gives the member-plus label.
    val subtitle = when (userType) {
        UserType.REGISTERED -> stringResource(id = R.string.label_account_registered)
        UserType.PAID -> stringResource(id = R.string.label_account_member_plus)
        UserType.MEMBER -> stringResource(id = R.string.label_account_member)
        UserType.EMPLOYEE -> stringResource(id = R.string.lbl_myinfo_account_employee)
        else -> "*"
    }

    SettingsScaffold(
        modifier = modifier.testTag(SETTINGS_MENU_VIEW_TAG),
        onBackClick = onBackClick,
        backIconRes = R.drawable.ic_back,
        headerContent = {
            // Signed-in users see their account info, everyone else the sign-in prompt
            if (loggedIn) {
                // A null title becomes an empty string, leaving a blank second line under the
                // user-title label.
                MenuUserInfo(name = title.orEmpty(), subtitle = subtitle)
            } else {
                MenuFooter(onClick = onLoginOrRegisterClick)
            }
        },
        content = {
            items(items) { group ->
                MenuGroup(group = group)
            }
        }
    )
}

@Composable
internal fun MenuFooter(onClick: () -> Unit) {
    MenuSection(title = stringResource(id = R.string.lbl_myinfo_account_signin_title)) {
        // SignInButtonContent(onClick) returns a composable function, which the trailing ()
        // invokes right away.
        SignInButtonContent(onClick)()
    }
}


@Composable
internal fun MenuSection(title: String, content: @Composable () -> Unit) {
    // Pads only horizontally by spacing_large and stacks the title above the content from the top.
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.spacing_large),
        ),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            style = CibelesTheme.typography.h1LargeBold.copy(color = CibelesTheme.colors.title),
        )
        // Drawn directly under the title with no extra spacing.
        content()
    }
}

@Composable
internal fun MenuUserInfo(name: String, subtitle: String) {
    // The title is the label, a newline, then the name, so it always spans two lines, for example
    // the label and then "Alex".
    MenuSection(title = "${stringResource(id = R.string.lbl_myinfo_account_user_title)}\n$name") {
        // HeaderTextContent is invoked the same way as SignInButtonContent: build it, then call
        // the result.
        HeaderTextContent(text = subtitle)()
    }
}
