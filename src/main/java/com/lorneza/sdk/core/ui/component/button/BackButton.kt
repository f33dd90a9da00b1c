package com.lorneza.sdk.core.ui.component.button

import android.os.SystemClock
import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Both layouts put BACK_BUTTON_TAG on the outer button and BACK_BUTTON_ICON_TAG on the icon, so
 * tests find them in either mode; the text tag exists only with text.
 */
const val BACK_BUTTON_TAG = "back_button"
const val BACK_BUTTON_ICON_TAG = "back_button_icon"
const val BACK_BUTTON_TEXT_TAG = "back_button_text"

/**
 * A back navigation button that supports both icon-only and icon+text modes.
 *
 * On a click the software keyboard is hidden, focus is cleared and [onClick] is invoked.
 * Clicks that come within one second of the previous click are ignored.
 *
 * When [text] is provided, the button displays the icon followed by
 * the text, rendered as a TextButton.
 * When [text] is null or blank, only the icon is displayed inside an IconButton.
 *
 * **Default icon**: `R.drawable.ic_arrow_back`
 *
 * Example usage:
 * ```
 * // Simple icon-only back button
 * BackButton(
 *     onClick = { doSomething() }
 * )
 *
 * // Custom icon
 * BackButton(
 *     iconRes = R.drawable.ic_custom_back,
 *     onClick = { doSomething() }
 * )
 *
 * ```
 *
 * @param modifier Modifier to be applied to the button
 * @param text Optional label text. When provided, the button shows the icon followed by the text.
 *             When null or blank, only the icon is displayed.
 * @param iconRes Drawable resource of the icon
 * @param onClick Lambda executed when a click is accepted
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes iconRes: Int = R.drawable.ic_arrow_back,
    onClick: () -> Unit
) {

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Debounce mechanism to prevent double-clicks
    val lastClickTime = remember { mutableLongStateOf(0L) }

    // Uses SystemClock.uptimeMillis, which wall-clock changes do not affect. The check is strict,
    // and the time is stored even for ignored clicks. So taps at 5000, 5600 and 6200 ms fire only
    // once, at 5000, and a tap exactly 1000 ms later is also ignored.
    val debouncedOnClick = {
        val currentTime = SystemClock.uptimeMillis()
        // Only allow clicks that are more than 1 second after the previous click
        if (currentTime - lastClickTime.longValue > 1000) {
            // Hide keyboard only on valid click
            keyboardController?.hide()
            // Runs after hiding the keyboard and before onClick, so the caller's navigation starts
            // with no field focused.
            focusManager.clearFocus()

            onClick()
        }
        // Every click, accepted or not, restarts the debounce interval
        lastClickTime.longValue = currentTime
    }

    // Blank text such as "  " counts as no text and gives the icon-only button.
    val isWithText = text.isNullOrBlank().not()

    if (isWithText) {
        // Back button with text
        TextButton(
            onClick = debouncedOnClick,
            colors = ButtonDefaults.textButtonColors(
                contentColor = CibelesTheme.colors.titleLight,
            ),
            modifier = modifier
                .height(dimensionResource(R.dimen.back_btn_size))
                .testTag(BACK_BUTTON_TAG)
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.testTag(BACK_BUTTON_ICON_TAG)
            )
            // text is known to be non-blank here, but the check lives in isWithText, so the
            // compiler cannot smart-cast it; orEmpty only satisfies the String type.
            Text(
                text = text.orEmpty(),
                modifier = Modifier.testTag(BACK_BUTTON_TEXT_TAG)
            )
        }
    } else {
        // Icon-only back button
        IconButton(
            onClick = debouncedOnClick,
            modifier = modifier
                .size(dimensionResource(R.dimen.back_btn_size))
                .testTag(BACK_BUTTON_TAG)
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.testTag(BACK_BUTTON_ICON_TAG)
            )
        }
    }
}

@ExperimentalFoundationApi
@Preview(showBackground = true)
@Composable
fun BackButtonPreview() {
    MaterialTheme {
        BackButton(onClick = {})
    }
}

/**
 * Differs from BackButtonPreview only in drawing no background.
 */
@ExperimentalFoundationApi
@Preview(showBackground = false)
@Composable
fun BackButtonPreviewDarkMode() {
    MaterialTheme {
        BackButton(onClick = {})
    }
}

@ExperimentalFoundationApi
@Preview(showBackground = true)
@Composable
fun BackButtonTextPreview() {
    MaterialTheme {
        BackButton(text = "Back", onClick = {})
    }
}

@ExperimentalFoundationApi
@Preview(showBackground = false)
@Composable
fun BackButtonTextPreviewDarkMode() {
    MaterialTheme {
        BackButton(text = "Back", onClick = {})
    }
}
