/*
 * Contract for receiving spinner selection events with AdapterView's listener arguments.
 */
package com.dalnoren.mcclient.MyMadrid.classification

import android.view.View
import android.widget.AdapterView

interface SpinnerOwner {

	fun onItemSelected(
		adapterView: AdapterView<*>?,
		view: View?,
		position: Int,
		id: Long
	)

}
