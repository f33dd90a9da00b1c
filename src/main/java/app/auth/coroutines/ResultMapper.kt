/*
 * Casts an untyped value to the type a numeric kind expects and converts it. Depending on the
 * kind, it wraps successes and failures in Either, maps network responses to domain models or
 * Success, edits an Intent, builds a DispatchPredicate, or builds Compose enter and exit
 * transitions. The kind is fixed at construction, so an instance applies the same conversion on
 * every call. A value of the wrong type for that kind throws ClassCastException from the cast.
 */
package app.auth.coroutines

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import app.audio.actions.DispatchPredicate
import com.lorneza.sdk.auth.data.network.response.OAuthSessionResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountMappingsResponse
import com.lorneza.sdk.auth.data.network.response.account.AccountResponse
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.response.EmptyResponse
import com.lorneza.sdk.core.data.network.response.ErrorResponse
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import com.lorneza.sdk.core.domain.Success

// One mapping function per kind; the kind selects which conversion is applied.
class ResultMapper(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds outside 0 to 28 fall through to else, which, like kind 28, only checks for Success and
     * returns Unit.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> Either.Right(value as Success)
        1 -> Either.Left(value as Failure)
        2 -> Either.Right(value as Success)
        3 -> Either.Left(value as Failure)
        4 -> Either.Left(value as Failure)
        // The session is checked by the cast but dropped, so the result is always Right(Success).
        5 -> {
            value as OAuthSession
            Either.Right(Success)
        }
        // Any incoming failure is replaced by a not-found failure carrying the 404 error code.
        6 -> {
            value as Failure
            Either.Left(NetworkFailure.NotFound(ErrorResponse("404")))
        }
        7 -> value as Uri
        8 -> (value as OAuthSessionResponse).toDomain()
        9 -> {
            value as EmptyResponse
            Success
        }
        10 -> {
            value as EmptyResponse
            Success
        }
        11 -> (value as AccountMappingsResponse).toDomain()
        12 -> {
            value as EmptyResponse
            Success
        }
        13 -> (value as AccountResponse).toDomain()
        14 -> {
            value as EmptyResponse
            Success
        }
        15 -> {
            value as EmptyResponse
            Success
        }
        16 -> {
            value as EmptyResponse
            Success
        }
        17 -> {
            value as EmptyResponse
            Success
        }
        18 -> {
            value as EmptyResponse
            Success
        }
        19 -> {
            value as OAuthSession
            Success
        }
        20 -> (value as OAuthSessionResponse).toDomain()
        21 -> {
            value as EmptyResponse
            Success
        }
        22 -> {
            value as Intent
            Unit
        }
        // Marks the intent with a loginFinished extra and returns Unit, not the intent.
        23 -> {
            (value as Intent).putExtra("loginFinished", "")
            Unit
        }
        // A zero-length tween makes the fade-in finish at once.
        24 -> {
            value as AnimatedContentTransitionScope<*>
            fadeIn(animationSpec = tween(0))
        }
        25 -> DispatchPredicate(value as String, 3)
        // Kinds 26 and 27 slide content left on entry and right on exit, over 400 ms.
        26 -> (value as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            tween(400)
        )
        27 -> (value as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            tween(400)
        )
        28 -> {
            value as Success
            Unit
        }
        else -> {
            value as Success
            Unit
        }
    }
}
