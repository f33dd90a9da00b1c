/*
 * Hosts a horizontal bar of five item views inflated from a layout, fills them from a list of
 * configs and tracks which one is selected. Every click goes through one shared handler that asks
 * onItemSelectedListener whether to switch. selectItem and deselectCurrentItem keep
 * currentSelectedItem and each item's selected flag in step. Color comes from applyTint, and the
 * shape is drawn by BottomBarBackground.
 */
package com.dalnoren.mcclient.MyMadrid.views.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dimen
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportColor

class BottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val firstItem by findView<View>(R.id.viewItemFirst)
    private val secondItem by findView<View>(R.id.viewItemSecond)
    private val thirdItem by findView<View>(R.id.viewItemThird)
    private val fourthItem by findView<View>(R.id.viewItemFourth)
    private val fifthItem by findView<View>(R.id.viewItemFifth)

    /**
     * Each of the five views in view_bottombar must implement BottomBarItem, or the cast throws
     * when this list is first read.
     */
    private val items by lazy {
        listOf(firstItem as BottomBarItem, secondItem as BottomBarItem,
                thirdItem as BottomBarItem, fourthItem as BottomBarItem, fifthItem as BottomBarItem)
    }

    /**
     * Does nothing if no listener is set or the clicked item has no config. Tapping the item whose
     * config equals the current one reports a reselection; otherwise the selection moves only when
     * onItemSelected returns true.
     */
    private val itemClickListener: (BottomBarItem) -> Unit = { item ->
        onItemSelectedListener?.also { listener ->
            val config = item.bottomBarItemConfig ?: return@also
            if(currentSelectedItem?.bottomBarItemConfig == item.bottomBarItemConfig) {
                listener.onItemReselected(config)
            } else {
                if(listener.onItemSelected(config)) {
                    selectItem(config.id)
                    currentSelectedItem = item
                }
            }
        }
    }

    private val noOpClickListener: (BottomBarItem) -> Unit = { }

    var currentSelectedItem: BottomBarItem? = null
        private set

    /**
     * Inflation must come before applyTint and the later steps, because the items list reads its
     * views from the inflated layout.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        View.inflate(context, R.layout.view_bottombar, this)
        background = BottomBarBackground(context, context.dimen(R.dimen.bottomBarBaseHeight), context.dimen(R.dimen.bottomBarFeaturedItemSize))
        applyTint(context.sportColor)
        applyBatchedDeselection()
        items.forEach { it.setOnClickListener(itemClickListener) }
    }

    fun applyTint(color: Int) {
        items.forEach { it.itemTintColor = color }
    }

    var onItemSelectedListener: OnItemSelectedListener? = null

    /**
     * Clears all five items, then fills them in order and drops configs past the fifth. With three
     * configs, items four and five stay empty with the no-op listener. The current selection is
     * not cleared here.
     */
    fun setItems(list: List<BottomBarItemConfig>) {
        resetItems()
        list.take(MAX_ITEM_NUMBER).forEachIndexed { index, config ->
            items[index].apply {
                bottomBarItemConfig = config
                setOnClickListener(itemClickListener)
            }
        }
    }

    /**
     * Does nothing if no item has this id or that item is already selected; with duplicate ids the
     * first match wins.
     */
    fun selectItem(idItem: String) {
        findItemById(idItem)?.takeIf {
            currentSelectedItem != it
        }?.also {
            currentSelectedItem?.isItemSelected = false
            it.isItemSelected = true
            currentSelectedItem = it
        }
    }

    fun deselectCurrentItem() {
        currentSelectedItem?.isItemSelected = false
        currentSelectedItem = null
    }

    fun findItemById(itemId: String): BottomBarItem? = items.firstOrNull {
        it.bottomBarItemConfig?.id == itemId
    }

    private fun applyBatchedDeselection() = items.forEach { it.isItemSelected = false }

    private fun resetItems() = items.forEach {
        it.apply {
            bottomBarItemConfig = null
            setOnClickListener(noOpClickListener)
        }
    }

    companion object {
        private const val MAX_ITEM_NUMBER = 5
    }
}
