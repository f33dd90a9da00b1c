/*
 * Draws one form text field whose text always comes from formField.UIValue, so typed text only
 * shows up once the caller's onValueChange writes it back into the form field. Each edit goes
 * through a length check first: with maxLength 10, a paste that would make 11 characters is
 * ignored and the old text stays. interactionState.value is handed to the BasicTextField, the
 * background color lookup and the DecorationBox, so one source of focus and press state drives
 * both the fill color and the label. enabled only sets readOnly (false makes the field read-only);
 * the background and decoration are always drawn as enabled and without error, and isError only
 * decides whether the trailing icon shows. A maxLines of 1 also turns on single-line mode in both
 * the field and its decoration.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.extension.backgroundColorState
import com.lorneza.sdk.core.ui.extension.cursorColorState
import com.lorneza.sdk.core.ui.model.form.FormField

/**
 * Content for a Column. It draws a BasicTextField with the Material text field decoration
 * and reads its text from formField.UIValue.
 */
class TextFieldContent(
    val modifier: Modifier,
    val colors: TextFieldColors,
    val formField: FormField<String>,
    val maxLines: Int,
    val onImeAction: () -> Unit,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val visualTransformation: VisualTransformation,
    val interactionState: MutableState<MutableInteractionSource>,
    val maxLength: Int,
    val onValueChange: (String) -> Unit,
    val innerLabel: (@Composable () -> Unit)?,
    val isError: Boolean,
    val icon: Painter?,
    val label: String,
    val labelSize: Float,
    val onIconClick: () -> Unit
) {
    /**
     * The ColumnScope is the Card content's scope; nothing in the body uses
     * it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Input longer than maxLength is dropped.
        BasicTextField(
            value = formField.UIValue,
            onValueChange = { if (it.length <= maxLength) onValueChange(it) },
            modifier = with(TextFieldDefaults) {
                // The with block only brings the indicatorLine extension of TextFieldDefaults into
                // scope; that underline uses its own remembered interaction source. The field
                // fills the width at a height fixed by a dimension resource, so extra lines
                // allowed by maxLines scroll inside that height instead of growing it. Because
                // background is chained after indicatorLine, the underline is drawn on top of the
                // fill.
                modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.text_field_height))
                    .indicatorLine(
                        enabled = true,
                        isError = false,
                        interactionSource = remember { MutableInteractionSource() },
                        colors = colors
                    )
            }
                .background(colors.backgroundColorState(enabled = true, interactionSource = interactionState.value).value),
            interactionSource = interactionState.value,
            singleLine = maxLines == 1,
            cursorBrush = SolidColor(value = colors.cursorColorState(isError = false).value),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = remember(onImeAction) { { onImeAction() } }),
            maxLines = maxLines,
            readOnly = !enabled,
            textStyle = textStyle,
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = formField.UIValue,
                    visualTransformation = visualTransformation,
                    innerTextField = innerTextField,
                    singleLine = maxLines == 1,
                    enabled = true,
                    isError = false,
                    interactionSource = interactionState.value,
                    leadingIcon = innerLabel,
                    label = { Text(text = label, fontSize = labelSize.sp) },
                    // The trailing icon needs a painter and is shown only when there is text or the flag is set.
                    trailingIcon = if ((formField.UIValue.isNotEmpty() || isError) && icon != null) {
                        {
                            // The click lambda is remembered per onIconClick, so the same instance
                            // is reused across recompositions until the callback changes. The end
                            // padding keeps the button off the field's right edge. With empty text
                            // and isError false, the button is removed entirely.
                            IconButton(
                                onClick = remember(onIconClick) { { onIconClick() } },
                                modifier = Modifier.padding(
                                    end = dimensionResource(R.dimen.text_field_content_icon_end_padding)
                                )
                            ) {
                                // With a null contentDescription, accessibility services get no
                                // label for the icon. The tint is the content color that the
                                // decoration box sets for trailing icons from colors.
                                Icon(painter = icon, contentDescription = null)
                            }
                        }
                    } else null,
                    colors = colors,
                    contentPadding = TextFieldDefaults.contentPaddingWithLabel(
                        start = dimensionResource(R.dimen.text_field_content_start_padding),
                        top = dimensionResource(R.dimen.text_field_content_top_padding)
                    ),
                )
            }
        )
    }
}
