package com.dalnoren.mcclient.MyMadrid.ui.component.shadow.model

/**
 * Direction a shadow gradient runs.
 */
enum class GradientOrientation {
    VERTICAL,
    HORIZONTAL
}
