/*
 * Defers a composable call: the constructor captures the arguments, and invoke, given a Composer,
 * casts the untyped text and payload back according to themeVariant and calls the matching
 * composable. Variant 0 expects a String label and a click callback, 1 a String score and a
 * MatchStatus, and any other value a UiText and a TextStyle. A mismatch fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package app.ui.modal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.ui.component.button.ModalButton
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.AnimatedScore
import com.lorneza.sdk.auth.ui.view.component.ChevronInfoText
import com.lorneza.sdk.core.shared.model.UiText

/**
 * Recomposes [ModalButton] (variant 0), [AnimatedScore] (variant 1) or
 * [ChevronInfoText] (any other variant) with the captured arguments.
 */
internal class ButtonContentLambda(
    private val changed: Int,
    private val defaults: Int,
    private val themeVariant: Int,
    private val color: Long,
    private val modifier: Modifier,
    private val text: Any,
    private val payload: Any
) : (Composer, Int) -> Unit {

    /**
     * Builds the score variant: themeVariant is fixed at 1, score goes into text and matchStatus
     * into payload.
     */
    constructor(
        modifier: Modifier,
        matchStatus: MatchStatus,
        score: String,
        color: Long,
        changed: Int,
        defaults: Int
    ) : this(changed, defaults, 1, color, modifier, score, matchStatus)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        when (themeVariant) {
            0 -> {
                val label = text as String
                val modalOnClick = payload as () -> Unit
                // ORs in bit 0, the Compose force flag, before updateChangedFlags; for example
                // changed 6 becomes 7. defaults passes through unchanged, and the other branches
                // do the same.
                val flags = updateChangedFlags(changed or 1)
                val defaultFlags = defaults
                ModalButton(modifier, label, color, modalOnClick, composer, flags, defaultFlags)
            }
            1 -> {
                val matchStatus = payload as MatchStatus
                val score = text as String
                val flags = updateChangedFlags(changed or 1)
                val defaultFlags = defaults
                AnimatedScore(modifier, matchStatus, score, color, composer, flags, defaultFlags)
            }
            else -> {
                val uiText = text as UiText
                val textStyle = payload as TextStyle
                val flags = updateChangedFlags(changed or 1)
                val defaultFlags = defaults
                ChevronInfoText(modifier, uiText, color, textStyle, composer, flags, defaultFlags)
            }
        }
    }
}
