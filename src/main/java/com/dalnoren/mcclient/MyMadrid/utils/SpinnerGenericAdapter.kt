/*
 * Base ArrayAdapter for spinners that shows each item as the text from getDescription, using an
 * app layout for the closed spinner and the platform dropdown layout for the open list; subclasses
 * supply only the description.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R

abstract class SpinnerGenericAdapter<T>(context: Context, objects: List<T>) : ArrayAdapter<T>(context, R.layout.simple_spinner_item, objects) {

    abstract fun getDescription(item : T) : String?

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(convertView, R.layout.simple_spinner_item, position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(convertView, android.R.layout.simple_spinner_dropdown_item, position, parent)
    }

    private fun createView(convertView: View?, resourceId: Int, position: Int, parent: ViewGroup): View {
        // Recycled views are cast straight to TextView, so both layouts must have a TextView as
        // their root.
        val textView: TextView = convertView as TextView? ?: LayoutInflater.from(context).inflate(resourceId, parent, false) as TextView
        // A null item or a null description sets null text.
        textView.text = getItem(position)?.let { getDescription(it) }
        return textView
    }
}
