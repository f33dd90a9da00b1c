package composables2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.dalnoren.mcclient.MyMadrid.ui.component.label.PulsatingLabel

/**
 * Calls [PulsatingLabel] with the given arguments.
 */
@Composable
inline fun PulsatingLabelComposable(
    modifier: Modifier,
    text: String,
    borderWidth: Float,
    enabled: Boolean,
    elevation: Float,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    shape: Shape,
    borderShape: Shape,
    padding: PaddingValues
) = PulsatingLabel(
    modifier,
    text,
    borderWidth,
    enabled,
    elevation,
    backgroundColor,
    contentColor,
    borderColor,
    shape,
    borderShape,
    padding,
)
