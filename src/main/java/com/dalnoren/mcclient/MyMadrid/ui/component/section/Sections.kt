/*
 * Renders a list of titled sections inside a lazy column, where each section shows either a
 * placeholder message or its items. Sections builds the LazyColumn and hands off to the
 * LazyListScope.sections extension, which emits one lazy item per section: an optional divider, a
 * title, the content and a trailing spacer. Items are drawn by type: single items go to
 * renderSingleItem, while multiple items become a rounded card whose header kind (selectable,
 * expandable or plain text) depends on which of summary, onSelect and onExpand are set. A card's
 * children are drawn through renderChips when they are all singles, and as nested multiples only
 * while the card is expanded.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.section

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import app.section.compose.SectionTileHeader as SectionTileContent
import app.section.compose.SelectionTypeContent
import com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item.SectionItemHeader
import com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item.SectionItemHeaderType
import com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item.SectionTileHeader
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * The caller supplies lazyListState, so the scroll position is held outside this function and can
 * be read or driven from there.
 */
@Composable
fun Sections(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    sectionState: SectionState,
    showDividers: Boolean = false,
    style: TextStyle? = CibelesTheme.typography.h4SmallBold
) {
    // Arrangement.Center only shifts the content when the sections are shorter than the viewport;
    // a longer list scrolls as usual.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This function defaults style to h4SmallBold, while sections() defaults it to null. Both
        // end in h4SmallBold, so passing null here also gives that title style.
        sections(sectionState, showDividers, style)
    }
}

/**
 * Draws a nested multiple as a bold title row followed by its children. The children get
 * wrapCenterVertically = true, which reaches SelectionTypeContent as highlighted.
 */
@Composable
private fun renderMultipleItem(multiple: SectionItemData.Multiple) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(2131166241)),
        text = multiple.title.asString(),
        style = CibelesTheme.typography.boldSmall,
        color = CibelesTheme.colors.title
    )
    // Children that are themselves Multiple go back through renderMultiple, so the depth of
    // nesting is set only by the data.
    renderItems(multiple.items, true)
}

/**
 * Draws the header only when both summary and onExpand are non-null. Otherwise only the chips are
 * drawn, and those still appear only while expanded is true.
 */
@Composable
private fun renderSingleGroup(
    expanded: Boolean,
    summary: UiText?,
    groupSelector: SectionItemData.Single?,
    items: ImmutableList<SectionItemData.Single>,
    onExpand: ((Boolean) -> Unit)?
) {
    summary?.let { text ->
        onExpand?.let { function ->
            renderExpandableHeader(single = groupSelector, text = text, expanded = expanded, onExpand = function)
        }
    }
    // renderChips draws nothing when expanded is false or items is empty.
    renderChips(expanded = expanded, list = items)
}

/**
 * Passes expanded and onExpand through to SectionTileHeader unchanged, always with the EXPANDABLE
 * type.
 */
@Composable
private fun renderExpandableHeader(modifier: Modifier = Modifier, single: SectionItemData.Single?, text: UiText, expanded: Boolean, onExpand: (Boolean) -> Unit) {
    SectionTileHeader(
        modifier,
        SectionItemHeaderType.EXPANDABLE,
        {
            // The call yields a function value with a receiver, and invoke(this) runs it inside
            // the header's content scope.
            SectionTileContent(
                selected = expanded,
                item = single,
                title = text
            ).invoke(this)
        },
        expanded,
        onExpand
    )
}

@Composable
private fun renderSectionData(data: SectionData) {
    when {
        // The message shows only when items is empty and emptyText is set. Empty items with a null
        // emptyText fall through to renderItems, which then draws nothing.
        data.items.isEmpty() && data.emptyText != null -> Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(2131166230)),
            text = data.emptyText.asString(),
            style = CibelesTheme.typography.textSmall,
            color = CibelesTheme.colors.label
        )

        else -> renderItems(data.items, false)
    }
}

@Composable
private fun renderItems(list: ImmutableList<SectionItemData>, wrapCenterVertically: Boolean) {
    // isLast only affects singles, where it decides whether a wrapped item gets a trailing spacer.
    // Multiples always add their own spacer after the card.
    list.forEachIndexed { index, data ->
        val isLast = index == list.lastIndex
        when (data) {
            is SectionItemData.Single -> renderSingleItem(Modifier, data, isLast, wrapCenterVertically)
            is SectionItemData.Multiple -> renderMultiple(multiple = data)
        }
    }
}

/**
 * Draws a Multiple as a full-width rounded card holding a header and, depending on its flags, a
 * divider and children. animateContentSize makes size changes run linearly over 150 ms when
 * children appear or disappear.
 */
@Composable
private fun renderMultiple(
    modifier: Modifier = Modifier,
    multiple: SectionItemData.Multiple
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(2131166230))
            .background(CibelesTheme.colors.bg, shape = RoundedCornerShape(dimensionResource(2131165347)))
            .animateContentSize(
                tween(
                    durationMillis = 150,
                    easing = LinearEasing
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val type = remember(multiple.onSelect, multiple.summary) {
            when {
                // SELECTABLE wins whenever summary and onSelect are both set, even if onExpand is
                // also set.
                multiple.summary != null && multiple.onSelect != null -> SectionItemHeaderType.SELECTABLE
                // Example: summary set, onSelect null and onExpand set gives a TEXT header. The
                // expand toggle then appears on the group header drawn by renderSingleGroup.
                multiple.summary == null && multiple.onExpand != null -> SectionItemHeaderType.EXPANDABLE
                else -> SectionItemHeaderType.TEXT
            }
        }
        // A SELECTABLE header shows isSelected; every other type shows isExpanded.
        val selectedOrExpanded = remember(type, multiple) {
            when (type) {
                SectionItemHeaderType.SELECTABLE -> multiple.isSelected
                else -> multiple.isExpanded
            }
        }
        // A header click calls onSelect for SELECTABLE and onExpand otherwise, so a TEXT header
        // with a null onExpand gets a null click handler.
        val onExpand = remember(type, multiple) {
            when (type) {
                SectionItemHeaderType.SELECTABLE -> multiple.onSelect
                else -> multiple.onExpand
            }
        }
        // The header is always drawn, so a card with no children shows just this header followed
        // by the spacer.
        SectionItemHeader(
            type = type,
            title = multiple.title,
            expanded = selectedOrExpanded,
            onClick = onExpand,
        )

        if (multiple.items.isNotEmpty()) {
            // The divider separates the header from what follows when a summary group header will
            // render or the card is expanded.
            if (multiple.summary != null || multiple.isExpanded) {
                DefaultDivider(
                    padding = PaddingValues(horizontal = dimensionResource(2131166306))
                )
            }

            // Child items are either all single items or all nested groups
            val isSingleGroup by remember {
                // This block only runs for non-empty items, so all() cannot be true just because
                // the list is empty.
                derivedStateOf {
                    multiple.items.all { it is SectionItemData.Single }
                }
            }

            when {
                // The cast depends on the isSingleGroup check. When the card header is already
                // EXPANDABLE, onExpand is withheld so the toggle is not shown twice.
                isSingleGroup -> renderSingleGroup(
                    expanded = multiple.isExpanded,
                    summary = multiple.summary,
                    groupSelector = multiple.groupSelector,
                    items = multiple.items as ImmutableList<SectionItemData.Single>,
                    onExpand = when (type) {
                        // For SELECTABLE and TEXT cards, the group header carries the expand
                        // action, and it is shown only if a summary exists.
                        SectionItemHeaderType.EXPANDABLE -> null
                        else -> multiple.onExpand
                    }
                )

                // Nested multiples are drawn only while the card is expanded. The cast requires
                // every child of a group that is not all singles to be a Multiple.
                multiple.isExpanded -> multiple.items.forEach {
                    renderMultipleItem(multiple = it as SectionItemData.Multiple)
                }
            }
        }
    }

    // The Spacer sits outside the Column, so it follows every card, including the last one, and is
    // not part of the animated size.
    Spacer(Modifier.height(dimensionResource(2131166304)))
}

/**
 * Draws a single either bare or, when wrappingContainer is set, inside its own rounded, padded
 * card. wrapCenterVertically is passed on as highlighted.
 */
@Composable
internal fun renderSingleItem(
    modifier: Modifier,
    single: SectionItemData.Single,
    isLast: Boolean,
    wrapCenterVertically: Boolean
) {
    when {
        single.wrappingContainer -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(2131166230))
                    .background(
                        CibelesTheme.colors.bg,
                        shape = RoundedCornerShape(dimensionResource(2131165347))
                    )
            ) {
                // The caller's modifier is applied to the content, not to the Box, so the card's
                // padding and background always come from here.
                SelectionTypeContent(
                    item = single,
                    modifier = modifier,
                    highlighted = wrapCenterVertically,
                )()
            }
            when {
                // Spacers go only between wrapped items, so three wrapped singles get two spacers.
                isLast -> Unit
                else -> Spacer(Modifier.height(dimensionResource(2131166304)))
            }
        }

        else -> SelectionTypeContent(
            item = single,
            modifier = modifier,
            highlighted = wrapCenterVertically
        )()
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun renderChips(
    modifier: Modifier = Modifier,
    expanded: Boolean, list: List<
            SectionItemData.Single>
) {
    when {
        // Nothing is drawn unless the group is expanded and has at least one item.
        list.isNotEmpty() && expanded -> {
            val moreThanOne by remember {
                derivedStateOf {
                    list.size > 1
                }
            }
            when {
                // Two or more items are stacked straight into the parent column. Exactly one item
                // goes into the padded FlowRow. Example: 1 item uses the FlowRow, 3 items are
                // stacked.
                moreThanOne -> SectionListContent(list)
                else -> FlowRow(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(2131166241),
                            end = dimensionResource(2131166241),
                            bottom = dimensionResource(2131166241)
                        ),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131166322)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(2131166322))
                ) {
                    // With a single child, the FlowRow's spacedBy gaps have nothing to separate,
                    // so only its padding shows.
                    SectionListContent(list)
                }
            }

        }
    }
}

/**
 * As a LazyListScope extension, callers can add these section items into their own lazy list next
 * to other items. A null style falls back to h4SmallBold when the title is drawn.
 */
fun LazyListScope.sections(
    sectionState: SectionState,
    showDividers: Boolean = false,
    style: TextStyle? = null
) {
    // Each section becomes one lazy item. No key is given, so items are identified by their
    // position.
    itemsIndexed(sectionState.sections) { index, item ->
        if (showDividers) {
            // No divider is drawn before the first section, so N sections get N - 1 dividers.
            when (index) {
                0 -> Unit
                else -> DefaultDivider(
                    padding = PaddingValues(
                        start = dimensionResource(2131166230),
                        end = dimensionResource(2131166230),
                        bottom = dimensionResource(2131166230)
                    )
                )
            }
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(2131166230), vertical = dimensionResource(2131166241)),
            text = item.title.asString(),
            style = style ?: CibelesTheme.typography.h4SmallBold,
            color = CibelesTheme.colors.title
        )
        // Draws the section's content, or its empty-state message when there are no items.
        renderSectionData(item)
        Spacer(
            Modifier.height(
                dimensionResource(
                    when (index) {
                        // The last section gets a different bottom spacer resource from every
                        // earlier section.
                        sectionState.sections.lastIndex -> 2131166295
                        else -> 2131166311
                    }
                )
            )
        )
    }
}

/**
 * Draws one section item per entry; only the final entry is marked last.
 */
@Composable
private fun SectionListContent(list: List<SectionItemData.Single>) {
    list.forEachIndexed { index, single ->
        renderSingleItem(Modifier, single, index == list.lastIndex, true)
    }
}
