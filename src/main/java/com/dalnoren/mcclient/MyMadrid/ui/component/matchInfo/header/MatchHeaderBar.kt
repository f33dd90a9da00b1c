/*
 * Builds a match screen's top header bar from a left button, an optional middle pager indicator
 * and a right radio tooltip, laid out in one row. Both public MatchHeaderBar overloads delegate to
 * MatchHeaderBarLayout. The variant without a pager leaves the middle empty and never draws
 * shadows; the pager variant draws the edge shadows only while the pager scrolls and the header is
 * collapsed. The layout derives its top paddings from the header state's progress, and
 * MatchHeaderContainer layers two mirrored HeaderShadow gradients beneath the row. The right
 * icon's flags, which rememberMatchHeaderBarIconState keeps across recreation, decide whether the
 * tooltip button appears and whether its bubble is shown.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.shadow.ShadowGradient
import com.dalnoren.mcclient.MyMadrid.ui.component.shadow.model.GradientOrientation
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.rememberTooltipState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.theme.grayScaleOffBlack

/**
 * Passed as indicatorTag to the pager indicator in the pager variant, and public so other code can
 * refer to the same value.
 */
const val PAGER_INDICATOR_TAG = "pager_indicator"

/**
 * Unlike the pager variant, the left button here is built without the header state.
 */
@Composable
fun MatchHeaderBar(
    modifier: Modifier = Modifier,
    headerViewState: MatchHeaderViewState,
    rightIconState: MatchHeaderBarIconState,
    onLeftBtnClick: () -> Unit,
    onRightBtnClick: () -> Unit
) = MatchHeaderBarLayout(
    modifier = modifier,
    state = headerViewState,
    shouldRenderShadow = false,
    leftBtn = { MatchHeaderButton(onLeftBtnClick = onLeftBtnClick) },
    middleComposable = {},
    rightBtn = {
        MatchHeaderTooltip(
            iconState = rightIconState,
            viewState = headerViewState,
            onCollapsed = onRightBtnClick
        )
    }
)


/**
 * The shadow flag follows pagerState.isScrollInProgress, so it is true during a swipe or fling and
 * false once the pager settles. It is still combined with isCollapsed inside the layout.
 */
@Composable
fun MatchHeaderBar(
    modifier: Modifier = Modifier,
    headerViewState: MatchHeaderViewState,
    pagerState: PagerState,
    rightIconState: MatchHeaderBarIconState,
    onLeftBtnClick: () -> Unit,
    onRightBtnClick: () -> Unit
) = MatchHeaderBarLayout(
    modifier = modifier,
    state = headerViewState,
    shouldRenderShadow = pagerState.isScrollInProgress,
    leftBtn = { MatchHeaderButton(headerViewState = headerViewState, onLeftBtnClick = onLeftBtnClick) },
    middleComposable = {
        MatchHeaderPagerIndicator(
            pagerState = pagerState,
            viewState = headerViewState,
            indicatorTag = PAGER_INDICATOR_TAG
        )
    },
    rightBtn = {
        MatchHeaderTooltip(
            iconState = rightIconState,
            viewState = headerViewState,
            onCollapsed = onRightBtnClick
        )
    }
)

/**
 * Only decides whether to layer the edge shadows; it adds no size or alignment beyond the caller's
 * modifier.
 */
@Composable
fun MatchHeaderContainer(
    modifier: Modifier = Modifier,
    shouldRenderShadow: Boolean,
    content: @Composable () -> Unit
) {
    // Box draws its children in order, so the shadows are painted first and the header content is
    // drawn over them.
    Box(modifier = modifier) {
        if (shouldRenderShadow) {
            // The start-edge gradient uses the colors in the given order.
            HeaderShadow(
                contentAlignment = Alignment.CenterStart
            )
            // The end-edge gradient reverses the color list, so it mirrors the start one.
            HeaderShadow(
                contentAlignment = Alignment.CenterEnd,
                isShadowInverted = true
            )
        }

        content()
    }
}

/**
 * The receiver is BoxScope because align is only available inside a Box. The default list repeats
 * the opaque color before it fades to transparent, and reversing the list flips which side is
 * opaque.
 */
@Composable
fun BoxScope.HeaderShadow(
    contentAlignment: Alignment,
    isShadowInverted: Boolean = false,
    gradientColors: List<Color> = listOf(
        grayScaleOffBlack,
        grayScaleOffBlack,
        Color.Transparent
    )
) {
    // The gradient's size reuses the card corner radius dimension, and the top padding shifts it
    // down by the space3 dimension.
    ShadowGradient(
        modifier = Modifier
            .align(contentAlignment)
            .padding(top = dimensionResource(id = R.dimen.space3)),
        orientation = GradientOrientation.HORIZONTAL,
        size = dimensionResource(id = R.dimen.card_corner_radius),
        colors = if (isShadowInverted) gradientColors.reversed() else gradientColors
    )
}

@Composable
fun MatchHeaderTooltip(
    iconState: MatchHeaderBarIconState,
    viewState: MatchHeaderViewState,
    onCollapsed: () -> Unit
) {
    val tooltipState = rememberTooltipState(
        tooltipType = TooltipType.Radio
    )

    // This reruns only when the key instances change. The tooltip shows only for an icon that is
    // visible and animated (a live match whose radio is not playing yet).
    LaunchedEffect(iconState, tooltipState) {
        tooltipState.changeVisibility(iconState.visible && iconState.animated)
    }

    // The icon slot depends on iconState.visible alone, while the bubble also needs animated. A
    // visible but non-animated icon therefore shows without its tooltip.
    AnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visible = iconState.visible
    ) {
        MatchTooltip(
            tooltipState = tooltipState,
            iconState = iconState,
            viewState = viewState,
            onCollapsed = onCollapsed
        )
    }
}


/**
 * Starts with both constructor flags false and is restored through MatchHeaderBarIconState.saver,
 * so the flags outlive configuration changes and process recreation.
 */
@Composable
fun rememberMatchHeaderBarIconState(): MatchHeaderBarIconState =
    rememberSaveable(saver = MatchHeaderBarIconState.saver) { MatchHeaderBarIconState(false, false) }


/**
 * Places the left button, the middle content and the right button on top of the screen.
 *
 * Additionally, adds a shadow on both sides when [shouldRenderShadow] is set and the header is collapsed.
 *
 * @param state header state whose progress animates the paddings
 * @param leftBtn button placed at the start
 * @param middleComposable composable placed in the middle
 * @param rightBtn button placed at the end
 */
@Composable
private fun MatchHeaderBarLayout(
    modifier: Modifier = Modifier,
    state: MatchHeaderViewState,
    shouldRenderShadow: Boolean,
    leftBtn: @Composable () -> Unit,
    middleComposable: @Composable () -> Unit,
    rightBtn: @Composable () -> Unit
) {

    // Interpolates from the collapsed padding dimension at progress 0 down to 0dp at progress 1.
    // For example, with a 16dp dimension and progress 0.25, the result is 0.25*0 + 0.75*16 = 12dp.
    val paddingTop = getAnimatedDpValue(
        dimensionResource(id = R.dimen.header_pager_indicator_padding_collapsed),
        0.dp,
        state.progress
    )
    // Uses the same interpolation toward 0dp from another dimension. This value becomes the outer
    // top padding of the whole bar, while paddingTop pads each slot inside the row.
    val elevation = getAnimatedDpValue(
        dimensionResource(id = R.dimen.header_pager_indicator_padding_top_collapsed),
        0.dp,
        state.progress
    )

    // The padding comes before height, so the inner height stays header_height and the animated
    // padding is added above it.
    MatchHeaderContainer(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = elevation)
            .height(dimensionResource(id = R.dimen.header_height)),
        shouldRenderShadow = shouldRenderShadow && state.isCollapsed
    ) {
        HeaderRowLayout(paddingTop, leftBtn, middleComposable, rightBtn)
    }
}

@Composable
private fun HeaderRowLayout(
    paddingTop: Dp,
    leftBtn: @Composable () -> Unit,
    middleComposable: @Composable () -> Unit,
    rightBtn: @Composable () -> Unit
) {
    // All three slots get the same animated top padding, so they move down together.
    Row {
        Box(
            modifier = Modifier.padding(top = paddingTop),
            contentAlignment = Alignment.CenterStart
        ) {
            leftBtn()
        }
        // weight(1f) gives the middle slot all the width left after both buttons measure at their
        // own size. The indicator is therefore centered between the buttons, not on the screen.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(top = paddingTop),
            contentAlignment = Alignment.BottomCenter
        ) {
            middleComposable()
        }
        Box(
            modifier = Modifier.padding(top = paddingTop),
            contentAlignment = Alignment.CenterEnd
        ) {
            rightBtn()
        }
    }
}
