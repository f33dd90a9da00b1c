/*
 * Wraps the given Failure in Either.Left and returns it as Any.
 */
package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

suspend fun leftFailureLambda2(it: Failure): Any {
      return Either.Left(it)
    }
