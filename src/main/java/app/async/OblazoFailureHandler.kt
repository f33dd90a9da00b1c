package app.async

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure

/**
 * Consumes an [OblazoFailure] without further action.
 */
class OblazoFailureHandler {
    /**
     * The failure is dropped: nothing is logged and no callback runs.
     */
    suspend operator fun invoke(failure: OblazoFailure) = Unit
}
