/*
 * Pairs one StadiumCamera with a row in the cameras list adapter.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet

import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data.StadiumCamera

class CameraItem(
    val stadiumCamera: StadiumCamera
) : CamerasAdapterItem()
