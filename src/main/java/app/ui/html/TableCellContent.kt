/*
 * Wraps a call to the SDK's TableCell so it can be invoked as a composable lambda with no
 * arguments. TableCell is an extension on RowScope, so the row scope is captured at construction
 * and used as the receiver when invoked; the other values pass through unchanged.
 */
package app.ui.html

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.lorneza.sdk.core.ui.component.nativeHtml.TableCell

class TableCellContent(
    private val modifier: Modifier,
    private val text: String,
    private val textStyle: TextStyle,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val fontSize: Long,
    private val rowScope: RowScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        rowScope.TableCell(
            text = text,
            modifier = modifier,
            textStyle = textStyle,
            paddingStart = paddingStart,
            paddingEnd = paddingEnd,
            fontSize = fontSize
        )
    }
}
