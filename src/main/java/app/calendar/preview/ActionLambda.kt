package app.calendar.preview

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.geometry.Offset
import com.lorneza.sdk.core.domain.Success

/**
 * Halves p1 and negates it when action returns true. Integer division truncates toward zero, so 5
 * gives -2 or 2.
 */
internal class ActionLambda(
  private val action: () -> Boolean,
) : (Int) -> Int {
  override fun invoke(p1: Int): Int {
    return if (action.invoke()) -p1 / 2 else p1 / 2
  }
}

/**
 * Mirror of ActionLambda: the result is negative when action returns false.
 */
internal class ActionLambda2(
  private val action: () -> Boolean,
) : (Int) -> Int {
  override fun invoke(p1: Int): Int {
    return if (action.invoke()) p1 / 2 else -p1 / 2
  }
}

/**
 * Ignores the argument and just runs action.
 */
internal class ActionLambda3(
  private val action: () -> Unit,
) : (Success) -> Unit {
  override fun invoke(p1: Success) {
    action.invoke()
  }
}

internal class ActionLambda4(
  private val action: () -> Unit,
) : (Offset) -> Unit {
  override fun invoke(p1: Offset) {
    action.invoke()
  }
}

internal class ActionLambda5(
  private val action: () -> Unit,
) : (KeyboardActionScope) -> Unit {
  override fun invoke(p1: KeyboardActionScope) {
    action.invoke()
  }
}
