/*
 * Renders a form text input: an optional title, a rounded card whose background, border and label
 * size animate with focus, the inner field content from TextFieldContent, then either an error
 * message or a fixed spacer. Focus is read from a MutableInteractionSource kept in remembered
 * state, and that same holder is passed to TextFieldContent, so focus gained by the inner field
 * drives the styling here and flips the form field's untouched and touched flags. Error styling
 * applies only when the form field has an error and its behavior is ATTACH_TO_INPUT. The preview
 * functions render the component with sample form states.
 */
package com.lorneza.sdk.core.ui.component.textField

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.extension.textColorState
import com.lorneza.sdk.core.ui.model.form.FormField
import com.lorneza.sdk.core.ui.model.form.FormFieldErrorBehavior
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import app.ui.textfield.TextFieldContent

/**
 * Disabling the field dims the whole column to 40% alpha, drops the border, keeps the input
 * container color and passes enabled = false inward. The onClick callback is wired to the IME
 * action, not to a tap, while painter and icon are forwarded as TextFieldContent's icon and
 * innerLabel.
 */
@Composable
fun DefaultTextField(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    title: String? = null,
    errorText: String? = null,
    placeholder: String = "",
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit,
    painter: Painter? = null,
    icon: (@Composable () -> Unit)? = null,
    color: Color? = null,
    onTrailingIconClick: () -> Unit = {},
    textStyle: TextStyle = CibelesTheme.typography.textSmall.copy(
        color = CibelesTheme.colors.offBlack,
    ),
    singleLine: Boolean = false,
    labelStyle: TextStyle = CibelesTheme.typography.textSmall,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    showErrorBorder: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType =  KeyboardType.Text,
        imeAction = ImeAction.Done
    ),
    formField: FormField<String>,
    maxLines: Int = 1,
    maxLength: Int = 255,
    disabled: Boolean = false,
) {
    // The holder, not the bare source, is handed to TextFieldContent as interactionState, so
    // reading the source through delegation here follows whatever source the holder contains on
    // each recomposition.
    val interactionState = remember { mutableStateOf(MutableInteractionSource()) }
    val interactionSource by interactionState
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Animates between 0 dp and 2 dp; the result is only used for the focused border below, never
    // for the error border.
    val animatedBorderWidth by animateDpAsState(
        targetValue = if (!isFocused) 0.dp else 2.dp,
        label = "madridistaCardBorderDp"
    )
    // The label is full size only while unfocused and empty; focusing, or any text such as "abc",
    // switches it to the small typography size. Only the raw float of each font size is taken, so
    // the two sizes are compared without their units.
    val labelFontSize = if (!isFocused && formField.value.isEmpty()) labelStyle.fontSize.value else
        CibelesTheme.typography.small.fontSize.value
    // A 100 ms tween keeps the label shrink short compared with the default spring used for the
    // colors.
    val labelSize by animateFloatAsState(
        labelFontSize,
        label = "madridistaLabelFontSize",
        animationSpec = tween(100),
    )
    // A disabled field keeps the input color even while focused, because both conditions are
    // needed for primaryWhite.
    val animatedColor by animateColorAsState(
        targetValue = if (isFocused && !disabled) CibelesTheme.colors.primaryWhite else CibelesTheme.colors.input,
        label = "madridistaTextCardColor"
    )

    // Update fields to match field state
    if (formField.untouched && isFocused) formField.untouched = false else if (!formField.untouched && !isFocused) formField.touched = true

    // Store if this field has an error set. Needed for styling purposes
    val fieldHasError = formField.hasError && formField.errorBehavior == FormFieldErrorBehavior.ATTACH_TO_INPUT

    // Branch order decides priority: disabled hides any border, an attached error beats focus, and
    // only then does focus show the animated primary border. For example, a focused field with an
    // attached error gets a fixed 2 dp error border, not the animated one.
    val border: BorderStroke? = when {
        disabled -> null
        fieldHasError && showErrorBorder -> BorderStroke(2.dp, CibelesTheme.colors.errorDefault)
        isFocused -> BorderStroke(animatedBorderWidth, CibelesTheme.colors.primaryDefault)
        else -> null
    }

    // Colors the error text below; an explicit errorText on a field without an attached error is
    // shown in titleLight rather than the error color.
    val animatedLabelColor by animateColorAsState(
        targetValue = if (fieldHasError) {
            CibelesTheme.colors.errorDefault
        } else {
            CibelesTheme.colors.titleLight
        },
        label = "madridistaGlobalLabelColor"
    )

    // The Material defaults are copied with transparent containers and indicators so the
    // surrounding Card alone supplies the background and border.
    val baseTextFieldColors = TextFieldDefaults.colors()

    val textFieldColors = baseTextFieldColors.copy(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        focusedPlaceholderColor = CibelesTheme.colors.label,
        unfocusedPlaceholderColor = CibelesTheme.colors.label,
        disabledPlaceholderColor = CibelesTheme.colors.label,
        errorPlaceholderColor = CibelesTheme.colors.label,
        focusedLeadingIconColor = color ?: CibelesTheme.colors.label,
        unfocusedLeadingIconColor = color ?: CibelesTheme.colors.label,
        disabledLeadingIconColor = color ?: CibelesTheme.colors.label,
        errorLeadingIconColor = color ?: CibelesTheme.colors.label,
        cursorColor = CibelesTheme.colors.medium,
    )

    // Fall back to the text color of the field colors when the style has none
    val textColor = textStyle.color.takeOrElse {
        // Only reached when the given style has no color; the default textStyle sets offBlack, so
        // this applies just to caller styles without a color. It passes the raw hasError,
        // regardless of the error behavior, unlike the border and label color.
        textFieldColors.textColorState(
            enabled = !disabled,
            isError = formField.hasError,
            interactionSource = interactionSource,
        ).value
    }

    // When the style already had a color, textColor equals it and the merge changes nothing;
    // otherwise it fills in the resolved state color.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // Use the form field's error message if no explicit one was given
    // and the input has an error attached to it
    val error = errorText ?: if (fieldHasError && formField.errorMessage != 0) stringResource(formField.errorMessage) else null

    // Applied to the whole column, so the title and error text fade along with the card.
    val alpha = if (disabled) 0.4F else 1F
    // animateContentSize smooths the height change when the error text replaces the spacer or the
    // title appears.
    Column(
        modifier = modifier
            .alpha(alpha)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank title such as "  " is treated like null and takes no space.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                color = CibelesTheme.colors.label,
                style = CibelesTheme.typography.textSmall,
                modifier = Modifier.padding(
                    bottom = dimensionResource(id = R.dimen.text_field_title_bottom_padding)
                )
            )
        }

        // All elevations are zero so focus and press never lift the card; only the animated
        // container color and border change its look.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.text_field_shape_radius)),
            colors = CardDefaults.cardColors(
                containerColor = animatedColor,
                contentColor = Color.Unspecified,
                disabledContainerColor = Color.Unspecified,
                disabledContentColor= Color.Unspecified,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
                draggedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            border = border,
        ) {
            // TextFieldContent returns a function that takes the Card's ColumnScope, and it is
            // invoked immediately with this scope. The placeholder text becomes its label, sized
            // by the animated labelSize.
            TextFieldContent(
                modifier = textModifier,
                colors = textFieldColors,
                formField = formField,
                maxLines = maxLines,
                onImeAction = onClick,
                enabled = !disabled,
                textStyle = mergedTextStyle,
                keyboardOptions = keyboardOptions,
                visualTransformation = visualTransformation,
                interactionState = interactionState,
                maxLength = maxLength,
                onValueChange = onValueChange,
                innerLabel = icon,
                isError = fieldHasError,
                icon = painter,
                label = placeholder,
                labelSize = labelSize,
                onIconClick = onTrailingIconClick,
            )(this)
        }
        // Exactly one of the error text or the spacer is shown, so the space below the card is
        // always reserved.
        if (!error.isNullOrBlank()) {
            Text(
                text = error,
                color = animatedLabelColor,
                style = CibelesTheme.typography.small,
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.text_field_error_top_padding)
                )
            )
        } else {
            // Fills the space under the card while there is no error.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.text_field_bottom_spacer_height)))
        }
    }
}

/**
 * Shows the default look: an ATTACH_TO_INPUT state with no error set, so no error border or
 * message appears.
 */
@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun MadridistaInputPreview() {
    MaterialTheme {
        // Only the required arguments and a placeholder are given; every other parameter uses its
        // default.
        DefaultTextField(
            onValueChange = {},
            formField = TextFormFieldState(
                "", initial = "Text",
                errorBehavior = FormFieldErrorBehavior.ATTACH_TO_INPUT
            ),
            placeholder = "Placeholder"
        )
    }
}

/**
 * Same state as the default preview plus a title, to check the title spacing above the card.
 */
@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun MadridistaInputWithTitlePreview() {
    MaterialTheme {
        DefaultTextField(
            onValueChange = {},
            formField = TextFormFieldState(
                "", initial = "Text",
                errorBehavior = FormFieldErrorBehavior.ATTACH_TO_INPUT
            ),
            placeholder = "Placeholder",
            title = "Title text"
        )
    }
}

/**
 * Passes the same arguments and white background as MadridistaInputPreview; the shown code applies
 * no dark theme.
 */
@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun MadridistaInputDarkModePreview() {
    MaterialTheme {
        DefaultTextField(
            onValueChange = {},
            formField = TextFormFieldState(
                "", initial = "Text",
                errorBehavior = FormFieldErrorBehavior.ATTACH_TO_INPUT
            ),
            placeholder = "Placeholder"
        )
    }
}

/**
 * Setting hasError on an ATTACH_TO_INPUT state makes fieldHasError true, which gives the error
 * border and error label color.
 */
@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun MadridistaInputErrorPreview() {
    MaterialTheme {
        // The error message itself appears only if the state's errorMessage resource is nonzero,
        // since no errorText is passed.
        DefaultTextField(
            onValueChange = {},
            formField = TextFormFieldState(
                "", initial = "Text",
                errorBehavior = FormFieldErrorBehavior.ATTACH_TO_INPUT
            ).apply { hasError = true },
            placeholder = "Placeholder"
        )
    }
}

/**
 * Same error state and white background as MadridistaInputErrorPreview, with no dark theme set in
 * the shown code.
 */
@ExperimentalFoundationApi
@ExperimentalComposeUiApi
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun MadridistaInputErrorDarkModePreview() {
    MaterialTheme {
        // Matches the error preview's call argument for argument.
        DefaultTextField(
            onValueChange = {},
            formField = TextFormFieldState(
                "", initial = "Text",
                errorBehavior = FormFieldErrorBehavior.ATTACH_TO_INPUT
            ).apply { hasError = true },
            placeholder = "Placeholder"
        )
    }
}
