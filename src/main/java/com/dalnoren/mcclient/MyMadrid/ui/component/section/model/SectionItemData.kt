/*
 * Models the selectable entries of a section as a closed hierarchy: a leaf Single or a Multiple
 * that nests further SectionItemData, so groups can contain groups. Both variants override the
 * shared fields and pass them to the base constructor. Selection changes are reported through the
 * optional onSelect callback, not by changing the item.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.section.model

import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.collections.immutable.ImmutableList

/**
 * Items start enabled and selected unless told otherwise; a null onSelect means the item has no
 * selection handler.
 */
sealed class SectionItemData(
    open val id: SectionId,
    open val parentId: SectionId,
    open val title: UiText,
    open val isEnabled: Boolean = true,
    open val isSelected: Boolean = true,
    open val onSelect: ((Boolean) -> Unit)?
) {

    /**
     * Group node whose items may include other Multiple values; groupSelector optionally holds a
     * Single for the whole group, and onExpand reports expand changes.
     */
    data class Multiple(
        val items: ImmutableList<SectionItemData>,
        val groupSelector: Single? = null,
        override val id: SectionId,
        override val parentId: SectionId,
        override val title: UiText,
        val summary: UiText?,
        val multipleSelection: Boolean = true,
        override val isEnabled: Boolean = true,
        override val isSelected: Boolean = true,
        val isExpanded: Boolean = false,
        override val onSelect: ((Boolean) -> Unit)?,
        val onExpand: ((Boolean) -> Unit)?,
    ) : SectionItemData(
        id = id,
        parentId = parentId,
        title = title,
        isEnabled = isEnabled,
        isSelected = isSelected,
        onSelect = onSelect,
    )

    data class Single(
        override val id: SectionId,
        override val parentId: SectionId,
        override val title: UiText,
        override val isEnabled: Boolean = true,
        override val isSelected: Boolean = true,
        val type: SelectionType,
        val icon: Icon.Url?,
        val isGroupSelector: Boolean = false,
        val wrappingContainer: Boolean = false,
        override val onSelect: ((Boolean) -> Unit)?,
    ) : SectionItemData(
        id = id,
        parentId = parentId,
        title = title,
        isEnabled = isEnabled,
        isSelected = isSelected,
        onSelect = onSelect,
    )
}
