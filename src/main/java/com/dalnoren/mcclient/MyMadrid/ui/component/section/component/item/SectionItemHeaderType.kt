package com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item

/**
 * Kind of header a section item has.
 */
enum class SectionItemHeaderType {
    TEXT,
    EXPANDABLE,
    SELECTABLE
}
