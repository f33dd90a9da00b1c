package com.dalnoren.mcclient.MyMadrid.ui.component.section.model

/**
 * How a section action is drawn.
 */
enum class SectionActionStyle {
    BUTTON,
    TEXT
}
