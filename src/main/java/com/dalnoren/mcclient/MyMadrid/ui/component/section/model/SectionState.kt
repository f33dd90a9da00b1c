/*
 * Holds the section list and its actions as Compose snapshot state, so readers recompose when
 * either is replaced.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.section.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Stable
class SectionState(
    initialSections: ImmutableList<SectionData> = persistentListOf(),
    initialSectionActions: ImmutableList<SectionAction> = persistentListOf(),
) {
    /**
     * Updates must assign a new list, since the immutable list cannot change in place.
     */
    var sections by mutableStateOf(initialSections)
    var sectionActions by mutableStateOf(initialSectionActions)
}
