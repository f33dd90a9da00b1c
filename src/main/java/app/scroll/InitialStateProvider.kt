/*
 * Supplies a starting value chosen by a fixed kind number: a new mutable state (int 0, null,
 * false, or true for any unlisted kind), a TooltipViewModelState, Unit as an empty action, a
 * navigation step or a classpath check.
 */
package app.scroll

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.ui.navigation.NavController

/**
 * Početne vrijednosti stanja i prazne akcije, po vrsti
 */
class InitialStateProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableIntStateOf(0)
        1 -> Unit
        2 -> Unit
        3 -> Unit
        4 -> Unit
        5 -> Unit
        6 -> Unit
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> Unit
        12 -> TooltipViewModelState()
        13 -> mutableStateOf(null)
        14 -> Unit
        15 -> Unit
        16 -> mutableStateOf(false)
        17 -> mutableStateOf(false)
        18 -> mutableIntStateOf(0)
        19 -> Unit
        20 -> {
            // Kind 20 navigates to Today with saved state on every call, then returns Unit.
            NavController.instance.navigateToWithSaveState(
                AppDestination.Today.toNavDestination()
            )
            Unit
        }
        // Kind 21 yields true only when the named class loads, and ClassNotFoundException turns
        // into false.
        21 -> try { Class.forName("com.dalnoren.mcclient.MyMadrid.HiltTestRunner"); true } catch (e: ClassNotFoundException) { false }
        22 -> Unit
        23 -> Unit
        24 -> Unit
        25 -> Unit
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> mutableStateOf(true)
    }
}
