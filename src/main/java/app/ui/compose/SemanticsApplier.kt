/*
 * Semantics block whose kind picks which properties it writes to the receiver. Kinds 0 to 2 expect
 * a String payload, and any other kind expects an RMTVScheduleItem. The selected flag goes either
 * to the standard selected property or to a custom one, depending on kind.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.bottomNavItemStatusProperty
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.isCurrentProgramProperty
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.rmtvScheduleItemProperty

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * kind must match the payload type. A mismatch fails the cast in invoke.
 */
class SemanticsApplier(
    val kind: Int,
    val selected: Boolean,
    val payload: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 write the same two properties.
            0 -> {
                val title = payload as String
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = title
                receiver.selected = selected
            }
            1 -> {
                val title = payload as String
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = title
                receiver.selected = selected
            }
            // Exposes the title as text instead of a content description, and reports selection
            // through the bottom-nav status property.
            2 -> {
                val title = payload as String
                val receiver = p as SemanticsPropertyReceiver
                receiver.text = AnnotatedString(title)
                receiver.bottomNavItemStatusProperty = selected
            }
            else -> {
                val item = payload as RMTVScheduleItem
                val receiver = p as SemanticsPropertyReceiver
                receiver.text = AnnotatedString(item.program.content)
                receiver.isCurrentProgramProperty = selected
                receiver.rmtvScheduleItemProperty = item
            }
        }
        return Unit
    }
}
