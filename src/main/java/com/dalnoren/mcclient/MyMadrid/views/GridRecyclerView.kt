/*
 * Provides a RecyclerView locked to one grid manager whose column count comes from a property or a
 * layout attribute. Positions that a delegate marks as sections stretch across the whole row.
 * Every column change writes to the manager that was installed during construction.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.obtainAttributes
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable

class GridRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr) {

    interface SectionDelegate {
        fun isSection(position: Int) : Boolean
    }

    var sectionDelegate: SectionDelegate? = null

    companion object {
        private const val DEFAULT_NUM_COLUMNS = 1

        /**
         * Wraps a lambda as a SectionDelegate; for example, sectionDelegate { it == 0 } makes only
         * the first position a section.
         */
        fun sectionDelegate(block: (Int) -> Boolean): SectionDelegate {
            return object : SectionDelegate {
                override fun isSection(position: Int): Boolean {
                    return block(position)
                }
            }
        }
    }

    /**
     * This cast holds because the only manager ever installed is the grid manager from init.
     */
    var columns: Int by simpleObservable(DEFAULT_NUM_COLUMNS) {
        (layoutManager as GridLayoutManager).spanCount = columns
    }

    init {
        val gridLayoutManager = GridLayoutManager(context, 1)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The delegate is read on every lookup, so it can be set after construction. With
                // 3 columns, a section position spans 3 and every other position spans 1. With no
                // delegate, there are no sections.
                return when (sectionDelegate?.isSection(position) == true) {
                    true -> gridLayoutManager.spanCount
                    false -> 1
                }
            }
        }

        // The overridden setter is blocked, so the grid manager goes straight to the parent
        super.setLayoutManager(gridLayoutManager)

        // Attribute index 0 is the column count
        obtainAttributes(attrs, R.styleable.GridRecyclerView) {
            columns = getInteger(0, 1)
        }
    }

    // Only the internal GridLayoutManager is allowed
    override fun setLayoutManager(layout: LayoutManager?) {
        throw IllegalAccessError("Method not allowed")
    }

}
