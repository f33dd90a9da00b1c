/*
 * Describes one playable track and packs its title, description and artwork into a Bundle under
 * the companion's key constants.
 */
package com.dalnoren.mcclient.MyMadrid.audio

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf

class AudioTrack(
  val title: String,
  val description: String?,
  val uri: Uri,
  val artWork: Bitmap?
) {
  fun buildMetadata(): Bundle = bundleOf(
    METADATA_TITLE to title,
    METADATA_DESCRIPTION to description,
    METADATA_IMAGE to artWork
  )

  /**
   * These are the keys that readers of the Bundle must use to get each field back.
   */
  companion object {
    const val METADATA_TITLE = "extra:title"
    const val METADATA_DESCRIPTION = "extra:description"
    const val METADATA_IMAGE = "extra:image"
  }
}
