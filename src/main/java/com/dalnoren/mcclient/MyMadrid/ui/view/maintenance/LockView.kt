/*
 * Shows a full-screen lock that either asks the user to update the app or says the app is under
 * maintenance, chosen by the type value exposed by LockViewModel. LockView resolves a view model
 * owner, then (outside tests) initializes the view model and attaches it to the lifecycle. It then
 * collects the type and reason flows and picks a content composable. UpdateViewContent builds a
 * Play Core AppUpdateManager, keeps an install-state listener registered while it stays in
 * composition, and hands the manager, a launcher and a shared enabled flag to the button's click
 * action. Both screens draw their centered text through TitleAndSubtitle.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.maintenance

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.component.button.PrimaryButton
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import app.ui.screen.InstallStateListener
import app.ui.screen.UpdateButtonClickAction

@Composable
fun LockView(modifier: Modifier = Modifier) {
    // Under tests the activity itself owns the view models
    val activity = if (Constants.isRunningTest) {
        // The cast requires the composition's context to be a ComponentActivity and throws
        // otherwise, so tests must host this view in one.
        LocalContext.current as ComponentActivity
    } else {
        // Outside tests the view model is scoped to whatever owner the composition provides; with
        // no owner this fails fast with an IllegalStateException instead of creating an unscoped
        // view model.
        LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    val viewModel: LockViewModel = hiltViewModel(activity)
    // Keyed on the view model, so initialize runs once per view model instance rather than on
    // every recomposition; a different instance restarts the effect.
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // addObserver needs the view model to be a LifecycleObserver. onDispose removes it so the
        // lifecycle holds no reference after the screen leaves, and a new owner or view model
        // re-registers it.
        DisposableEffect(lifecycleOwner, viewModel) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
        }
    }

    // Collection pauses while the lifecycle is below STARTED, so type and reason keep their last
    // values until the screen is visible again.
    val type by viewModel.type.collectAsStateWithLifecycle()
    val reason by viewModel.reason.collectAsStateWithLifecycle()

    // The data carries a fixed Available state, and the empty-content slot draws nothing.
    Content(
        modifier = modifier.background(CibelesTheme.colors.primaryWhite),
        data = ContentStateData(
            state = ContentState.Available(),
            emptyStateId = EmptyStateId.DEFAULT,
        ),
        emptyContent = {},
    ) {
        // Any type other than UPDATE or MAINTENANCE falls into the else branch, which leaves only
        // the white background.
        when (type) {
            LockScreenType.UPDATE -> UpdateViewContent(
                title = stringResource(id = R.string.update_view_title),
                subtitle = stringResource(id = R.string.update_view_subtitle),
                onUpdateButtonClick = {
                    viewModel.onUpdateButtonClick()
                },
                onFailedUpdate = {
                    viewModel.showAppUpdateFailedToast()
                }
            )

            // A null reason becomes an empty string, so the subtitle Text still takes its top
            // padding with no visible text.
            LockScreenType.MAINTENANCE -> MaintenanceViewContent(
                title = stringResource(id = R.string.maintenance_view_title),
                subtitle = reason.orEmpty()
            )

            else -> {}
        }
    }
}

@Preview
@Composable
fun MaintenanceViewPreview() {
    // The preview uses the static maintenance subtitle string in place of the reason that LockView
    // passes.
    AppTheme { MaintenanceViewContent(
        title = stringResource(id = R.string.maintenance_view_title),
        subtitle = stringResource(id = R.string.maintenance_view_subtitle)
    ) }
}

@Composable
fun MaintenanceViewContent(modifier: Modifier = Modifier, title: String, subtitle: String) {
    // The Box centers the whole column on screen; Arrangement.Top only keeps the image above the
    // text.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Image(
                painter = painterResource(id = R.drawable.maintenance),
                contentDescription = "Maintenance image",
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.space_300))
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = dimensionResource(id = R.dimen.space_40)),
                contentScale = ContentScale.FillWidth
            )
            TitleAndSubtitle(title = title, subtitle = subtitle)
        }
    }
}

@Preview
@Composable
fun UpdateViewPreview() {
    AppTheme {
        UpdateViewContent(
            title = stringResource(id = R.string.update_view_title),
            subtitle = stringResource(id = R.string.update_view_subtitle),
            onUpdateButtonClick = {},
            onFailedUpdate = {}
        )
    }
}

@Composable
fun UpdateViewContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onUpdateButtonClick: () -> Unit,
    onFailedUpdate: () -> Unit
) {
    // The cast requires the hosting context to be an Activity and throws otherwise.
    val activity = LocalContext.current as Activity
    // Keyed on the activity, so one manager is built per activity, from the application context.
    val appUpdateManager = remember(activity) { AppUpdateManagerFactory.create(activity.applicationContext) }
    // These State wrappers let long-lived objects (the listener and click action) read the latest
    // manager and callbacks; without them they would keep the lambdas from their first
    // composition.
    val appUpdateManagerState = rememberUpdatedState(appUpdateManager)
    val onUpdateButtonClickState = rememberUpdatedState(onUpdateButtonClick)
    val onFailedUpdateState = rememberUpdatedState(onFailedUpdate)
    // The flag is remembered without keys and handed to the click action by reference; the button
    // reads its value, so any change recomposes the button's enabled state.
    val updateButtonEnabledState = remember { mutableStateOf(true) }
    // Remembered without keys, so one listener lives for the whole composition and the
    // DisposableEffect below keeps a stable key.
    val installStateUpdatedListener = remember {
        InstallStateListener(
            appUpdateManagerState = appUpdateManagerState,
            onFailedUpdateState = onFailedUpdateState
        )
    }

    // The launcher's result callback is empty, so the activity result is not used here.
    val updateLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartIntentSenderForResult(),
            onResult = {}
        )

    // The listener is registered only while this content is composed; onDispose unregisters it so
    // the manager stops calling into a screen that has left. A new manager or listener repeats
    // both steps.
    DisposableEffect(appUpdateManager, installStateUpdatedListener) {
        appUpdateManager.registerListener(installStateUpdatedListener)
        onDispose {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives the image and text all height left over after the button, which pins
        // the button to the bottom edge.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.drawable.update),
                contentDescription = "Update image",
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.space_330))
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = dimensionResource(id = R.dimen.space_32)),
                contentScale = ContentScale.FillWidth
            )
            TitleAndSubtitle(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = dimensionResource(id = R.dimen.space_50)),
                title = title,
                subtitle = subtitle
            )
        }
        PrimaryButton(
            text = stringResource(id = R.string.update_action_label),
            onClick = remember(appUpdateManager) {
                UpdateButtonClickAction(
                    onUpdateButtonClickState = onUpdateButtonClickState,
                    appUpdateManager = appUpdateManager,
                    updateButtonEnable = updateButtonEnabledState,
                    updateLauncher = updateLauncher,
                    onFailedUpdateState = onFailedUpdateState,
                )
            },
            enabled = updateButtonEnabledState.value
        )
    }
}

/**
 * Stacks a bold title above a body subtitle, both centered, with a fixed gap between them.
 */
@Composable
fun TitleAndSubtitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
){
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = CibelesTheme.colors.title,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.h4SmallBold
        )
        Text(
            text = subtitle,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.space_15))
                .align(Alignment.CenterHorizontally),
            color = CibelesTheme.colors.body,
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.textMedium
        )
    }
}
