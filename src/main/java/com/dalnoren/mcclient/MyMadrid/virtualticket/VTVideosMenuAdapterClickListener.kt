/*
 * Callback that receives the clicked view and its position in the videos menu.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket

import android.view.View

interface VTVideosMenuAdapterClickListener {
    fun onItemClicked(v: View, position: Int)
}
