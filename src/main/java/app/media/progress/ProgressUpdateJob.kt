package app.media.progress

import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandlerImpl

/**
 * Tarea que pide al `MediaServiceHandler` lanzar el ciclo de actualizaciones de progreso.
 */
internal class ProgressUpdateJob(
    private val mediaHandler: MediaServiceHandlerImpl
) {
    /**
     * Suspends until startProgressUpdate returns. Failures from it are neither caught nor retried
     * here.
     */
    suspend fun run() {
        mediaHandler.startProgressUpdate()
    }
}
