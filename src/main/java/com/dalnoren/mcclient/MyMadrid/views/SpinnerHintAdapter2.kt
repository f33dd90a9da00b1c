/*
 * Appends the hint after the items and hides it from the count: with three items the backing list
 * holds four, getCount returns 3 and the hint sits at position 3.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.widget.ArrayAdapter
import com.dalnoren.mcclient.MyMadrid.R

class SpinnerHintAdapter2<out T>(context: Context, hint: String, items: List<T>) :
    ArrayAdapter<Any>(context, R.layout.view_spinner_hint_adapter_item, items + hint) {

    override fun getItem(position: Int): T = super.getItem(position) as T

    override fun getCount(): Int = super.getCount() - 1
}
