/*
 * Saves and restores filter selections for a tree of sections, and rebuilds that tree as immutable
 * copies. applySelected turns every item's selected flag into an id-to-Boolean map and stores it
 * under filterKey. This covers group selectors and nested items. clear empties
 * sectionState.sections and reloads the stored map into filterDataPrefs. The update helpers
 * replace one item, found by its id plus parent id, by rebuilding sectionState.sections. The
 * flatMap helpers walk the same tree to collect ids by selection or by id class. preferences is
 * lateinit, so it must be injected before either call runs with a non-null filterKey.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.base

import androidx.annotation.CallSuper
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.extension.getFilterData
import com.dalnoren.mcclient.MyMadrid.ui.extension.saveFilterData
import com.lorneza.sdk.core.shared.device.Preferences
import com.lorneza.sdk.core.shared.model.UiText
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

abstract class BaseFilterHandler : FilterHandler {

    /**
     * When null, applySelected stores nothing and clear loads an empty map.
     */
    abstract val filterKey: String?

    @Inject
    lateinit var preferences: Preferences

    /**
     * Written only by clear, from stored preferences. It stays empty until the first clear.
     */
    var filterDataPrefs: Map<String, Boolean> = emptyMap()

    @CallSuper
    @Synchronized
    override fun applySelected() {
        // Works from the current sections snapshot. @Synchronized stops two applySelected calls on
        // the same instance from running at once.
        saveSelection(sectionState.sections)
    }

    private fun saveSelection(sections: ImmutableList<SectionData>) {
        val selectionMap = sections.map {
            toSelectionMap(it.items)
        }

        // Merging with + lets a later map overwrite an earlier one. If an id value appears in two
        // sections, the last section's flag wins: {"a":true} then {"a":false} gives {"a":false}.
        val mutableMap = selectionMap.fold(emptyMap<String, Boolean>()) { acc, map: Map<String, Boolean> ->
            acc + map
        }

        // Without a key the map is still built and logged, but never stored.
        filterKey?.let {
            preferences.saveFilterData(
                mutableMap,
                it
            )
        }

        Timber.d("[Filter] Prefs saved: $mutableMap")
    }

    @CallSuper
    override fun clear(){
        // Sections are emptied before the stored map is read. clear does not rebuild them itself.
        sectionState.sections = persistentListOf()
        val filterData: Map<String, Boolean> = filterKey?.let {
            preferences.getFilterData(it)
        } ?: emptyMap()

        Timber.d("[Filter] Prefs loaded: $filterData")

        filterDataPrefs = filterData
    }

    /**
     * Recursively sets isExpanded to false on every Multiple at any depth. Selection and structure
     * are kept, and Single items pass through as they are.
     */
    fun List<SectionItemData>.collapsed(): List<SectionItemData> {
        return map {
            when (it) {
                is SectionItemData.Multiple -> {
                    val collapsed = it.items.collapsed()
                    it.copy(items = collapsed.toImmutableList(), isExpanded = false)
                }

                is SectionItemData.Single -> {
                    it
                }
            }
        }
    }

    /**
     * Collapses the items of each section while keeping the section's other fields.
     */
    fun List<SectionData>.collapsedAll(): List<SectionData> {
        return map { section ->
            val collapsed = section.items.collapsed()
            section.copy(items = collapsed.toImmutableList())
        }
    }

    fun updateItemInSections(
        parentSectionId: SectionId,
        sectionId: SectionId,
        transform: (SectionItemData) -> SectionItemData
    ) {
        // Assigns a new immutable list instead of editing items in place. If no item matches both
        // ids, the result is an unchanged copy.
        val state = sectionState
        state.sections = sectionState.sections.map { data ->
            data.copy(
                items = replaceItem(data.items, parentSectionId, sectionId, transform)
            )
        }.toImmutableList()
    }


    /**
     * Sets one Single child of a group to the new state, then recomputes the group selector's
     * title from the updated children.
     */
    fun onItemInnerGroupSelectionChanged(
        sectionId: SectionId,
        groupSectionId: SectionId,
        groupParentSectionId: SectionId,
        allText: UiText,
        selected: Boolean
    ) {
        updateMultipleSectionItem(
            parentSectionId = groupParentSectionId,
            sectionId = groupSectionId
        ) { groupSelectorItem ->
            val newItems =
                groupSelectorItem.items.map {
                    // Only direct children of the group are checked. Matching Singles nested in
                    // deeper Multiples are left unchanged.
                    if (it is SectionItemData.Single && it.id == sectionId) {
                        it.copy(isSelected = selected)
                    } else {
                        it
                    }
                }.toImmutableList()


            // With a null groupSelector the title step is skipped. The selector passed to
            // getSummarySelection is the one from before the update, so its own isSelected decides
            // whether allText is used.
            groupSelectorItem.copy(
                items = newItems,
                groupSelector = groupSelectorItem.groupSelector?.copy(
                    title = getSummarySelection(
                        allText = allText,
                        groupSelector =  groupSelectorItem.groupSelector,
                        items = newItems,
                    ),
                )
            )
        }
    }

    fun updateMultipleSectionItem(
        parentSectionId: SectionId,
        sectionId: SectionId,
        newValue: (SectionItemData.Multiple) -> SectionItemData.Multiple,
    ) {
        updateItemInSections(
            parentSectionId,
            sectionId
        ) {
            // Throws ClassCastException if the item matched by the ids is a Single.
            newValue(it as SectionItemData.Multiple)
        }
    }

    fun updateSingleSectionItem(
        parentSectionId: SectionId,
        sectionId: SectionId,
        newValue: (SectionItemData.Single) -> SectionItemData.Single,
    ) {
        updateItemInSections(
            parentSectionId,
            sectionId
        ) {
            // Throws ClassCastException if the item matched by the ids is a Multiple.
            newValue(it as SectionItemData.Single)
        }
    }

    fun getSummarySelection(
        allText: UiText,
        groupSelector: SectionItemData.Single?,
        items: List<SectionItemData>
    ): UiText {
        // A selected group selector yields allText. Otherwise the result wraps the titles of the
        // selected direct Single children, in list order. When none are selected, it is
        // UiText.Multiple of an empty list.
        val selectedItemsTitle =
            if (groupSelector != null && groupSelector.isSelected) {
                allText
            } else {
                items
                    .filterIsInstance<SectionItemData.Single>()
                    .filter { it.isSelected }
                    .map { it.title }.let { UiText.Multiple(it) }
            }

        return selectedItemsTitle
    }

    // Collects the ids, accepted by the predicate, of all items in a group whose selector is selected
    fun List<SectionData>.getAllIdsByGroupSelector(predicate: SectionId.() -> Boolean = { true }) : List<SectionId>{

        // The outer filter is fixed: selected group selectors, mapped to their group. The predicate
        // only decides which of the group's items count. A child under two selected selectors
        // appears twice.
        return flatMapSections(
            sections = this,
            filter = { it is SectionItemData.Single && it.isGroupSelector && it.isSelected },
            mapper = {
                it.parentId
            })
            .map { selectorSection ->
                flatMapSections(
                    sections = this,
                    filter = {
                        predicate(it.id) && it.parentId == selectorSection
                    },
                    mapper = { it.id }
                )
            }
            .fold(emptyList()) { acc, list -> acc + list }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : SectionId> List<SectionData>.getAllIdsByGroupSelector(kSectionClass: Class<T>) : List<T>{
        // The predicate tests each grouped item's id class, true when it is kSectionClass or a
        // supertype of it; the returned ids are not type-checked before the cast.
        return getAllIdsByGroupSelector { this::class.java.isAssignableFrom(kSectionClass) } as List<T>
    }

    /**
     * isAssignableFrom is called on each item's id class, so an item matches when its id class is
     * kSectionClass or a supertype of it. The walk covers Multiples, group selectors and Singles
     * at any depth.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : SectionId> List<SectionData>.getAllSelectedIds(kSectionClass: Class<T>): List<T> =
        flatMapSections(
            sections = this,
            filter = { it.isSelected && it.id::class.java.isAssignableFrom(kSectionClass) },
            mapper = { it.id }
        ) as List<T>

    /**
     * Same walk and id-class test as getAllSelectedIds, but keeps only items that are not
     * selected.
     */
    fun List<SectionData>.getAllUnSelectedIds(kSectionClass: Class<SectionId>): List<SectionId> =
        flatMapSections(
            sections = this,
            filter = { !it.isSelected && it.id::class.java.isAssignableFrom(kSectionClass) },
            mapper = { it.id }
        )

    companion object {

        fun <T> flatMapSections(
            sections: List<SectionData>,
            filter: (SectionItemData) -> Boolean,
            mapper: (SectionItemData) -> T,
        ): List<T> {
            // Joins the results of each section in section order, so the output follows tree
            // order.
            return sections.map {
                flatMapItems(it.items, filter, mapper)
            }.fold(emptyList<T>()) { acc, list -> acc + list }
        }

        // Walks the item tree (including group selectors) and maps every item accepted by the filter
        fun <T> flatMapItems(
            items: List<SectionItemData>,
            filter: (SectionItemData) -> Boolean,
            mapper: (SectionItemData) -> T,
        ): List<T> {

            return items.mapNotNull {
                when (it) {
                    is SectionItemData.Multiple -> {
                        // Order inside a Multiple is: the item itself, then its group selector,
                        // then its children depth-first. If a Multiple M, its selector S and its
                        // child C all pass the filter, the result is [M, S, C].
                        val result = mutableListOf<T>()
                        it.takeIf { filter(it) }?.let { result += mapper(it) }
                        it.groupSelector?.takeIf { filter(it) }?.let { result += mapper(it) }
                        result += flatMapItems(
                            items = it.items,
                            filter = filter,
                            mapper = mapper
                        )

                        result
                    }

                    is SectionItemData.Single -> {
                        // A rejected Single maps to null, and mapNotNull drops it.
                        it.takeIf { filter(it) }?.let { listOf(mapper(it)) }
                    }
                }
            }.fold(emptyList<T>()) { acc, list -> acc + list }
        }

        private fun toSelectionMap(
            items: List<SectionItemData>,
        ): Map<String, Boolean> {
            return items.map {
                // Each item contributes its own id. A Multiple also adds its group selector and,
                // recursively, all its children. Duplicate id values resolve to the last one
                // merged.
                val mutableMap = mutableMapOf(it.id.value to it.isSelected)

                if (it is SectionItemData.Multiple) {
                    if (it.groupSelector != null) {
                        mutableMap[it.groupSelector.id.value] = it.groupSelector.isSelected
                    }
                    mutableMap += toSelectionMap(it.items)
                }

                mutableMap
            }.fold(emptyMap<String, Boolean>()) { acc, map ->
                acc + map
            }
        }

        // Replaces the item matching both ids; other multiple items are searched recursively
        private fun replaceItem(
            items: List<SectionItemData>,
            parentSectionId: SectionId,
            sectionId: SectionId,
            transform: (SectionItemData) -> SectionItemData,
        ) : ImmutableList<SectionItemData>{
            // A match needs both id and parentId to be equal. Every matching item at any level is
            // replaced. A matched item is transformed as a whole and not searched further, so
            // matches inside it are not replaced separately.
            return items.map { sectionItemData ->
                if (sectionItemData.id == sectionId && sectionItemData.parentId == parentSectionId) {
                    transform(sectionItemData)
                } else {
                    when (sectionItemData) {
                        is SectionItemData.Multiple -> {
                            sectionItemData.copy(
                                items = replaceItem(
                                    items = sectionItemData.items,
                                    parentSectionId = parentSectionId,
                                    sectionId = sectionId,
                                    transform = transform
                                )
                            )
                        }

                        is SectionItemData.Single -> {
                            sectionItemData
                        }
                    }
                }
            }.toImmutableList()
        }
    }

}
