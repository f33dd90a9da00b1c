/*
 * Draws one of two TabRowDefaults decorations with the same modifier, thickness and colour. Branch
 * 0 draws the divider, and every other value draws the indicator.
 */
package app.navigation.restart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabRowDefaults

class TabRowDecor(private val branch: Int, private val receiver: TabRowDefaults, private val modifier: Modifier, private val thickness: Dp, private val color: Color) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (branch) {
            0 -> {
                receiver.Divider(modifier, thickness, color)
            }

            else -> {
                // Negative numbers and any value above zero all land here.
                receiver.Indicator(modifier, thickness, color)
            }
        }
    }
}
