/*
 * Shows the password step of sign-in as a Compose screen. AuthPasswordView gets an
 * AuthPasswordViewModel through Hilt and, outside tests, initializes it and registers it as a
 * lifecycle observer. It collects the ViewModel's uiState and passes the ViewModel's actions to
 * three parts: the stateless AuthPasswordViewContent, an AuthMailView sheet and a full-screen
 * loader. AuthPasswordViewContent lays out a back button, the title, the password field, the
 * access button, a note and a change-password link in a scrolling column. The access button, the
 * show-password action and the link all clear keyboard focus through one shared ChildCallback
 * before they act.
 */
package com.lorneza.sdk.auth.ui.view

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailType
import com.lorneza.sdk.auth.ui.view.auth.component.model.rememberAuthMailState
import com.lorneza.sdk.auth.ui.view.component.AuthMailView
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.component.button.BackButton
import com.lorneza.sdk.core.ui.component.button.PrimaryButton
import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary
import com.lorneza.sdk.core.ui.component.textField.PasswordTextField
import com.lorneza.sdk.core.ui.model.form.FormState
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.util.ChildCallback
import com.lorneza.sdk.core.ui.util.KeyboardClearFocus
import com.lorneza.sdk.core.ui.extension.noRippleClickable

/**
 * Set on the root column so UI tests can find the whole screen.
 */
const val AUTH_PASSWORD_TEST_TAG = "authPasswordView"

/**
 * Passed as textFieldModifier, so it tags the inner text field rather than the PasswordTextField
 * wrapper.
 */
const val TEXT_FIELD_AUTH_PASSWORD_TAG = "textFieldAuthPassword"

@Composable
fun AuthPasswordView(
    modifier: Modifier = Modifier,
    authConfig: AuthConfigData,
    userName: String?
) {
    // Under tests the hosting activity acts as the ViewModelStoreOwner
    val viewModelStoreOwner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        // This cast assumes the test host context is a ComponentActivity; with any other context
        // it throws ClassCastException.
        LocalContext.current as ComponentActivity
    } else {
        // If no owner is provided, checkNotNull throws IllegalStateException with this message.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }

    // Scoped to the chosen owner, so recompositions get back the same instance for as long as that
    // owner keeps its ViewModelStore.
    val viewModel = hiltViewModel<AuthPasswordViewModel>(viewModelStoreOwner)

    // Keyed on the ViewModel instance, so initialize runs once per instance rather than on every
    // recomposition.
    LaunchedEffect(key1 = viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }

    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // If the owner or the ViewModel changes, the old observer is removed and the new one is
        // added. addObserver only accepts the ViewModel because it is a LifecycleObserver.
        DisposableEffect(key1 = lifecycleOwner, key2 = viewModel) {
            val lifecycle = lifecycleOwner.lifecycle

            lifecycle.addObserver(viewModel)

            onDispose {
                // Runs when the view leaves composition or a key changes, so the lifecycle does
                // not keep the ViewModel registered.
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED and resumes after it.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The sheet stays hidden until show() is called from the change-password action below.
    val mailState = rememberAuthMailState(
        mailState = AuthMailState(
            type = AuthMailType.PASS_SENT
        )
    )

    // System back clears attempt data and then returns to login through backToLogin.
    BackHandler {
        viewModel.clearAttemptsData()
        viewModel.backToLogin()
    }

    // The on-screen back button calls only backToLogin. Unlike system back, it does not clear
    // attempt data first.
    AuthPasswordViewContent(
        modifier = modifier,
        isLoading = uiState.loading,
        formState = viewModel.formState,
        onLoginClick = {
            viewModel.sendAuthFormSubmitEvent()
        },
        onBackClick = viewModel::backToLogin,
        onChangePassClick = {
            mailState.show()
            viewModel.sendAuthShowMailChangePass(userName)
        }
    )

    // Declared after the content so it draws above it; opening the mail app and sending the mail
    // again lead to different ViewModel calls.
    AuthMailView(
        authMailState = mailState,
        data = authConfig,
        onOpenMailApp = {
            viewModel.sendIntent(AuthPasswordViewModelIntent.OpenMailApp)
        },
        onSendEmailVerification = {
            viewModel.sendAuthShowMailChangePass(userName)
        }
    )

    // Composed last so it draws over both the form and the mail sheet while a request is running.
    if (uiState.loading) {
        LoadingPrimary(Modifier.fillMaxSize(), PaddingValues())
    }

}

@Composable
fun AuthPasswordViewContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    formState: FormState,
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit,
    onChangePassClick: () -> Unit,
    scrollState: ScrollState = rememberScrollState()
) {
    // The button's onClick lambda reads formState through this holder, so it sees the newest form
    // even if the lambda was captured in an earlier composition.
    val updatedFormState by rememberUpdatedState(newValue = formState)

    // Remembered so that KeyboardClearFocus and every click handler share one instance across
    // recompositions.
    val clearFocusCallback = remember {
        ChildCallback()
    }

    KeyboardClearFocus(childCallback = clearFocusCallback)

    val colorPalette = CibelesTheme.colors
    val typography = CibelesTheme.typography

    // The background is applied before the padding, so it covers the top padding too. That padding
    // sits outside the scrolling area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorPalette.primaryWhite)
            .padding(top = dimensionResource(R.dimen.auth_pass_layout_top_padding))
            .verticalScroll(scrollState)
            .testTag(tag = AUTH_PASSWORD_TEST_TAG),
        verticalArrangement = Arrangement.Top,
    ) {
        BackButton(onClick = onBackClick)

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.auth_pass_default_padding)
                ),
            text = stringResource(R.string.you_write_password_title),
            color = colorPalette.title,
            style = typography.h1LargeBold
        )

        // The field is looked up by the name "passwordFieldName". first throws
        // NoSuchElementException if no field has that name, and the cast throws if the match is
        // not a TextFormFieldState.
        PasswordTextField(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.auth_pass_default_padding),
                    top = dimensionResource(R.dimen.auth_pass_default_padding),
                    end = dimensionResource(R.dimen.auth_pass_default_padding),
                    bottom = dimensionResource(R.dimen.auth_pass_input_bottom_padding)
                ),
            formField = updatedFormState.fields.first {
                it.name == "passwordFieldName"
            } as TextFormFieldState,
            placeholder = stringResource(R.string.you_login_input_password),
            onShowClick = {
                clearFocusCallback.invoke()
            },
            textFieldModifier = Modifier.testTag(tag = TEXT_FIELD_AUTH_PASSWORD_TAG)
        )

        // Enabled only while nothing is loading and the form reports isDirtyAndChanged. For
        // example, an untouched form with isLoading false gives a disabled button, and any load
        // disables it again.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.auth_pass_default_padding)
                ),
            text = stringResource(R.string.you_write_password_access_btn),
            isLoading = isLoading,
            enabled = isLoading.not() && formState.isDirtyAndChanged(),
            onClick = {
                clearFocusCallback.invoke()
                if (updatedFormState.validate()) {
                    // Called only when validate() returns true. A failed validation leaves the
                    // click with no effect beyond clearing focus.
                    onLoginClick()
                }
            }
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.auth_pass_default_padding),
                    top = dimensionResource(R.dimen.auth_pass_default_padding),
                    end = dimensionResource(R.dimen.auth_pass_default_padding)
                ),
            text = stringResource(R.string.you_write_password_text),
            style = typography.textSmall,
            color = colorPalette.body,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.auth_pass_default_padding),
                    vertical = dimensionResource(R.dimen.auth_pass_vertical_padding)
                )
                .noRippleClickable {
                    // Focus is cleared before the callback runs. In AuthPasswordView that callback
                    // shows the mail sheet and sends the change-password event with the user name.
                    clearFocusCallback.invoke()
                    onChangePassClick()
                },
            text = stringResource(R.string.you_write_password_change_btn),
            style = typography.linkSemiBoldMedium,
            color = colorPalette.primaryDefault,
            textAlign = TextAlign.Center
        )
    }
}
