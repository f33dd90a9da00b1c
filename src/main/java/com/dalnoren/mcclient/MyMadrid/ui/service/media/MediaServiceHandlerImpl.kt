/*
 * Turns a Media3 MediaController's callbacks into a stream of MediaState values that collectors
 * read from mediaState. When the controller future completes, the handler registers itself as the
 * controller's player listener. Each callback maps a player change to a MediaState, stores it as
 * the current state and then emits it. While playback runs, a polling coroutine under progressJob
 * emits the position every 500 ms, and a pause cancels that coroutine. Player events and track
 * changes are switched onto mainDispatcher before they are handled.
 */
package com.dalnoren.mcclient.MyMadrid.ui.service.media

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.dalnoren.mcclient.MyMadrid.shared.util.atomic
import com.dalnoren.mcclient.MyMadrid.ui.model.AudioTrack
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.ExecutionException

class MediaServiceHandlerImpl constructor(
    private val mainDispatcher: CoroutineDispatcher,
    private val mediaControllerFuture: ListenableFuture<MediaController>,

    ) : Player.Listener, MediaServiceHandler {

    /**
     * With no replay, a state emitted while nobody collects is not kept. Four extra slots with
     * DROP_OLDEST let tryEmit return at once, so a fifth state that has not been read pushes out
     * the oldest one.
     */
    private val mutableMediaStateFlow = MutableSharedFlow<MediaState>(
        extraBufferCapacity = 4,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val mediaState: SharedFlow<MediaState> = mutableMediaStateFlow.asSharedFlow()
    private val currentMediaStateDelegate = atomic<MediaState>(MediaState.Idle)
    private var currentMediaState: MediaState by currentMediaStateDelegate


    /**
     * Parent of every progress-polling coroutine. Callers cancel only its children, so the job
     * stays active for the next launch.
     */
    internal val progressJob: CompletableJob = Job()

    /**
     * Returns null until the future has completed, and also if it was cancelled or failed. Callers
     * therefore use ?. and skip their work. Because isDone is checked first, get() returns without
     * waiting.
     */
    internal val controller: MediaController?
        get() = if (mediaControllerFuture.isDone && !mediaControllerFuture.isCancelled) {
            try {
                mediaControllerFuture.get()
            } catch (e: ExecutionException) {
                null
            }
        } else {
            null
        }

    init {
        // directExecutor runs this listener on the thread that completes the future.
        mediaControllerFuture.addListener(
            {
                controller?.addListener(this)
            },
            MoreExecutors.directExecutor()
        )
    }

    /**
     * Loops until its coroutine is cancelled, and delay is where that cancellation takes effect.
     * For example, 1.5 s after it starts it has emitted three Progress values.
     */
    internal suspend fun startProgressUpdate() {
        while (true) {
            delay(500)
            controller?.let {
                val newProgress = MediaState.Progress(it.currentPosition)
                currentMediaState = newProgress
                mutableMediaStateFlow.emit(newProgress)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Progress updates run as children of progressJob so that pausing can stop them.
            GlobalScope.launch(Dispatchers.Main + progressJob) {
                startProgressUpdate()
            }
            val playing = MediaState.Playing
            currentMediaState = playing
            mutableMediaStateFlow.tryEmit(playing)
        } else {
            progressJob.cancelChildren()
            // A pause that arrives during buffering leaves Buffering as the current state and
            // emits no Paused.
            if (currentMediaState !is MediaState.Buffering) {
                val paused = MediaState.Paused
                currentMediaState = paused
                mutableMediaStateFlow.tryEmit(paused)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        controller?.let {
            val mediaState = when (playbackState) {
                // Buffering carries the position and Ready carries the duration. Every other state
                // code, such as ended, maps to Idle.
                Player.STATE_BUFFERING -> MediaState.Buffering(it.currentPosition)
                Player.STATE_READY -> MediaState.Ready(it.duration)
                else -> MediaState.Idle
            }
            currentMediaState = mediaState
            mutableMediaStateFlow.tryEmit(mediaState)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Falling behind a live window is recovered by seeking to the default position and
        // preparing again, and no Error state is emitted.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            controller?.let {
                it.seekToDefaultPosition()
                it.prepare()
            }
        } else {
            val newError = MediaState.Error(error)
            currentMediaState = newError
            mutableMediaStateFlow.tryEmit(newError)
        }
    }

    override suspend fun onPlayerEvent(event: PlayerEvent) {
        withContext(mainDispatcher) {
            handlePlayerEvent(event)
        }
    }

    override suspend fun set(audioTrack: AudioTrack) {
        withContext(mainDispatcher) {
            prepareMediaItem(audioTrack)
        }
    }


    /**
     * Stops the progress polling; progressJob itself stays active for later launches.
     */
    internal fun stopProgressUpdate() = progressJob.cancelChildren()

    /**
     * Records the state as current and hands it to the collectors.
     */
    internal suspend fun emit(state: MediaState) {
        currentMediaState = state
        mutableMediaStateFlow.emit(state)
    }
}
