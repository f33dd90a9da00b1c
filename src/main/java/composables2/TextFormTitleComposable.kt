/*
 * Inline composable that forwards its title arguments unchanged, in the same order, to
 * TextFormTitle.
 */
package composables2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.dalnoren.mcclient.MyMadrid.ui.component.label.TextFormTitle

/**
 * Because the function is inline, the call to TextFormTitle is placed directly at each call site.
 */
@Composable
inline fun TextFormTitleComposable(
    modifier: Modifier,
    textAlign: TextAlign?,
    text: String,
    fontSize: TextUnit,
    color: Color
) =
    TextFormTitle(
        modifier,
        textAlign,
        text,
        fontSize,
        color
    )
