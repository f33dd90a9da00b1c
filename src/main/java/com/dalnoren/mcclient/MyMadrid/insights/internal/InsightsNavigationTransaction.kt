/*
 * Holds one navigation event: its trigger plus the from and to view, section, subsection, params
 * and position. It is built either through the constructor or through the mutable Builder, whose
 * build copies every field; isValid tells whether the three required fields are present.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

@Suppress("unused")
class InsightsNavigationTransaction(
        val triggeredBy: String? = null,
        val fromView: String? = null,
        val fromSection: String? = null,
        val fromSubsection: String? = null,
        val fromParams: String? = null,
        val fromPosition: String? = null,
        val toView: String? = null,
        val toSection: String? = null,
        val toSubsection: String? = null,
        val toParams: String? = null) {

    /**
     * toView falls back to fromView, so a Builder with only triggeredBy = "Tap" and fromView =
     * "Home" yields toView "Home"; the primary constructor applies no such default.
     */
    constructor(builder: Builder) : this(
            triggeredBy = builder.triggeredBy,
            fromView = builder.fromView,
            fromSection = builder.fromSection,
            fromSubsection = builder.fromSubsection,
            fromParams = builder.fromParams,
            fromPosition = builder.fromPosition,
            toView = builder.toView ?: builder.fromView /* Default toView == fromView */,
            toSection = builder.toSection,
            toSubsection = builder.toSubsection,
            toParams = builder.toParams
    )

    /**
     * True only if triggeredBy, fromView and toView are all non-null and not blank, so a value of
     * "  " counts as missing.
     */
    val isValid: Boolean
        get() = !triggeredBy.isNullOrBlank() &&
                !fromView.isNullOrBlank() &&
                !toView.isNullOrBlank()

    class Builder {

        var triggeredBy: String? = null
        var fromView: String? = null
        var fromSection: String? = null
        var fromSubsection: String? = null
        var fromParams: String? = null
        var fromPosition: String? = null
        var toView: String? = null
        var toSection: String? = null
        var toSubsection: String? = null
        var toParams: String? = null

        // From Java these are called as triggeredBy(x) and so on; the JvmName keeps them from
        // clashing with the properties' generated setters.
        @JvmName("triggeredBy") fun setTriggeredBy(triggeredBy: String?) { this.triggeredBy = triggeredBy }
        @JvmName("fromView") fun setFromView(fromView: String?) { this.fromView = fromView }
        @JvmName("fromSection") fun setFromSection(fromSection: String?) { this.fromSection = fromSection }
        @JvmName("fromParams") fun setFromParams(fromParams: String?) { this.fromParams = fromParams }
        @JvmName("fromPosition") fun setFromPosition(fromPosition: String?) { this.fromPosition = fromPosition }
        @JvmName("toView") fun setToView(toView: String?) { this.toView = toView }
        @JvmName("toParams") fun setToParams(toParams: String?) { this.toParams = toParams }

        fun build() = InsightsNavigationTransaction(this)

    }
}
