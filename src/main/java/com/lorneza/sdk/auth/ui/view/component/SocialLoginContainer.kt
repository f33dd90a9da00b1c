/*
 * Renders a centered column of full-width bordered sign-in buttons, one for each social provider
 * whose flag is enabled in the given config, with Google placed above Apple. Both buttons share
 * the same text color, text style and icon spacing. Each button reports its own OAuthProvider
 * through the single onClick callback. If the config, its providers, a provider or its enabled
 * flag is null or false, that button is left out, so a null config gives an empty column.
 */
package com.lorneza.sdk.auth.ui.view.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIcon
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import preview.auth.AppleLoginIcon

@Composable
fun SocialLoginContainer(
    modifier: Modifier = Modifier,
    data: AuthConfigData? = null,
    color: Color = CibelesTheme.colors.offBlack,
    style: TextStyle = CibelesTheme.typography.linkSemiBoldMedium.copy(
        lineHeight = with(LocalDensity.current) {
            // Dp.toSp divides by the font scale, so this line height keeps its pixel height
            // whatever the user's font size: a 20dp resource at fontScale 1.3 becomes about
            // 15.4sp.
            dimensionResource(id = R.dimen.social_login_text_line_height).toSp()
        }
    ),
    iconSpacing: Dp = dimensionResource(id = R.dimen.social_login_icon_spacing),
    onClick: (OAuthProvider) -> Unit
) {
    // spacedBy puts space only between children, so a single enabled provider shows no gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = dimensionResource(
                id = R.dimen.social_login_item_spacing
            )
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // let runs only for a non-null flag and the if skips false, so both null and false hide
        // the Google button.
        data?.providers?.google?.enabled?.let { isEnabled ->
            if (isEnabled) {
                BorderButtonWithIcon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(BUTTON_SOCIAL_AUTH_GOOGLE_TAG),
                    text = stringResource(id = R.string.you_login_access_google),
                    textColor = color,
                    textStyle = style,
                    iconSpacing = iconSpacing,
                    onClick = { onClick(OAuthProvider.GOOGLE) },
                    leadingIcon = {
                        Image(
                            painter = painterResource(
                                id = R.drawable.ic_google
                            ),
                            contentDescription = null
                        )
                    }
                )
            }
        }

        // Same gate for Apple; its icon gets the text color, while the Google icon is a fixed
        // drawable.
        data?.providers?.apple?.enabled?.let { isEnabled ->
            if (isEnabled) {
                BorderButtonWithIcon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(BUTTON_SOCIAL_AUTH_APPLE_TAG),
                    text = stringResource(id = R.string.you_login_access_apple),
                    textColor = color,
                    textStyle = style,
                    iconSpacing = iconSpacing,
                    onClick = { onClick(OAuthProvider.APPLE) },
                    leadingIcon = { AppleLoginIcon(color = color) }
                )
            }
        }
    }
}

/**
 * Set on the Google button through testTag so UI tests can find that button.
 */
@Suppress("ConstPropertyName")
const val BUTTON_SOCIAL_AUTH_GOOGLE_TAG = "buttonSocialAuthGoogle"

@Suppress("ConstPropertyName")
const val BUTTON_SOCIAL_AUTH_APPLE_TAG = "buttonSocialAuthApple"
