package app.live.sync

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.datetime.LocalDateTime

/**
 * Mutable state of the match.
 * This allows updating the match when any new
 * data arrives.
 * @param initialValue match held by the state
 */
fun matchMutableState(initialValue: MatchUI): MutableState<MatchUI> = mutableStateOf(initialValue)

/**
 * Round text of the match. A numeric round label is shown after a string resource,
 * any other label as it is, and without a label the alternative one is used.
 */
fun MatchUI.roundText(): UiText {
    val label = roundLabel
    // A blank label such as "  " falls back to the alternative label, the same as null.
    return if (label != null && !label.isBlank()) {
        // A numeric label like "3" is shown after the string resource, separated by a space.
        if (label.toIntOrNull() != null) {
            UiText.Multiple(
                listOf(UiText.StringResource(2131951765), UiText.StringValue(label)),
                " "
            )
        } else {
            UiText.StringValue(label)
        }
    } else {
        // The text is empty when neither label is set.
        UiText.StringValue(alternativeLabel ?: "")
    }
}

/**
 * 0 while the match has not started yet, 1 afterwards.
 */
fun matchTimeIndex(match: MatchUI): Int = if (LocalDateTime.now() <= match.dateTime) 0 else 1
