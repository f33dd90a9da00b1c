/*
 * Lays out a horizontal row of section actions, where each entry is drawn either as a primary
 * button or as a tappable centred text. The caller passes an immutable list, and each entry's
 * style picks which element it becomes. Its string resource id is resolved during composition, and
 * its enabled flag and click callback pass straight through to the element. Every element gets an
 * equal weight, so the row width is split evenly among the entries. Test tags mark each kind of
 * element for UI tests, and two previews render the same two-entry list under the light and dark
 * app theme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionAction
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionActionStyle
import com.lorneza.sdk.core.ui.component.button.PrimaryButton
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Applied to every BUTTON entry, so a row with several buttons exposes several nodes under this
 * one tag.
 */
internal const val SECTION_ACTION_PRIMARY_TAG = "section_action_primary"
/**
 * Applied to every TEXT entry, so several text actions share this tag in the same way that buttons
 * share theirs.
 */
internal const val SECTION_ACTION_SECONDARY_TAG = "section_action_secondary"

/**
 * Composable that represents the section action
 *
 * @param modifier to be applied to the row
 * @param actions List of actions to be shown
 * @param padding with padding to be applied to the parent row
 * @param itemPadding with the padding of each action
 * @param maxLines of the action text
 */
@Composable
fun SectionItemAction(
    modifier: Modifier = Modifier,
    actions: ImmutableList<SectionAction>,
    padding: PaddingValues = PaddingValues(
        vertical = dimensionResource(id = com.lorneza.sdk.core.R.dimen.x2),
        horizontal = dimensionResource(id = com.lorneza.sdk.core.R.dimen.x4),
    ),
    itemPadding: PaddingValues = PaddingValues(
        vertical = dimensionResource(id = com.lorneza.sdk.core.R.dimen.x2),
        horizontal = dimensionResource(id = com.lorneza.sdk.core.R.dimen.x5),
    ),
    maxLines: Int = 2,
) {
    // The outer padding wraps the whole row, and the x9 spacing goes only between children, never
    // at the edges. An empty list still composes the padded row, but with no children in it.
    Row(
        modifier = modifier
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(id = com.lorneza.sdk.core.R.dimen.x9),
        ),
    ) {
        // List order is the on-screen order. Because each child has weight 1, two actions each
        // take half of the width left after padding and one spacing gap.
        for (action in actions) {
            when (action.style) {
                SectionActionStyle.BUTTON -> {
                    // Here itemPadding becomes the button's inner content padding, whereas the
                    // TEXT branch applies it as a modifier placed after clickable, so that padded
                    // area also reacts to taps.
                    PrimaryButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag(SECTION_ACTION_PRIMARY_TAG),
                        text = stringResource(id = action.text),
                        maxLines = maxLines,
                        enabled = action.isEnabled,
                        contentPadding = itemPadding,
                        onClick = action.onClick,
                    )
                }

                SectionActionStyle.TEXT -> {
                    // The clickable sits inside composed so that remember can hold one interaction
                    // source per text element across recompositions. With softWrap off, the text
                    // does not wrap at soft breaks, so a long label is cut with an ellipsis
                    // instead of flowing onto a second line.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .composed {
                                // Click without ripple; only reacts while the action is enabled
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = action.isEnabled,
                                ) {
                                    // The click follows isEnabled, so a disabled TEXT action does
                                    // not take the tap; isEnabled is also checked when the tap
                                    // happens.
                                    if (action.isEnabled) {
                                        action.onClick.invoke()
                                    }
                                }
                            }
                            .padding(itemPadding)
                            .testTag(SECTION_ACTION_SECONDARY_TAG),
                        text = stringResource(id = action.text),
                        color = CibelesTheme.colors.primaryDefault,
                        style = CibelesTheme.typography.textSmall,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = maxLines,
                    )
                }
            }
        }
    }
}

/**
 * Previews one BUTTON and one TEXT entry side by side so that both branches can be seen in the
 * light theme.
 */
@Preview(showBackground = true)
@Composable
fun SectionItemActionLightPreview() {
    // The theme must wrap the call, because the TEXT branch reads its colour and typography from
    // CibelesTheme and the background comes from MaterialTheme.
    AppTheme(
        darkTheme = false,
    ) {
        // fillMaxWidth gives the weighted children a bounded width to share, and the background
        // uses the theme's colour scheme so the preview matches the theme.
        SectionItemAction(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            actions = persistentListOf(
                SectionAction(
                    text = R.string.client_season_all_matches,
                    onClick = {},
                    style = SectionActionStyle.BUTTON,
                    isEnabled = true,
                ),
                SectionAction(
                    text = R.string.client_season_stats,
                    onClick = {},
                    style = SectionActionStyle.TEXT,
                    isEnabled = true,
                ),
            ),
        )
    }
}

/**
 * The preview canvas uses a fixed background colour, while the row itself still paints the dark
 * theme's background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun SectionItemActionDarkPreview() {
    AppTheme(
        darkTheme = true,
    ) {
        // Uses the same two entries as the light preview, so the only difference between the two
        // renders is the theme.
        SectionItemAction(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            actions = persistentListOf(
                SectionAction(
                    text = R.string.client_season_all_matches,
                    onClick = {},
                    style = SectionActionStyle.BUTTON,
                    isEnabled = true,
                ),
                SectionAction(
                    text = R.string.client_season_stats,
                    onClick = {},
                    style = SectionActionStyle.TEXT,
                    isEnabled = true,
                ),
            ),
        )
    }
}
