/*
 * Clickable text span that hands the tapped view and its HyperLink to a supplied callback, with
 * its pressed look coming from TouchableSpan.
 */
package com.dalnoren.mcclient.MyMadrid.utils.span

import android.content.res.ColorStateList
import android.view.View

class HyperLinkSpan(
    private val hyperLink: HyperLink,
    textColor: ColorStateList,
    pressedBackgroundColor: Int,
    private val hyperLinkClickListener: (View, HyperLink) -> Unit
) : TouchableSpan(textColor, pressedBackgroundColor) {

    override fun onClick(widget: View) {
        hyperLinkClickListener(widget, hyperLink)
    }
}
