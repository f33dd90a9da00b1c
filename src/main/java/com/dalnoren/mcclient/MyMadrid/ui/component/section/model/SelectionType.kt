package com.dalnoren.mcclient.MyMadrid.ui.component.section.model

/**
 * Control a selectable section item is drawn with.
 */
enum class SelectionType {
    CHIP,
    SWITCH,
    CHECK
}
