/*
 * Holds an immutable, parcelable audio track and turns it into a Media3 MediaItem that plays as a
 * radio station.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model

import android.net.Uri
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import kotlinx.parcelize.Parcelize

/**
 * Immutable holder of information of an audio track.
 */
@Immutable
@Stable
@Parcelize
data class AudioTrack(
    val uri: Uri,
    val title: String,
    val description: String? = null,
    val artworkUri: Uri? = null,
) : Parcelable {
    /**
     * Builds the item from the track's fields; the description fills both the description and
     * artist metadata, and null optional fields are passed through as they are.
     */
    fun toMediaItem(): MediaItem {
        // The live configuration caps playback speed at 1.02x, the fastest the player may go while
        // adjusting toward its live offset target.
        return MediaItem.Builder()
            .setUri(uri)
            .setLiveConfiguration(MediaItem.LiveConfiguration.Builder().setMaxPlaybackSpeed(1.02f).build())
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setMediaType(MediaMetadata.MEDIA_TYPE_RADIO_STATION)
                    .setTitle(title)
                    .setDescription(description)
                    .setArtist(description)
                    .setArtworkUri(artworkUri)
                    .build(),
            )
            .build()
    }
}
