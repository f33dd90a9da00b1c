package com.dalnoren.mcclient.MyMadrid.ui.view.base

import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SelectionType
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The filters (calendar, experience) count every item of a group whose "all" selector is selected. */
class BaseFilterHandlerTest {

    private val handler = object : BaseFilterHandler() {
        override val filterKey: String? = null
        override val sectionState = SectionState()
        override fun initialize() = Unit
        override fun selectAll() = Unit
    }

    private fun item(id: String, group: SectionId, selected: Boolean) = SectionItemData.Single(
        id = SectionId.Basic(id), parentId = group, title = UiText.empty(), isSelected = selected,
        type = SelectionType.CHECK, icon = null, onSelect = null,
    )

    private fun group(name: String, squad: Squad, allSelected: Boolean): SectionItemData.Multiple {
        val id = SectionId.Basic(name)
        return SectionItemData.Multiple(
            items = persistentListOf(item("$name-1", id, true), item("$name-2", id, false)),
            groupSelector = SectionItemData.Single(
                id = SectionId.Squad(squad), parentId = id, title = UiText.empty(), isSelected = allSelected,
                type = SelectionType.CHECK, icon = null, isGroupSelector = true, onSelect = null,
            ),
            id = id, parentId = SectionId.Basic("root"), title = UiText.empty(), summary = null,
            onSelect = null, onExpand = null,
        )
    }

    @Test
    fun aSelectedGroupSelectorCountsEveryItemOfItsGroupOnly() {
        val sections = listOf(
            SectionData(SectionId.Basic("root"), UiText.empty(), persistentListOf(
                group("men", Squad.FIRST, allSelected = true),
                group("women", Squad.WOMAN, allSelected = false),
            ))
        )
        val ids = with(handler) { sections.getAllIdsByGroupSelector(SectionId.Basic::class.java) }
        assertEquals(listOf("men-1", "men-2"), ids.map { it.value })
    }
}
