/*
 * Builds the white card body of a dialog and some ready-made lambdas that render it. The overload
 * taking DialogActionProperties turns the action properties into button composables that share one
 * MutableTransitionState. It then passes them to the overload taking composable slots, which wraps
 * DialogCardContent in a flat, rounded card. PrimaryActionButton and SecondaryActionButton wrap
 * the project's button components and add the dialog's padding and border.
 */
package com.lorneza.sdk.core.ui.component.overlay.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.dialog.EmptyDialogContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.R as AppResources
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIcon
import com.lorneza.sdk.core.ui.component.button.PrimaryButton
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogActionProperties
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import app.ui.dialog.DialogActionButton
import app.ui.dialog.DialogCardContent
import app.ui.dialog.OptionalDialogActionButton
import com.lorneza.sdk.core.shared.model.errorIcon
import com.lorneza.sdk.core.shared.model.successIcon

/**
 * Calls the EmptyDialogContent object's invoke directly, passing the current composer and 0 as the
 * changed flags instead of calling it as a plain composable.
 */
val emptyDialogContentLambda =
    @Composable {
        EmptyDialogContent.INSTANCE.invoke(currentComposer, 0)
    }

/**
 * This preset uses the error icon, with OK as the main action and Cancel as the secondary one;
 * both buttons get the same remembered state, which starts as true.
 */
val leaveWithoutSavingErrorDialogLambda =
    @Composable {
        DialogContent(
            icon = errorIcon,
            title = UiText.StringValue("¿Salir sin guardar?"),
            subtitle = UiText.StringValue("Perderás cualquier cambio que hayas realizado"),
            animVisibleState = remember { MutableTransitionState(true) },
            mainActionProperties = DialogActionProperties(UiText.StringResource(AppResources.string.copy_commons_btn_ok)),
            secondaryActionProperties = DialogActionProperties(UiText.StringResource(AppResources.string.copy_commons_btn_cancel)),
        )
    }

/**
 * This matches the error preset except for the icon, so the two differ only in the drawable that
 * is drawn.
 */
val leaveWithoutSavingSuccessDialogLambda =
    @Composable {
        DialogContent(
            icon = successIcon,
            title = UiText.StringValue("¿Salir sin guardar?"),
            subtitle = UiText.StringValue("Perderás cualquier cambio que hayas realizado"),
            animVisibleState = remember { MutableTransitionState(true) },
            mainActionProperties = DialogActionProperties(UiText.StringResource(AppResources.string.copy_commons_btn_ok)),
            secondaryActionProperties = DialogActionProperties(UiText.StringResource(AppResources.string.copy_commons_btn_cancel)),
        )
    }

/**
 * In this slot-based overload the caller supplies the action composables; a null icon or subtitle
 * is handed on unchanged to DialogCardContent.
 */
@Composable
fun DialogContent(
    modifier: Modifier = Modifier,
    icon: Icon.Drawable? = null,
    iconTint: Color = Color.Unspecified,
    title: UiText,
    subtitle: UiText? = null,
    mainActionContent: @Composable () -> Unit,
    secondaryActionContent: @Composable () -> Unit = {}
) {
    // A clickable with a null indication and an empty onClick takes taps on the card without a
    // ripple, and every elevation is 0 with a null border, so the card is flat. The content builds
    // a new DialogCardContent on each recomposition and invokes it as the receiver.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(dimensionResource(AppResources.dimen.dialog_padding))
                // Click handling on the card without visual indication
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
        shape = RoundedCornerShape(dimensionResource(AppResources.dimen.dialog_radius)),
        colors =
            CardDefaults.cardColors(
                containerColor = CibelesTheme.colors.primaryWhite
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
                draggedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
        border = null,
        content = {
            with(DialogCardContent(
                icon = icon,
                title = title,
                message = subtitle,
                mainActionContent = mainActionContent,
                secondaryActionContent = secondaryActionContent,
                iconTint = iconTint
            )) { invoke() }
        }
    )
}

/**
 * The JvmName sets the name this overload has when it is called from Java, apart from the
 * slot-based overload.
 */
@JvmName("DialogContent_lVb_Clg")
@Composable
fun DialogContent(
    modifier: Modifier = Modifier,
    icon: Icon.Drawable? = null,
    iconTint: Color = Color.Unspecified,
    title: UiText,
    subtitle: UiText? = null,
    animVisibleState: MutableTransitionState<Boolean>,
    mainActionProperties: DialogActionProperties,
    secondaryActionProperties: DialogActionProperties? = null
) {
    // Both action slots get the same animVisibleState instance, and the nullable secondary
    // properties go straight to OptionalDialogActionButton, which handles the null case.
    DialogContent(
        modifier,
        icon,
        iconTint,
        title,
        subtitle,
        mainActionContent = { DialogActionButton(mainActionProperties, animVisibleState).invoke(currentComposer, 0) },
        secondaryActionContent = {
            OptionalDialogActionButton(secondaryActionProperties, animVisibleState).invoke(currentComposer, 0)
        }
    )
}

/**
 * The enabled state comes from an explicit isEnabled argument, and isInProgress is passed on as
 * the button's loading flag.
 */
@Composable
fun PrimaryActionButton(
    modifier: Modifier = Modifier,
    text: UiText,
    onClick: () -> Unit,
    isEnabled: Boolean,
    isInProgress: Boolean = false
) {
    // The UiText is turned into a string at composition, and the dialog top padding is added after
    // any modifier the caller passes in.
    PrimaryButton(
        text = text.asString(),
        enabled = isEnabled,
        onClick = onClick,
        isLoading = isInProgress,
        modifier =
            modifier.padding(
                top =
                    dimensionResource(
                        AppResources.dimen.dialog_main_action_content_top_padding
                    )
            )
    )
}

/**
 * Unlike the primary button, this one takes its enabled state and text from the
 * DialogActionProperties.
 */
@Composable
fun SecondaryActionButton(
    modifier: Modifier = Modifier,
    properties: DialogActionProperties,
    onClick: () -> Unit
) {
    // The extra content is emitted as a sibling placed before the button, so where it appears
    // depends on the parent layout.
    properties.extraContent()
    // The top padding is applied before fillMaxWidth, and the border takes its width from a
    // dimension resource and its colour from the theme's primaryDefault.
    BorderButtonWithIcon(
        enabled = properties.enabled,
        onClick = onClick,
        border =
            BorderStroke(
                dimensionResource(
                    AppResources.dimen.dialog_secondary_action_border_size
                ),
                CibelesTheme.colors.primaryDefault
            ),
        text = properties.text.asString(),
        modifier =
            modifier
                .padding(
                    top =
                        dimensionResource(
                            AppResources.dimen.dialog_secondary_action_content_top_padding
                        )
                ).fillMaxWidth()
    )
}
