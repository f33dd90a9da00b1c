package com.dalnoren.mcclient.MyMadrid.views

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Page transformer whose implementations only write the per-page transformation: every page the
 * pager lays out is handed to [onTransform] with its position (0 centred, -1 one page left, 1 one
 * page right).
 */
interface ABaseTransformer : ViewPager.PageTransformer {

    fun onTransform(view: View, position: Float)

    override fun transformPage(page: View, position: Float) {
        onTransform(page, position)
    }
}
