/*
 * Groups a section's identifier, title and immutable item list; emptyText stays null unless the
 * caller supplies one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.section.model

import androidx.compose.runtime.Stable
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.collections.immutable.ImmutableList

@Stable
data class SectionData(
    val sectionId: SectionId,
    val title: UiText,
    val items: ImmutableList<SectionItemData>,
    val emptyText: UiText? = null
)
