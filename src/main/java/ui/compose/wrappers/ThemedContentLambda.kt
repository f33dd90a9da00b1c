/*
 * Packs several unrelated composable bodies into one no-argument composable function type, chosen
 * by an integer mode fixed at construction. The two untyped values, slotValue and stateValue, are
 * cast inside renderContent to whatever the chosen branch needs. A caller must therefore pair each
 * mode with values of the matching types, or composition fails with a ClassCastException. invoke
 * forwards to renderContent, so an instance can be passed wherever a @Composable () -> Unit is
 * expected.
 */
package ui.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.sp

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.BottomNavigationBar
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.`_access$BottomNavigationTransition_Klgx_Pg$lambda$4`
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewCallback
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioPlayer
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderView
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.component.textField.`_access$DefaultTextField_GEFYwCA$lambda$6`
import com.lorneza.sdk.core.ui.theme.shapes
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

class ThemedContentLambda(
    private val mode: Int,
    private val slotValue: Any?,
    private val stateValue: Any?,
) : @Composable () -> Unit {

    // The mode selects which of the composable bodies this instance renders
    @Composable
    fun renderContent() {
        when (mode) {
            // Mode 0: slotValue is the Modifier and stateValue is the Brush painted as the
            // background of an empty Box.
            0 -> Box(modifier = (slotValue as Modifier).background(brush = stateValue as Brush))
            // Mode 1: slotValue is a composable that takes a Boolean; the imported helper derives
            // that Boolean from stateValue, a State<Boolean>.
            1 -> (slotValue as (@Composable (Boolean) -> Unit))(
                `_access$BottomNavigationTransition_Klgx_Pg$lambda$4`(stateValue as State<Boolean>),
            )

            // Mode 2 inverts the flag: a state holding true gives isVisible = false, and false
            // shows the bar.
            2 -> BottomNavigationBar(
                isVisible = !(stateValue as State<Boolean>).value,
                onClick = slotValue as (Any?) -> Unit,
            )

            3 -> {
                val state = slotValue as RootViewUiState
                // Nothing is composed in this mode until every check has passed.
                if (state.allChecksPassed) {
                    val viewModel = stateValue as RootViewModel
                    RadioPlayer(
                        state = state.radioPlayerState,
                        callback = remember(viewModel) { RootViewCallback(viewModel) },
                    )
                }
            }

            4 -> HeaderView(
                match = slotValue as MatchUI,
                state = stateValue as MatchHeaderViewState,
            )

            5 -> (slotValue as @Composable (MatchHeaderViewState) -> Unit)(
                stateValue as MatchHeaderViewState,
            )

            // Mode 6: the font size comes from stateValue, a State<Float>, through the imported
            // helper and is applied in sp; colour and base style come from the theme.
            6 -> Text(
                text = slotValue as String,
                color = CibelesTheme.colors.label,
                style = CibelesTheme.typography.small.copy(
                    fontSize = `_access$DefaultTextField_GEFYwCA$lambda$6`(stateValue as State<Float>).sp,
                ),
            )

            else -> MaterialTheme(
                colorScheme = slotValue as ColorScheme,
                shapes = shapes,
                content = stateValue as @Composable () -> Unit,
            )
        }
    }

    @Composable
    override fun invoke() = renderContent()
}
