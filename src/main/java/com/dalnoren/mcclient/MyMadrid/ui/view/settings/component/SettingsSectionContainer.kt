/*
 * Builds a full-screen settings section with a fixed back button, a divider that appears once the
 * content is scrolled away from the top, and a column holding the header and body slots. That
 * column scrolls only when scrollable is true. Both the system back press and the button call the
 * same onBackClick. The second overload fills the header with a title from a string resource and
 * passes everything else through.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.settings.SettingsSectionTitle
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.component.button.BackButton
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.component.divider.DividerPaddingValues

/**
 * Container que pinta:
 *  - botón atrás
 *  - slot de header
 *  - slot de contenido
 *
 * Si [scrollable] es true, hace scroll del contenido.
 */
@Composable
fun SettingsSectionContainer(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    scrollable: Boolean = true,
    @DrawableRes iconRes: Int = R.drawable.ic_settings_back,
    headerContent: @Composable ColumnScope.() -> Unit,
    bodyContent: @Composable ColumnScope.() -> Unit,
) {
    // System back is routed to the same callback as the visible button, so both exits behave
    // alike.
    BackHandler(onBack = onBackClick)
    // The state is remembered even when scrolling is off; it then stays unattached,
    // canScrollBackward stays false and the divider never shows.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CibelesTheme.colors.primaryWhite)
            .padding(top = dimensionResource(R.dimen.margin_xsmall)),
        verticalArrangement = Arrangement.Top,
    ) {
        // Fila superior
        BackButton(iconRes = iconRes, onClick = onBackClick)

        //Borde superior
        AnimatedVisibility(
            visible = scrollState.canScrollBackward
        ) {
            // With no padding, the divider spans the full width under the back button.
            DefaultDivider(padding = DividerPaddingValues.none)
        }

        // Contenido scrollable
        val scrollModifier =
            if (scrollable) {
                Modifier.verticalScroll(scrollState)
            } else {
                // A plain Modifier leaves the inner column at its natural height with no
                // scrolling.
                Modifier
            }

        // The header sits inside the scrolling column, so it scrolls away with the body while the
        // back button stays fixed.
        Column(
            modifier = scrollModifier,
            verticalArrangement = Arrangement.Top,
        ) {
            headerContent()
            bodyContent()
        }
    }
}

/**
 * Sobrecarga con título simple.
 */
@Composable
fun SettingsSectionContainer(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    onBackClick: () -> Unit,
    scrollable: Boolean = true,
    bodyContent: @Composable ColumnScope.() -> Unit,
) {
    // iconRes is not forwarded, so this overload always uses the default back icon.
    SettingsSectionContainer(
        modifier = modifier,
        onBackClick = onBackClick,
        scrollable = scrollable,
        headerContent = {
            SettingsSectionTitle(
                titleRes = titleRes,
            )
        },
        bodyContent = bodyContent,
    )
}
