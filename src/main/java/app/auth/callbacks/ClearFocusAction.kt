/*
 * Invokes the function held in the ChildCallback's invoke property; every id, zero or otherwise,
 * takes that same path.
 */
package app.auth.callbacks

import com.lorneza.sdk.core.ui.util.ChildCallback

class ClearFocusAction(private val clearFocus: ChildCallback, private val id: Int) : Function0<Unit> {
  public operator override fun invoke() {
    when (id) {
      0 -> {
        clearFocus.invoke.invoke()
      }
      else -> {
        clearFocus.invoke.invoke()
      }
    }
  }
}
