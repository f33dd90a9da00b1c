/*
 * Describes where an action started: its trigger and the from view, section, subsection, params
 * and position, with no target. The constructor or the mutable Builder creates it, and isValid
 * checks the required fields.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

@Suppress("unused")
class InsightsTrigger(
        val triggeredBy: String?,
        val fromView: String?,
        val fromSection: String?,
        val fromSubsection: String?,
        val fromParams: String?,
        val fromPosition: String?) {

    constructor(builder: Builder) : this(
            triggeredBy = builder.triggeredBy,
            fromView = builder.fromView,
            fromSection = builder.fromSection,
            fromSubsection = builder.fromSubsection,
            fromParams = builder.fromParams,
            fromPosition = builder.fromPosition
    )

    /**
     * Both must be non-null and not blank, so insightsTrigger("Tap"), which sets only triggeredBy,
     * gives an invalid trigger because fromView stays null.
     */
    val isValid: Boolean
        get() = !triggeredBy.isNullOrBlank() &&
                !fromView.isNullOrBlank()

    class Builder {

        var triggeredBy: String? = null
        var fromView: String? = null
        var fromSection: String? = null
        var fromSubsection: String? = null
        var fromParams: String? = null
        var fromPosition: String? = null

        // JvmName gives Java callers triggeredBy(x)-style setters without clashing with the
        // properties' generated ones.
        @JvmName("triggeredBy") fun setTriggeredBy(triggeredBy: String?) { this.triggeredBy = triggeredBy }
        @JvmName("fromSection") fun setFromSection(fromSection: String?) { this.fromSection = fromSection }
        @JvmName("fromParams") fun setFromParams(fromParams: String?) { this.fromParams = fromParams }
        @JvmName("fromPosition") fun setFromPosition(fromPosition: String?) { this.fromPosition = fromPosition }

        fun build() = InsightsTrigger(this)

    }
}
