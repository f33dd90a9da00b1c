/*
 * Shows the notification settings screen. Either the topic sections are listed, or an empty state
 * appears while the notification permission is missing. NotificationsView picks a ViewModel owner
 * and wires the ViewModel to the lifecycle. It then collects the UI state and hands each section
 * to NotificationsViewItem. That function renders the first section as a single bare row and every
 * later section as a NotificationSection. Tests skip initialization and the lifecycle observer,
 * and they treat the permission as granted.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.extension.gesturesDisabled
import com.dalnoren.mcclient.MyMadrid.ui.util.isRunningTest
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsScaffold
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.component.NotificationItem
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationSectionActionItem
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi

/**
 * Tag set on the scaffold, so UI tests can find this screen.
 */
const val SETTINGS_NOTIFICATIONS_VIEW_TAG = "settings_notifications_view"

@SuppressLint("InlinedApi")
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationsView() {
    // Under test the activity itself serves as the ViewModel store owner
    val viewModelStoreOwner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        // This cast requires the test host context to be a ComponentActivity, or it throws
        // ClassCastException.
        LocalContext.current as ComponentActivity
    } else {
        // With no owner in the composition, this throws IllegalStateException with the message
        // below.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }
    // The ViewModel is scoped to the owner chosen above, so its state lives as long as that owner.
    val viewModel: NotificationsViewModel = hiltViewModel(viewModelStoreOwner)

    // Keyed on the ViewModel instance, so initialize runs once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }

    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The observer is removed on dispose, and also before re-adding whenever lifecycleOwner or
        // viewModel changes, so at most one registration exists per pair.
        DisposableEffect(lifecycleOwner, viewModel) {
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(viewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, permissionState
    // stays null and counts as granted.
    val permissionRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    val permissionState = if (permissionRequired) {
        rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)
    } else {
        null
    }

    // Keyed on the status, so the flag is recomputed when the user grants or revokes the
    // permission.
    val permissionGranted = remember(permissionState?.status) {
        isRunningTest() || permissionState == null || permissionState.status.isGranted
    }

    SettingsScaffold(
        modifier = Modifier.testTag(SETTINGS_NOTIFICATIONS_VIEW_TAG),
        onBackClick = { viewModel.sendIntent(NotificationsViewModelIntent.OnBackPress) },
        // Screen title string resource
        titleRes = 2131951939,
        content = {
            // Without the notification permission the page shows its empty state instead of the
            // topics.
            if (!permissionGranted) {
                // The empty content is a function of Modifier, invoked here with an empty Modifier
                // as one lazy item.
                item { NotificationsEmptyContent(viewModel = viewModel).invoke(Modifier) }
            } else itemsIndexed(uiState.sections) { index, item -> NotificationsViewItem(index, item) }
        }
    )
}


/**
 * One entry of the notifications list, at its index in the sections.
 */
@Composable
fun NotificationsViewItem(index: Int, item: NotificationSectionActionItem) {
    // The first section shows only its first row, with no title and no dimming, and only its
    // semantics are marked disabled. It must hold at least one item, or items[0] throws.
    if (index == 0) {
        NotificationItem(
            modifier = Modifier.semantics {
                if (!item.enabled) {
                    disabled()
                }
            },
            item = item.items[0]
        )
    } else {
        NotificationSection(
            item = item
        )
    }
}

@Composable
fun NotificationSection(item: NotificationSectionActionItem) {
    // Toggling enabled fades the opacity between 1f and 0.4f instead of jumping. The label names
    // this animation for tooling.
    val alpha by animateFloatAsState(
        targetValue = if (item.enabled) {
            1f
        } else {
            0.4f
        },
        label = "notificationAlpha"
    )

    Text(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.margin_page),
            top = dimensionResource(id = R.dimen.margin_page),
            end = dimensionResource(id = R.dimen.margin_page),
            bottom = dimensionResource(id = R.dimen.margin_padding)
        ).alpha(
            alpha = alpha
        ).gesturesDisabled(
            disabled = !item.enabled
        ),
        text = stringResource(id = item.titleId),
        style = CibelesTheme.typography.h5XSmallBold
            .copy(
                color = CibelesTheme.colors.title,
            )
    )

    // The title and all rows are emitted into the same lazy item. Each row is dimmed, blocked from
    // gestures and reported as disabled to accessibility services while the section is disabled.
    item.items.forEach {
        NotificationItem(
            modifier = Modifier
                .alpha(
                    alpha = alpha
                )
                .gesturesDisabled(
                    disabled = !item.enabled
                )
                .semantics {
                    if (!item.enabled) {
                        disabled()
                    }
                },
            item = it
        )
    }
}
