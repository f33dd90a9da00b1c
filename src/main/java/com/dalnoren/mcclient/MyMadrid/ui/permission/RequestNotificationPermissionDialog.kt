/*
 * Asks for permission to post notifications on Android 13 and later and reports back through
 * onRequestFinished. It calls back right away when the user denied the permission before and a
 * rationale applies, and otherwise after the permission status changes following the system
 * request.
 */
package com.dalnoren.mcclient.MyMadrid.ui.permission

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.flow.drop

@OptIn(ExperimentalPermissionsApi::class)
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun RequestNotificationPermissionDialog(
    onRequestFinished: () -> Unit
) {

    val notificationPermissionState =
        rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)
    // Holding the latest callback lets the long-running effects below call it without restarting
    // when the caller passes a new lambda.
    val onRequestFinishedUpdated by rememberUpdatedState(onRequestFinished)

    // Finishes the request once the permission status changes
    LaunchedEffect(notificationPermissionState) {
        // snapshotFlow first emits the status present when collection starts, so drop(1) skips
        // that value and only a later change, such as the user answering the dialog, triggers the
        // callback.
        snapshotFlow { notificationPermissionState.status }
            .drop(1)
            .collect { onRequestFinishedUpdated() }
    }

    // 1. Check if permission was granted
    if (!notificationPermissionState.status.isGranted && notificationPermissionState.status.shouldShowRationale) {
        // 2. Notification access was previously denied
        LaunchedEffect(Unit) {
            onRequestFinishedUpdated()
        }
    } else {
        // 3. The user has never requested notification or removed permission through app settings
        LaunchedEffect(Unit) {
            notificationPermissionState.launchPermissionRequest()
        }
    }
}
