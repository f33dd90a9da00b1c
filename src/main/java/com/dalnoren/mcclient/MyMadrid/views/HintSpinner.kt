/*
 * Spinner that accepts only a SpinnerHintAdapter2 and opens with the adapter's hint entry
 * selected.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import android.widget.SpinnerAdapter

class HintSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Spinner(context, attrs) {

    /**
     * Plain adapters are rejected with an exception, so every caller must go through
     * setHintAdapter.
     */
    override fun setAdapter(adapter: SpinnerAdapter?) {
        throw NoSuchMethodException("Method not implemented. Use setHintAdapter instead")
    }

    fun setHintAdapter(adapter: SpinnerHintAdapter2<*>) {
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        super.setAdapter(adapter)
        setSelection(adapter.count) //display hint (last item in list)
    }
}
