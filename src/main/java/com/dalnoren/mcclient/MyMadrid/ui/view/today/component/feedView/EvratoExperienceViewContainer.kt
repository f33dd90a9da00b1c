/*
 * Holds an Evrato ExperienceView inside a FrameLayout and records which event id that view was set
 * for.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import co.evrato.sdk.launcherkit.ExperienceView
import com.dalnoren.mcclient.MyMadrid.R

internal class EvratoExperienceViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Stays empty until setExperienceView is first called.
     */
    internal var eventId: String = ""
    init {
        View.inflate(context, R.layout.view_feed_evrato_experience_view_container, this)
    }

    fun setExperienceView(eventId: String, experienceView: ExperienceView) {
        this.eventId = eventId
        // A View can have only one parent, so addView below would throw if the view were still
        // attached to another container.
        experienceView.parent?.let { (it as ViewGroup).removeView(experienceView) }
        // Also clears the inflated layout, so afterwards the experience view is the only child.
        removeAllViews()
        addView(experienceView)
    }
}
