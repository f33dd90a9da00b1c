package com.dalnoren.mcclient.MyMadrid.testutil

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object ScreenshotUtil {
    fun save(bitmap: Bitmap, name: String): File {
        val dir = File(System.getProperty("proto.screenshot.dir") ?: "target/screenshots")
        dir.mkdirs()
        val file = File(dir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
