/*
 * Links the match header to a sibling AppBarLayout inside a CoordinatorLayout. Each time the bar
 * moves, the header gets the collapse fraction and shifts by the same vertical offset.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class MatchAreaHeaderBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : CoordinatorLayout.Behavior<MatchAreaHeaderView>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: MatchAreaHeaderView, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: MatchAreaHeaderView, dependency: View): Boolean {
        return (dependency as? AppBarLayout)?.run {
            // The bar's y is zero or negative while it scrolls up. For example, y = -100 with a
            // range of 200 gives 0.5, running from 0 when expanded to 1 when fully collapsed.
            child.onScrollRangeChanged(abs(y / (totalScrollRange.toFloat())))
            child.translationY = y.toFloat()
        }.let { super.onDependentViewChanged(parent, child, dependency) }
    }
}
