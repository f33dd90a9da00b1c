/*
 * Packs many small callbacks into one function and picks the behaviour by the id fixed at
 * construction. Most ids only cast the argument to an expected type and return Unit, so a
 * wrong-typed or null argument makes the cast throw. The other ids rebuild a saved AuthMailState,
 * scale a Long, configure keyframe animations, add list items, run a passed function or test a
 * dismiss state.
 */
package app.auth.callbacks

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.DismissValue
import androidx.compose.ui.text.TextLayoutResult
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailType
import com.lorneza.sdk.core.ui.component.loading.easing
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.`ComposableSingletons$BottomSheetKt`
import com.lorneza.sdk.core.ui.model.text.SpannableTextProperty
import timber.log.Timber

class MultiActionLambda(private val id: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  public operator override fun invoke(p1: Any?): Any? {
    return when (id) {
      0 -> {
        p1 as String
        Unit
      }
      1 -> {
        p1 as OAuthProvider
        Unit
      }
      2 -> {
        // Restores an AuthMailState from its saved list form
        val list = p1 as List<*>
        // The list must hold, in order, the visible flag, the mail type, the user name and the
        // user type text; a shorter list or a different order throws.
        val visible = list[0] as Boolean
        val type = list[1] as AuthMailType
        val userName = list[2] as String
        val userType = list[3] as String
        val state = AuthMailState(type)
        state.visible = visible
        state.userName = userName
        state.userType = userType.toUserType()
        state
      }
      // Integer division by 1,000 drops the remainder, so 2_999 becomes 2 and any value below
      // 1,000 becomes 0.
      3 -> {
        (p1 as Long) / 1_000L
      }
      4 -> {
        p1 as String
        Unit
      }
      5 -> {
        p1 as SpannableTextProperty
        Unit
      }
      6 -> {
        p1 as SpannableTextProperty
        Unit
      }
      7 -> {
        p1 as OAuthProvider
        Unit
      }
      8 -> {
        p1 as Long
      }
      9 -> {
        // Id 9 eases from 0 at time 0 up to 290 at 666, which is halfway through the 1,332
        // duration.
        with(p1 as KeyframesSpec.KeyframesSpecConfig<Float>) {
          durationMillis = 1_332
          0f at 0 using easing
          290f at 666
        }
        Unit
      }
      10 -> {
        // Id 10 holds 0 until 666 and then eases up to 290 at the end, 1,332, so it covers the
        // second half where id 9 covers the first.
        with(p1 as KeyframesSpec.KeyframesSpecConfig<Float>) {
          durationMillis = 1_332
          0f at 666 using easing
          290f at durationMillis
        }
        Unit
      }
      11 -> {
        p1 as TextLayoutResult
        Unit
      }
      // Adds five items to the lazy list, each drawn by the same stored bottom sheet item content.
      12 -> {
        (p1 as LazyListScope).items(5, itemContent = `ComposableSingletons$BottomSheetKt`.lambda_5)
        Unit
      }
      // Ids 13 through 17 all run the passed function and drop its result.
      13 -> {
        (p1 as Function0<*>).invoke()
        Unit
      }
      14 -> {
        (p1 as Function0<*>).invoke()
        Unit
      }
      15 -> {
        (p1 as Function0<*>).invoke()
        Unit
      }
      16 -> {
        (p1 as Function0<*>).invoke()
        Unit
      }
      17 -> {
        (p1 as Function0<*>).invoke()
        Unit
      }
      18 -> {
        p1 as Boolean
        Unit
      }
      19 -> {
        p1 as Boolean
        Unit
      }
      20 -> {
        p1 as Boolean
        Unit
      }
      21 -> {
        // Returns true only when the item was swiped away in either direction; any other
        // DismissValue gives false.
        val value = p1 as DismissValue
        value == DismissValue.DismissedToStart || value == DismissValue.DismissedToEnd
      }
      22 -> {
        Timber.d("[Preview] ${p1 as SpannableTextProperty}")
        Unit
      }
      23 -> {
        p1 as TextLayoutResult
        Unit
      }
      24 -> {
        p1 as String
        Unit
      }
      25 -> {
        p1 as String
        Unit
      }
      26 -> {
        p1 as String
        Unit
      }
      27 -> {
        p1 as String
        Unit
      }
      28 -> {
        p1 as String
        Unit
      }
      else -> {
        p1 as String
        Unit
      }
    }
  }
}
