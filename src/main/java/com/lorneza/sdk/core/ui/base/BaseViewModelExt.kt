/*
 * Extension functions that let a BaseViewModel drive navigation and overlays. Each navigation call
 * switches to mainDispatcher, then calls the controller from navController.get(), so callers may
 * use it from any coroutine context. Each overlay call builds an OverlayType and passes it to
 * showOverlay, returning that Job to the caller. Toast helpers build ToastProperties from a string
 * resource id and an optional drawable id.
 */
package com.lorneza.sdk.core.ui.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastProperties
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastType
import com.lorneza.sdk.core.ui.navigation.NavDestination

import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * JvmOverloads gives Java callers overloads that leave out the trailing nullable options, which
 * then default to null.
 */
@JvmOverloads
suspend fun BaseViewModel.navigateTo(
    destination: NavDestination,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    // withContext suspends the caller until the navigation call has returned on mainDispatcher, so
    // code after navigateTo runs after navigation has been requested.
    withContext(mainDispatcher) {
        navController.get().navigateTo(
            destination,
            navOptions = navOptions,
            navigatorExtras = navigatorExtras,
        )
    }
}

suspend fun BaseViewModel.navigateToAndPopup(
    destination: NavDestination,
    clearStack: Boolean,
) {
    withContext(mainDispatcher) {
        // clearStack is passed on unchanged, and the controller's navigateToAndPopup decides what
        // is popped.
        navController.get().navigateToAndPopup(destination, clearStack)
    }
}

suspend fun BaseViewModel.navigateToWithSaveState(
    destination: NavDestination,
    destinationToPopUp: NavDestination? = null,
) {
    withContext(mainDispatcher) {
        // With the default null for destinationToPopUp, the controller gets no explicit
        // destination to pop up to.
        navController.get().navigateToWithSaveState(
            navDest = destination,
            destinationToPopUp = destinationToPopUp,
        )
    }
}

/**
 * The builder lambda is passed on to the controller as is, so its NavOptions settings take effect
 * there and not in this function.
 */
suspend fun BaseViewModel.navigateTo(
    destination: NavDestination,
    builder: NavOptionsBuilder.() -> Unit,
) {
    withContext(mainDispatcher) {
        navController.get().navigateTo(
            navDest = destination,
            builder = builder,
        )
    }
}

suspend fun BaseViewModel.navigateUp() {
    withContext(mainDispatcher) {
        navController.get().navigateUp()
    }
}

/**
 * The returned Job comes from showOverlay, and callers can keep it to follow or cancel the
 * overlay's coroutine.
 */
fun BaseViewModel.showBottomSheet(
    type: OverlayType.BottomSheet,
): Job = showOverlay(type)

fun BaseViewModel.showDialog(
    type: OverlayType.Dialog,
): Job = showOverlay(type)

// Wraps both dialog actions so that the caller is told which one was chosen
fun BaseViewModel.showDialog(
    type: OverlayType.Dialog,
    result: (Boolean) -> Unit,
): Job = showDialog(
    type.copy(
        properties = type.properties.copy(
            mainActionProperties = type.properties.mainActionProperties.copy(
                onClick = {
                    type.properties.mainActionProperties.onClick(it)
                    result(true)
                },
            ),
            secondaryActionProperties = type.properties.secondaryActionProperties?.copy(
                onClick = {
                    type.properties.secondaryActionProperties?.onClick?.invoke(it)
                    result(false)
                },
            ),
        ),
    ),
)

/**
 * Same as showToast with the type fixed to INFO.
 */
fun BaseViewModel.showInfoToast(
    tag: String,
    @StringRes messageId: Int,
    @DrawableRes iconId: Int? = null,
    autoDismiss: Boolean = true,
): Job = showToast(tag, ToastType.INFO, messageId, iconId, autoDismiss)

/**
 * Same as showToast with the type fixed to ERROR.
 */
fun BaseViewModel.showErrorToast(
    tag: String,
    @StringRes messageId: Int,
    @DrawableRes iconId: Int? = null,
    autoDismiss: Boolean = true,
): Job = showToast(tag, ToastType.ERROR, messageId, iconId, autoDismiss)

/**
 * The message is always a string resource, and a null iconId leaves the toast without an icon
 * instead of wrapping it in Icon.Drawable.
 */
fun BaseViewModel.showToast(
    tag: String,
    type: ToastType,
    @StringRes messageId: Int,
    @DrawableRes iconId: Int? = null,
    autoDismiss: Boolean = true,
): Job = showOverlay(
    OverlayType.Toast(
        tag = tag,
        properties = ToastProperties(
            message = UiText.StringResource(messageId),
            icon = iconId?.let { Icon.Drawable(it) },
            autoDismiss = autoDismiss,
            type = type,
        ),
    ),
)
