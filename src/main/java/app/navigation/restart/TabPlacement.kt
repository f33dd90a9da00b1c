/*
 * Adds three list items in fixed order: an info header, an email row and a phone row. The values
 * named width and rowHeight are passed on as the title resource ids of the info and phone items.
 * The email item receives both the plain textValue and the bulletStr state, along with its click
 * callback.
 */
package app.navigation.restart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import preview.auth.AuthAccessEmailItem
import preview.auth.AuthAccessInfoItem
import preview.auth.AuthAccessPhoneItem

class TabPlacement(
  private val width: Int,
  private val textValue: String,
  private val onMailClick: (String) -> Unit,
  private val bulletStr: State<AnnotatedString>,
  private val rowHeight: Int,
  private val bulletText: String,
  private val onPhoneClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    scope.item {
      AuthAccessInfoItem(titleResId = width)
    }
    scope.item {
      AuthAccessEmailItem(
        email = textValue,
        onEmailClick = onMailClick,
        emailState = bulletStr
      )
    }
    scope.item {
      AuthAccessPhoneItem(
        phoneTitleResId = rowHeight,
        phone = bulletText,
        onPhoneClick = onPhoneClick
      )
    }
  }
}
