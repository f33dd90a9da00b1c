/*
 * Renders the email sign-in screen and connects it to a Hilt view model through intents and
 * one-shot events. AuthSignView gets the view model and, outside tests, initializes it and
 * registers it as a lifecycle observer. It also collects uiState, creates the bottom sheet, mail
 * and OAuth launcher state, and passes callbacks to the stateless AuthSignViewContent and three
 * overlays. User actions become AuthSignViewModelIntent values through sendIntent. The terms and
 * access sheets are the exception: they open directly from local state. OAuth results return
 * through onAuthProviderResult, together with the provider stored in currentAuthProvider when the
 * result arrives.
 */
package com.lorneza.sdk.auth.ui.view

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorneza.sdk.auth.R as AuthResources
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.ui.model.AuthTrackableData
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailType
import com.lorneza.sdk.auth.ui.view.auth.component.model.rememberAuthMailState
import com.lorneza.sdk.auth.ui.view.component.AuthAccessView
import com.lorneza.sdk.auth.ui.view.component.AuthMailView
import com.lorneza.sdk.auth.ui.view.component.SocialLoginContainer
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.component.button.BackButton
import com.lorneza.sdk.core.ui.component.button.PrimaryButton
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.component.divider.DividerPaddingValues
import com.lorneza.sdk.core.ui.component.loading.LoadingPrimary
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState
import com.lorneza.sdk.core.ui.component.terms.TermsAndConditions
import com.lorneza.sdk.core.ui.component.text.SpannableText
import com.lorneza.sdk.core.ui.component.textField.EmailTextField
import com.lorneza.sdk.core.ui.extension.trackable
import com.lorneza.sdk.core.ui.model.form.FormState
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import com.lorneza.sdk.core.ui.model.text.properties.SpannableTextDefaultProperties
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.util.ChildCallback
import com.lorneza.sdk.core.ui.util.KeyboardClearFocus
import com.lorneza.sdk.core.ui.util.LifecycleFlowEffect
import kotlinx.collections.immutable.persistentListOf

/**
 * Test tags applied in AuthSignViewContent: the first to the scrolling column, the second to the
 * inner text field of the email input.
 */
const val AUTH_SIGN_TEST_TAG = "authSignView"
const val TEXT_FIELD_AUTH_SIGN_NAME_TAG = "textFieldAuthSignName"

/**
 * Internal entry point that owns all state. Its two trackable areas are trackableData.authSign on
 * the content and trackableData.termsAndConditions on the terms sheet, and both report through
 * onTrack.
 */
@Composable
internal fun AuthSignView(
    modifier: Modifier = Modifier,
    authConfig: AuthConfigData,
    trackableData: AuthTrackableData,
    onTrack: (View, PerformanceTrackableData) -> Unit,
) {
    val context = LocalContext.current
    // In tests the owner comes from casting LocalContext to ComponentActivity, which throws
    // ClassCastException for any other context. Outside tests, checkNotNull throws
    // IllegalStateException with the given message when no owner is provided.
    val viewModelStoreOwner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        LocalContext.current as ComponentActivity
    } else {
        checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    }

    // Scoping the view model to this owner means later compositions under the same owner get the
    // same instance rather than a new one.
    val viewModel: AuthSignViewModel = hiltViewModel(viewModelStoreOwner)
    // The same instance typed as BaseViewModel; it serves as the key for both effects below and as
    // the lifecycle observer.
    val baseViewModel: BaseViewModel = viewModel

    // Keyed on the view model, so initialize runs once each time this effect enters composition
    // with that instance, not on every recomposition.
    LaunchedEffect(baseViewModel) {
        if (!Constants.isRunningTest) {
            baseViewModel.initialize()
        }
    }

    // The observer is added when the effect starts and removed on dispose or when lifecycleOwner
    // or the view model changes, so it is not left registered on a lifecycle this screen has
    // stopped using.
    if (!Constants.isRunningTest) {
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, baseViewModel) {
            lifecycleOwner.lifecycle.addObserver(baseViewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(baseViewModel)
            }
        }
    }

    // Collects only while the lifecycle is at least STARTED; loading and
    // termsAndConditionsElements are read from this state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Each sheet has its own string key and its own lazy list state; their show functions are
    // passed directly as onTermsClick and onAccessClick.
    val termsAndConditionsBottomSheetState = rememberBottomSheetState("terms_info_view", rememberLazyListState())
    val accessBottomSheetState = rememberBottomSheetState("access_info_view", rememberLazyListState())
    // The mail view starts with type MAIL_SENT; the event handler receives this state so view
    // model events can change and open it.
    val authMailState = rememberAuthMailState(mailState = AuthMailState(type = AuthMailType.MAIL_SENT))
    // Holds the provider of the OAuth flow in progress and is null until the event handler sets
    // it; whatever it holds at result time, null included, is passed to onAuthProviderResult.
    val currentAuthProvider = remember { mutableStateOf<OAuthProvider?>(null) }

    // A single launcher serves every provider, which is why the provider has to be kept separately
    // in currentAuthProvider.
    val activityResultForOAuth = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            viewModel.onAuthProviderResult(result, currentAuthProvider.value)
        },
    )

    // System back sends GoBack, the same intent as the close button.
    BackHandler {
        viewModel.sendIntent(AuthSignViewModelIntent.GoBack)
    }

    // A new AuthSignViewEventHandler is built for each event and invoked with it, using the
    // context, launcher, mail state and provider holder from this composition.
    LifecycleFlowEffect(
        flow = viewModel.uiEvents,
        // The handler records the provider before launching, because onResult reads it only when
        // the result arrives, and opens the mail view for the account events.
        handleEvent = { uiEvent ->
            AuthSignViewEventHandler(context, activityResultForOAuth, authMailState, currentAuthProvider)(uiEvent)
        },
    )

    // Most content callbacks become intents; access and terms clicks skip the view model and only
    // show their sheets.
    AuthSignViewContent(
        modifier = modifier.trackable(data = trackableData.authSign, onTrack = onTrack),
        data = authConfig,
        loading = uiState.loading,
        formState = viewModel.formState,
        onCheckClick = { viewModel.sendIntent(AuthSignViewModelIntent.CheckAccount) },
        onBackClick = { viewModel.sendIntent(AuthSignViewModelIntent.GoBack) },
        onAccessClick = accessBottomSheetState::show,
        onMailClick = { viewModel.sendIntent(AuthSignViewModelIntent.SendMailTo(it)) },
        onTermsClick = termsAndConditionsBottomSheetState::show,
        onAuthProviderButtonClick = { viewModel.sendIntent(AuthSignViewModelIntent.DoSocialLogin(it)) },
    )

    // The view model acts as the overlay executor, and the sheet rows come from
    // uiState.termsAndConditionsElements.
    TermsAndConditions(
        modifier = Modifier.trackable(
            data = trackableData.termsAndConditions,
            onTrack = onTrack,
        ),
        bottomSheetState = termsAndConditionsBottomSheetState,
        overlayExecutor = viewModel,
        content = uiState.termsAndConditionsElements,
    )

    // The mail link here sends the same SendMailTo intent as the email link in the legal text; the
    // phone link sends OpenPhoneDial.
    AuthAccessView(
        bottomSheetState = accessBottomSheetState,
        overlayViewExecutor = viewModel,
        data = authConfig,
        onMailClick = { viewModel.sendIntent(AuthSignViewModelIntent.SendMailTo(it)) },
        onPhoneClick = { viewModel.sendIntent(AuthSignViewModelIntent.OpenPhoneDial(it)) },
    )

    // Driven by authMailState, whose changes come from the event handler; its two actions become
    // OpenMailApp and SendEmailVerification intents.
    AuthMailView(
        authMailState = authMailState,
        data = authConfig,
        onOpenMailApp = { viewModel.sendIntent(AuthSignViewModelIntent.OpenMailApp) },
        onSendEmailVerification = { viewModel.sendIntent(AuthSignViewModelIntent.SendEmailVerification) },
    )

    // While loading, a full-size LoadingPrimary with zero padding is shown in addition to the
    // access button's own loading state.
    if (uiState.loading) {
        LoadingPrimary(
            modifier = Modifier.fillMaxSize(),
            values = PaddingValues(),
        )
    }
}

/**
 * Takes only data and callbacks, so it can be driven without a view model. With null data, the
 * email field and access button are disabled, SocialLoginContainer receives null, and the help
 * email is empty.
 */
@Composable
fun AuthSignViewContent(
    modifier: Modifier = Modifier,
    data: AuthConfigData?,
    scrollState: ScrollState = rememberScrollState(),
    loading: Boolean,
    formState: FormState,
    onCheckClick: () -> Unit,
    onBackClick: () -> Unit,
    onAccessClick: () -> Unit,
    onMailClick: (String) -> Unit,
    onTermsClick: () -> Unit,
    onAuthProviderButtonClick: (OAuthProvider) -> Unit,
) {
    // Remembered once and given to KeyboardClearFocus. Every click handler below except the back
    // button invokes it before running its own action.
    val childCallback = remember { ChildCallback() }
    KeyboardClearFocus(childCallback = childCallback)

    // fillMaxSize, background and top padding come before verticalScroll, so they size and paint
    // the viewport and keep the padding outside the scrolling children.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CibelesTheme.colors.primaryWhite)
            .padding(top = dimensionResource(AuthResources.dimen.auth_sign_top_padding))
            .verticalScroll(scrollState)
            .testTag(AUTH_SIGN_TEST_TAG),
        verticalArrangement = Arrangement.Top,
    ) {
        BackButton(
            onClick = onBackClick,
            iconRes = AuthResources.drawable.ic_close,
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(AuthResources.dimen.auth_sign_title_horizontal_padding),
                ),
            color = CibelesTheme.colors.title,
            text = stringResource(id = AuthResources.string.you_login_welcome_header),
            style = CibelesTheme.typography.h1LargeBold,
        )

        // Both the lookup and the cast run on every composition. first throws
        // NoSuchElementException if no field is named "userNameFieldName", and the cast throws
        // ClassCastException if that field is not a TextFormFieldState. A null anywhere in the
        // providers chain disables the field.
        EmailTextField(
            modifier = Modifier
                .padding(
                    start = dimensionResource(AuthResources.dimen.auth_sign_input_horizontal_padding),
                    top = dimensionResource(AuthResources.dimen.auth_sign_input_top_padding),
                    end = dimensionResource(AuthResources.dimen.auth_sign_input_horizontal_padding),
                    bottom = dimensionResource(AuthResources.dimen.auth_sign_input_bottom_padding),
                ),
            label = stringResource(id = AuthResources.string.you_login_input_mail_socio_madridista),
            formField = formState.fields.first { it.name == "userNameFieldName" } as TextFormFieldState,
            maxLength = 255,
            textFieldModifier = Modifier.testTag(TEXT_FIELD_AUTH_SIGN_NAME_TAG),
            enabled = data?.providers?.emailPassword?.enabled == true,
        )

        // The button is enabled only when not loading, when email-password login is enabled, and
        // when the form is dirty and changed. onClick repeats the form check, so CheckAccount is
        // sent only for a changed form.
        PrimaryButton(
            text = stringResource(id = AuthResources.string.you_login_access_btn),
            onClick = {
                childCallback.invoke()
                if (formState.isDirtyAndChanged()) {
                    onCheckClick()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(AuthResources.dimen.auth_sign_access_btn_padding),
                ),
            enabled = !loading && data?.providers?.emailPassword?.enabled == true && formState.isDirtyAndChanged(),
            isLoading = loading,
        )

        // composed lets the modifier call remember for its interaction source. A tap invokes the
        // callback and then onAccessClick, which in AuthSignView shows the access sheet.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(AuthResources.dimen.auth_sign_help_info_horizontal_padding),
                    vertical = dimensionResource(AuthResources.dimen.auth_sign_help_info_vertical_padding),
                )
                // Clickable without ripple indication
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            childCallback.invoke()
                            onAccessClick.invoke()
                        },
                    )
                },
            color = CibelesTheme.colors.primaryDefault,
            text = stringResource(id = AuthResources.string.you_login_cannot_access_btn),
            textAlign = TextAlign.Center,
            style = CibelesTheme.typography.linkSemiBoldMedium,
        )

        // The two dividers have weight 1f, so they split the width left over after the "or" label
        // equally between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(AuthResources.dimen.auth_sign_separator_padding),
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(AuthResources.dimen.auth_sign_separator_spacing),
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DefaultDivider(modifier = Modifier.weight(1f), padding = DividerPaddingValues.none)
            Text(
                color = CibelesTheme.colors.titleLight,
                text = stringResource(id = AuthResources.string.you_login_separator_or),
                textAlign = TextAlign.Center,
                style = CibelesTheme.typography.boldSmall,
            )
            DefaultDivider(modifier = Modifier.weight(1f), padding = DividerPaddingValues.none)
        }

        // The tapped provider is forwarded after the callback; AuthSignView turns it into a
        // DoSocialLogin intent.
        SocialLoginContainer(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(AuthResources.dimen.auth_sign_social_horizontal_padding),
                    vertical = dimensionResource(AuthResources.dimen.auth_sign_social_vertical_padding),
                ),
            data = data,
            onClick = {
                childCallback.invoke()
                onAuthProviderButtonClick(it)
            },
        )

        // Recomputed only when data changes and empty when data, helpInfo or the email is null. It
        // is used both as the format argument of the legal string and as the email span.
        val email = remember(data) { data?.helpInfo?.customersServiceEmail.orEmpty() }
        SpannableText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(AuthResources.dimen.auth_sign_spannable_padding),
                    end = dimensionResource(AuthResources.dimen.auth_sign_spannable_padding),
                    bottom = dimensionResource(AuthResources.dimen.auth_sign_spannable_padding),
                ),
            text = UiText.Spannable(
                value = stringResource(id = AuthResources.string.you_login_access_legal_txt, email),
                properties = remember(email) {
                    // Rebuilt only when the email changes. The URL span's value is never read;
                    // clicking it only calls onTermsClick.
                    persistentListOf(
                        SpannableTextDefaultProperties.email(email),
                        SpannableTextDefaultProperties.url(""),
                    )
                },
                onClick = { property ->
                    childCallback.invoke()
                    when (property.key) {
                        // The span's value goes to onMailClick, which becomes SendMailTo in
                        // AuthSignView; keys other than EMAIL and URL are ignored.
                        SpannableTextDefaultProperties.Key.EMAIL -> onMailClick(property.value)
                        SpannableTextDefaultProperties.Key.URL -> onTermsClick()
                        else -> Unit
                    }
                },
            ),
            textAlign = TextAlign.Center,
        )
    }
}
