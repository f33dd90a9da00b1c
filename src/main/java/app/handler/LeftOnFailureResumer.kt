/*
 * Turns a failure callback into a coroutine resume: the failure is wrapped in Either.Left and
 * passed to the waiting continuation.
 */
package app.handler

import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.lorneza.sdk.core.data.network.Either
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LeftOnFailureResumer(private val continuation: Continuation<Either<OblazoFailure, List<Topic>>>) :
    (OblazoFailure) -> Unit {
        override fun invoke(it: OblazoFailure) {
            // The waiting coroutine ends here with a failure, so this must be the only resume of
            // that continuation.
            continuation.resume(Either.Left(it))
        }
    }
