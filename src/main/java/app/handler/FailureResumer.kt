package app.handler

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.lorneza.sdk.core.data.network.Either
import kotlin.coroutines.Continuation

// Resumes the continuation with the failure wrapped in Either.Left.
class FailureResumer(val continuation: Continuation<Any?>) :
    Function1<OblazoFailure, Unit> {
    override fun invoke(failure: OblazoFailure) {
        // The failure travels as a successful Result holding Left, so the awaiting caller gets an
        // Either rather than an exception.
        continuation.resumeWith(Result.success(Either.Left(failure)))
    }
}
