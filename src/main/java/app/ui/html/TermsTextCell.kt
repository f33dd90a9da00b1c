/*
 * Renders one entry of a terms list as end-aligned text in a horizontally padded box, sized from
 * the width it is invoked with. Because the width state is shared and only ever raised, the text
 * never shrinks: offers of 120.dp and then 80.dp both lay out at 120.dp.
 */
package app.ui.html

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class TermsTextCell(
    private val widthState: MutableState<Dp>,
    private val terms: List<String>,
    private val index: Int,
    private val textStyle: TextStyle
) : @Composable (Dp) -> Unit {
    @Composable
    override fun invoke(width: Dp) {
        Box(
            modifier = Modifier.padding(horizontal = 8.dp)
        ) {
            // Keep the widest width seen so far
            if (widthState.value < width) {
                widthState.value = width
            }
            // index must lie within terms, or the lookup throws.
            Text(
                text = terms[index],
                modifier = Modifier.width(widthState.value),
                style = textStyle.copy(textAlign = TextAlign.End)
            )
        }
    }
}
