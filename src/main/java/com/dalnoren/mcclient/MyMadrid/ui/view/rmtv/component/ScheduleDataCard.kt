/*
 * Renders one row of an RMTV schedule: the short start time on the left, and the programme's
 * content text on the right with a strip of age and accessibility icons under it. That strip may
 * begin with a pulsing live label. ScheduleDataCard decides whether the label is shown (programme
 * live and card in paper mode) and passes that flag to RMTVProgramIcons, which then decides
 * whether to draw the strip at all. The paper flag also switches the default colours to a
 * grayscale palette and turns off the bottom divider by default. The card node carries two custom
 * semantics properties, while its two texts have their own semantics cleared.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.component.label.PulsatingLabel
import com.dalnoren.mcclient.MyMadrid.ui.extension.rememberShortString
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.ageIconRes
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.hasIcons
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.grayScaleBg
import com.lorneza.sdk.core.ui.theme.grayScaleLabel
import com.lorneza.sdk.core.ui.theme.grayScaleOffBlack
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Custom semantics flag set on each card; it is true only when the programme is live and the card
 * is in paper mode, the same test that shows the live label.
 */
val IsCurrentProgramKey = SemanticsPropertyKey<Boolean>("IsCurrentProgramKey")
var SemanticsPropertyReceiver.isCurrentProgramProperty by IsCurrentProgramKey

/**
 * Semantics key that holds the whole RMTVScheduleItem on the card node, so the data behind a card
 * can be read back from the semantics tree.
 */
val RMTVScheduleItemKey = SemanticsPropertyKey<RMTVScheduleItem>("RMTVScheduleItemKey")
var SemanticsPropertyReceiver.rmtvScheduleItemProperty by RMTVScheduleItemKey

@Composable
fun RMTVProgramIcons(
    modifier: Modifier = Modifier,
    showLabel: Boolean,
    data: RMTVScheduleItem,
) {
    // The strip is drawn when the label is requested or the item has icons of its own. For
    // example, showLabel false and hasIcons false draws nothing, not even the top spacer.
    val showIcons = data.run {
        remember(showLabel, hasIcons) { showLabel || hasIcons }
    }

    if (showIcons) {
        // The top gap is margin_24 when the label is present and margin_16 otherwise; every icon
        // is fixed at margin_16 height.
        val iconsSize = if (showLabel) R.dimen.margin_24 else R.dimen.margin_16
        val iconSize = Modifier.height(dimensionResource(id = R.dimen.margin_16))
        Spacer(
            modifier = Modifier.height(
                dimensionResource(id = iconsSize)
            )
        )
        // With the label, the whole row is offset left by margin_8, so it starts margin_8 before
        // the title's left edge; without it the icons sit flush.
        val shift = if (showLabel) {
            -dimensionResource(id = R.dimen.margin_8)
        } else {
            0.dp
        }
        Row(
            modifier = modifier.offset(x = shift),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_8)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showLabel) {
                PulsatingLabel(
                    text = stringResource(R.string.rmtv_schedule_live_label).uppercase()
                )
            }
            // Items appear in a fixed order: label, age rating, dual, subtitled, audio described,
            // signed. Each image is decorative (null contentDescription) and is added only when
            // its resource is non-null or its flag is true.
            val ageImage = data.ageIconRes
            if (ageImage != null) {
                Image(
                    painter = painterResource(ageImage),
                    contentDescription = null,
                    modifier = iconSize
                )
            }
            if (data.program.dual) {
                Image(
                    painter = painterResource(id = R.drawable.ic_dual),
                    contentDescription = null,
                    modifier = iconSize
                )
            }
            if (data.program.subtitled) {
                Image(
                    painter = painterResource(id = R.drawable.ic_subtitled),
                    contentDescription = null,
                    modifier = iconSize
                )
            }
            if (data.program.audioDescribed) {
                Image(
                    painter = painterResource(id = R.drawable.ic_audio_described),
                    contentDescription = null,
                    modifier = iconSize
                )
            }
            if (data.program.signed) {
                Image(
                    painter = painterResource(id = R.drawable.ic_signed),
                    contentDescription = null,
                    modifier = iconSize
                )
            }
        }
    }
}

/**
 * Default colours are chosen from paper at each call: grayscale values in paper mode, CibelesTheme
 * colours otherwise. isSelected defaults to !paper, so by default only non-paper cards draw the
 * divider; callers can override any of these on its own.
 */
@Composable
fun ScheduleDataCard(
    modifier: Modifier = Modifier,
    data: RMTVScheduleItem,
    paper: Boolean = false,
    isSelected: Boolean = !paper,
    backgroundColor: Color = when {
        paper -> grayScaleOffBlack
        else -> CibelesTheme.colors.primaryWhite
    },
    timeColor: Color = when {
        paper -> grayScaleLabel
        else -> CibelesTheme.colors.light
    },
    titleColor: Color = when {
        paper -> grayScaleBg
        else -> CibelesTheme.colors.title
    },
    timeYShift: Dp = -3.dp,
    horizontalPadding: Dp = dimensionResource(id = R.dimen.margin_18),
    verticalPadding: Dp = dimensionResource(id = R.dimen.margin_18)
) {
    Column(
        modifier = modifier
            .background(backgroundColor)
            .semantics {
                // Both properties go on the outer column. isCurrentProgramProperty uses the same
                // isLive && paper test as showLabel, so the semantics flag and the visible label
                // agree.
                data.run {
                    isCurrentProgramProperty = program.isLive && paper
                    rmtvScheduleItemProperty = this
                }
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        ) {
            // Keyed on content, live state and paper, so the live check is redone when any of
            // those changes.
            val showLabel = remember(data.program.content, data.program.isLive, paper) {
                data.program.isLive && paper
            }
            // Start time as a short string; the Text below is fixed at margin_96 wide and does not
            // wrap, so a longer string overflows visibly instead of being cut.
            val time = data.hour.rememberShortString()
            // Raised by timeYShift (3dp up by default); its semantics are cleared, like the
            // title's, so neither text shows up as its own node.
            Text(
                text = time,
                modifier = Modifier
                    .offset(y = timeYShift)
                    .width(dimensionResource(id = R.dimen.margin_96))
                    .clearAndSetSemantics { },
                color = timeColor,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
                style = CibelesTheme.typography.h4SmallBold
            )
            // Fixed margin_32 gap between the time and the content column.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_32)))
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = data.program.content,
                    modifier = Modifier.clearAndSetSemantics { },
                    color = titleColor,
                    style = CibelesTheme.typography.textXSmall
                )
                // Receives the showLabel value already computed here; RMTVProgramIcons is called
                // with its default Modifier, so the label shift is the only offset applied to the
                // strip.
                RMTVProgramIcons(showLabel = showLabel, data = data)
            }
        }

        // Bottom divider inset by margin_18 on both sides, drawn only when isSelected is true.
        if (isSelected) {
            DefaultDivider(
                color = CibelesTheme.colors.input,
                padding = PaddingValues(horizontal = dimensionResource(id = R.dimen.margin_18))
            )
        }
    }
}

/**
 * IDE preview entry points; each wraps its body in AppTheme, this one with darkTheme false and the
 * three below with darkTheme true and a set background colour.
 */
@Preview(showBackground = true)
@Composable
fun ScheduleDataCardPreviewLightMode() {
    AppTheme(darkTheme = false) {

    }
}

@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun ScheduleDataCardPreviewDarkMode() {
    AppTheme(darkTheme = true) {

    }
}

@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun ScheduleDataCardNoIconsPreviewDarkMode() {
    AppTheme(darkTheme = true) {

    }
}

@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun ScheduleDataCardLargeNoIconsPreviewDarkMode() {
    AppTheme(darkTheme = true) {

    }
}
