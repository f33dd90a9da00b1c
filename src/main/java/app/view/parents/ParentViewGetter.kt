/*
 * Gives a view's parent when that parent is a View, else null.
 */
package app.view.parents

import android.view.View

object ParentViewGetter : (View) -> View? {
    override fun invoke(current: View): View? = current.parent as? View
}
