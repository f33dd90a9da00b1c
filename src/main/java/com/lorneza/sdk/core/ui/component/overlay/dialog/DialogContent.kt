package com.lorneza.sdk.core.ui.component.overlay.dialog

import androidx.compose.runtime.Composable
import app.ui.dialog.EmptyDialogContent
import app.ui.dialog.LeaveWithoutSavingErrorDialog
import app.ui.dialog.LeaveWithoutSavingSuccessDialog

/**
 * A top-level value, so every caller shares one lambda instance across recompositions.
 */
val emptyDialogContentLambda =
    @Composable {
        EmptyDialogContent()
    }

val leaveWithoutSavingErrorDialogLambda =
    @Composable { LeaveWithoutSavingErrorDialog() }

val leaveWithoutSavingSuccessDialogLambda =
    @Composable { LeaveWithoutSavingSuccessDialog() }
