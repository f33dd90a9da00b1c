/*
 * Builds settings screens in Compose. Each screen is a full-screen Scaffold with a back-button top
 * bar, a system back handler and a lazy-list body produced by SettingsListContent. The
 * title-and-subtitle overload turns its string resources into a header composable and forwards
 * everything else unchanged to the header-slot overload. That overload owns two remembered height
 * states and wires them into the list. Two helpers at the end write measured pixel heights into
 * such states.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.lorneza.sdk.core.ui.component.button.BackButton
import app.ui.settings.SettingsListContent

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun SettingsScaffold(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    onBackClick: () -> Unit,
    @DrawableRes backIconRes: Int = R.drawable.ic_goback,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int? = null,
    scrollable: Boolean = false,
    bottomContent: @Composable (Modifier) -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    // The header always shows the title, and adds the subtitle under it only when subtitleRes is
    // non-null.
    SettingsScaffold(
        modifier = modifier,
        state = state,
        onBackClick = onBackClick,
        backIconRes = backIconRes,
        scrollable = scrollable,
        headerContent = {
            SettingsScaffoldTitle(titleRes = titleRes)
            if (subtitleRes != null) {
                SettingsScaffoldSubtitle(subtitleRes = subtitleRes)
            }
        },
        bottomContent = bottomContent,
        content = content,
    )
}


@Composable
fun SettingsScaffold(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    onBackClick: () -> Unit,
    @DrawableRes backIconRes: Int = R.drawable.ic_goback,
    scrollable: Boolean = false,
    headerContent: @Composable () -> Unit,
    bottomContent: @Composable (Modifier) -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    // Both heights start at 0 and survive recomposition. topBarHeight is handed to
    // SettingsListContent as headerHeightState, and bottomBarHeight as measuredHeightState.
    val topBarHeight = remember { mutableIntStateOf(0) }
    val bottomBarHeight = remember { mutableIntStateOf(0) }

    // The system back gesture calls the same callback as the top-bar button, so both exits behave
    // alike.
    BackHandler(onBack = onBackClick)
    // fillMaxSize is chained after the caller's modifier. bottomContent is always invoked with a
    // bare Modifier, never the caller's, and scrollable reaches the list as expanded.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            BackButton(
                iconRes = backIconRes,
                onClick = onBackClick
            )
        },
        containerColor = CibelesTheme.colors.primaryWhite,
        content = SettingsListContent(
            listState = state,
            itemsBuilder = content,
            headerHeightState = topBarHeight,
            bottomContent = { bottomContent(Modifier) },
            itemContent = headerContent,
            measuredHeightState = bottomBarHeight,
            expanded = scrollable
        )
    )
}

@Composable
internal fun SettingsScaffoldTitle(modifier: Modifier = Modifier, @StringRes titleRes: Int) {
    // The title has horizontal padding of mdm_spacing_16 and a double_margin gap below it, but no
    // top padding.
    val spacing = dimensionResource(R.dimen.mdm_spacing_16)
    val doubleSpacing = dimensionResource(R.dimen.double_margin)
    Text(
        text = stringResource(titleRes),
        modifier = modifier
            .padding(
                start = spacing,
                end = spacing,
                bottom = doubleSpacing,
            ),
        style = CibelesTheme.typography.h3MediumBold.copy(color = CibelesTheme.colors.title)
    )
}

@Composable
internal fun SettingsScaffoldSubtitle(modifier: Modifier = Modifier, @StringRes subtitleRes: Int) {
    val spacing = dimensionResource(R.dimen.mdm_spacing_16)
    // Unlike the title, the subtitle is padded on top (mdm_spacing_12) rather than below.
    val halfDoubleSpacing = dimensionResource(R.dimen.mdm_spacing_12)
    Text(
        text = stringResource(subtitleRes),
        modifier = modifier
            .padding(
                start = spacing,
                top = halfDoubleSpacing,
                end = spacing
            ),
        style = CibelesTheme.typography.textMedium.copy(color = CibelesTheme.colors.body)
    )
}

/**
 * Keeps the measured height of the whole list; the empty content fills what the header leaves.
 */
fun setListHeightPx(listHeightPx: MutableIntState, height: Int) {
    // Assigning intValue notifies any composable reading this state, so it recomposes with the new
    // height.
    listHeightPx.intValue = height
}

/**
 * Keeps the measured height of the list header.
 */
fun setListHeaderHeightPx(listHeaderHeightPx: MutableIntState, height: Int) {
    listHeaderHeightPx.intValue = height
}
