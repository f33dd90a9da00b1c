/*
 * Lets one class replay either a match date label or a dialog body through a Composer by storing
 * their differing arguments in shared untyped fields. Each public constructor fixes kind and packs
 * its parameters into value, callback and the two booleans, and invoke casts them back. The
 * private primary constructor keeps every kind paired with the matching field types, so those
 * casts hold. As in the other slots, the incoming changed value is ignored in favour of the saved
 * flags with the lowest bit set.
 */
package app.ui.matchschedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchDateLabel
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.dialog.DialogContent

import kotlinx.datetime.LocalDateTime

/**
 * Recomposes either [MatchDateLabel] or [DialogContent] with the arguments it was created with.
 */
class MatchCardDialogSlot private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val value: Any,
    private val callback: Any,
    private val primaryActionText: Boolean,
    private val secondaryActionText: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Date-label packing: value holds dateTime, callback holds sport, primaryActionText holds
     * currentDate and secondaryActionText holds showEventHour.
     */
    constructor(
        modifier: Modifier,
        dateTime: LocalDateTime,
        currentDate: Boolean,
        sport: Sport,
        showEventHour: Boolean,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        kind = KIND_DATE_LABEL,
        modifier = modifier,
        value = dateTime,
        callback = sport,
        primaryActionText = currentDate,
        secondaryActionText = showEventHour,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
    )

    /**
     * Dialog packing: value holds text, callback holds onClick, primaryActionText holds isLoading
     * and secondaryActionText holds enabled.
     */
    constructor(
        modifier: Modifier,
        text: UiText,
        onClick: Function0<Unit>,
        isLoading: Boolean,
        enabled: Boolean,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        kind = KIND_DIALOG_CONTENT,
        modifier = modifier,
        value = text,
        callback = onClick,
        primaryActionText = isLoading,
        secondaryActionText = enabled,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
    )

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Arguments are unpacked in MatchDateLabel's parameter order, so currentDate is passed
            // before sport.
            KIND_DATE_LABEL ->
                MatchDateLabel(
                    modifier,
                    value as LocalDateTime,
                    primaryActionText,
                    callback as Sport,
                    secondaryActionText,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            else ->
                DialogContent(
                    modifier,
                    value as UiText,
                    callback as () -> Unit,
                    primaryActionText,
                    secondaryActionText,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
        }
    }

    private companion object {
        const val KIND_DATE_LABEL = 0
        const val KIND_DIALOG_CONTENT = 1
    }
}
