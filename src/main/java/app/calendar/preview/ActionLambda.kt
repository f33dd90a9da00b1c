/*
 * Small function objects that adapt a callback to the function type a caller expects: two turn a
 * Boolean answer into the sign of a halved Int, and three ignore their argument and just run a
 * no-argument action.
 */
package app.calendar.preview

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.geometry.Offset
import com.lorneza.sdk.core.domain.Success

/**
 * Halves value and negates it when action returns true. Integer division truncates toward zero, so
 * 5 gives -2 or 2.
 */
internal class ActionLambda(
  private val action: () -> Boolean,
) : (Int) -> Int {
  override fun invoke(value: Int): Int {
    return if (action.invoke()) -value / 2 else value / 2
  }
}

internal class ActionLambda2(
  private val action: () -> Boolean,
) : (Int) -> Int {
  override fun invoke(value: Int): Int {
    // Mirror of ActionLambda, which negates on false: with value 5, a true answer gives 2 and a
    // false answer gives -2.
    return if (action.invoke()) value / 2 else -value / 2
  }
}

internal class ActionLambda3(
  private val action: () -> Unit,
) : (Success) -> Unit {
  override fun invoke(success: Success) {
    action.invoke()
  }
}

internal class ActionLambda4(
  private val action: () -> Unit,
) : (Offset) -> Unit {
  override fun invoke(offset: Offset) {
    action.invoke()
  }
}

internal class ActionLambda5(
  private val action: () -> Unit,
) : (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    action.invoke()
  }
}
