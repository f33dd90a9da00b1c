/*
 * Lays out a dialog card as one centered column: an optional tinted icon, a bold title, an
 * optional message, then the main and secondary action slots in that order. Spacing comes from
 * dimension resources, and text colors and styles come from CibelesTheme. The caller supplies both
 * action slots as composable lambdas, so this class draws only the icon and the text.
 */
package app.ui.dialog

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.shared.model.asPainterResource
import com.lorneza.sdk.core.ui.component.text.SpannableText
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

internal class DialogCardContent(
    private val icon: Icon.Drawable?,
    private val title: UiText,
    private val message: UiText?,
    private val mainActionContent: @Composable () -> Unit,
    private val secondaryActionContent: @Composable () -> Unit,
    private val iconTint: Color
) {
    /**
     * As an extension on ColumnScope it can only be invoked inside a column, yet it nests its own
     * Column rather than placing children in the receiver.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Padding comes before animateContentSize, so the padding stays fixed and only changes in
        // the inner content's size are animated, for example a message appearing or a longer
        // title.
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.dialog_inner_padding))
                .animateContentSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                if (icon != null) {
                    // The fully qualified Material3 Icon is needed because the imported Icon name
                    // refers to the model type. When the drawable gives no size, the icon falls
                    // back to 24 by 24 dp.
                    androidx.compose.material3.Icon(
                        painter = icon.asPainterResource(),
                        contentDescription = "Bottom sheet icon",
                        modifier = Modifier
                            .padding(
                                bottom = dimensionResource(R.dimen.dialog_icon_bottom_padding)
                            )
                            .size(icon.size ?: DpSize(24.dp, 24.dp)),
                        tint = iconTint
                    )
                }
                Text(
                    text = title.asString(),
                    color = CibelesTheme.colors.offBlack,
                    textAlign = TextAlign.Center,
                    style = CibelesTheme.typography.h4SmallBold
                )

                message?.let {
                    // A null message draws nothing. A Spannable message is handed whole to
                    // SpannableText. Any other UiText is flattened with asString into plain Text.
                    // Both branches share the same top padding, color, alignment and style.
                    if (it is UiText.Spannable) {
                        SpannableText(
                            text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = dimensionResource(R.dimen.dialog_description_top_padding)
                                ),
                            color = CibelesTheme.colors.body,
                            textAlign = TextAlign.Center,
                            style = CibelesTheme.typography.textSmall
                        )
                    } else {
                        Text(
                            text = it.asString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = dimensionResource(R.dimen.dialog_description_top_padding)
                                ),
                            color = CibelesTheme.colors.body,
                            textAlign = TextAlign.Center,
                            style = CibelesTheme.typography.textSmall
                        )
                    }
                }

                mainActionContent()

                secondaryActionContent()
            }
        )
    }
}
