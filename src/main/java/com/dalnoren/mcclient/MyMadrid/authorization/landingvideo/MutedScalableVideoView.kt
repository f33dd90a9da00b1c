/*
 * A ScalableVideoView that plays with no sound. Every setDataSource overload first lets the parent
 * set the source, then sets both the left and right volume of its media player to zero.
 */
package com.dalnoren.mcclient.MyMadrid.authorization.landingvideo

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.yqritc.scalablevideoview.ScalableVideoView
import java.io.FileDescriptor

class MutedScalableVideoView : ScalableVideoView {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Muting comes after the super call, which sets up the source on mMediaPlayer. Every overload
     * repeats this step, so no way of setting a source leaves the sound on.
     */
    override fun setDataSource(path: String) {
        super.setDataSource(path)
        mMediaPlayer.setVolume(0.0f, 0.0f)
    }

    override fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) {
        super.setDataSource(context, uri, headers)
        mMediaPlayer.setVolume(0.0f, 0.0f)
    }

    override fun setDataSource(context: Context, uri: Uri) {
        super.setDataSource(context, uri)
        mMediaPlayer.setVolume(0.0f, 0.0f)
    }

    override fun setDataSource(fd: FileDescriptor, offset: Long, length: Long) {
        super.setDataSource(fd, offset, length)
        mMediaPlayer.setVolume(0.0f, 0.0f)
    }

    override fun setDataSource(fd: FileDescriptor) {
        super.setDataSource(fd)
        mMediaPlayer.setVolume(0.0f, 0.0f)
    }
}
