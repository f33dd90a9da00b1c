/*
 * Turns the camera list into adapter items, one CameraItem per camera in input order, or a single
 * empty-state item when there are no cameras.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.CameraItem
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.CamerasAdapterItem
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.EmptyStateCamerasItem
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.StadiumCamera
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper

class CamerasAdapterItemMapper : Mapper<List<StadiumCamera>, List<CamerasAdapterItem>> {

    override fun map(input: List<StadiumCamera>): List<CamerasAdapterItem> {
        // Empty input still yields one item, so the adapter never gets an empty list.
        return if (input.isEmpty()) {
            listOf(EmptyStateCamerasItem)
        } else {
            input.map { CameraItem(it) }
        }
    }
}
