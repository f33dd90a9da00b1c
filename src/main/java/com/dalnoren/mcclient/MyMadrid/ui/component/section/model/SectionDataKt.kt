/*
 * Filters a section's items by Single or Multiple subtype and checks selection across a list of
 * sections.
 */
@file:JvmName("SectionDataKt")

package com.dalnoren.mcclient.MyMadrid.ui.component.section.model

fun SectionData.singleItems() = items.filterIsInstance<SectionItemData.Single>()
fun SectionData.multipleItems() = items.filterIsInstance<SectionItemData.Multiple>()
/**
 * Only Single items count; Multiple items are ignored, and an empty list gives false.
 */
fun List<SectionData>.isAnySingleItemsSelected() = any { it.singleItems().any { item -> item.isSelected } }
