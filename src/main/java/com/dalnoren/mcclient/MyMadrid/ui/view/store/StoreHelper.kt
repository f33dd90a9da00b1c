/*
 * Builds the store URI from the current auth state and locale. With a non-blank refresh token the
 * URI targets the SSO login path and carries fan type, refresh token, social provider, app
 * language, the store id as nonce and a custom parameter naming landing page and store language.
 * Without one it is the store type's default URL. Both branches get store UTM parameters before
 * the URI is built.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.store

import android.net.Uri
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.dalnoren.mcclient.MyMadrid.ui.extension.appendUtm
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.view.store.model.StoreType
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import com.lorneza.sdk.auth.domain.model.auth.toOAuthProviderString
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.Locale
import javax.inject.Inject

/**
 * One instance per view model scope; auth state is read again on every getUri call rather than
 * cached.
 */
@ViewModelScoped
class StoreHelper @Inject constructor(@AuthSdk private val authSdk: RMAuthSDK) {

    fun getUri(): Uri {
        val token = authSdk.authState.token
        val refreshToken = token?.oauthToken?.refreshToken
        // A missing token or claim becomes the literal string "null", so the parameter is still
        // sent.
        val fanType = token?.claims?.userType?.toTypeString() ?: "null"
        val socialKey = token?.claims?.oauthProvider?.toOAuthProviderString() ?: "null"
        val locale = Locale.getDefault()
        // The store type, and with it storeId, defaultUrl and the store language, follows the
        // device locale, while the language query parameter follows the app's configured language,
        // so the two can differ.
        val storeType = StoreType.fromLocale(locale)
        val language = localConfigurationStateStatic.language.toLanguageString()
        // For a store language of "en" this gives "landingPage=main;language=en";
        // appendQueryParameter later percent-encodes the '=' and ';'.
        val customParam2 = "landingPage=main;language=${storeType.language}"

        // With a refresh token the store is opened through the SSO login, otherwise at its default URL
        val uri = if (refreshToken.isNotNullAndNotBlank()) {
            // appendEncodedPath adds "Login" without encoding after the base URL's trailing slash.
            Uri.parse(STORE_SSO_URL).buildUpon()
                .appendEncodedPath(STORE_SSO_PATH)
                .appendQueryParameter(FAN_TYPE, fanType)
                .appendQueryParameter(REFRESH_TOKEN, refreshToken)
                .appendQueryParameter(SOCIAL_KEY, socialKey)
                .appendQueryParameter(LANGUAGE, language)
                .appendQueryParameter(NONCE, storeType.storeId)
                .appendQueryParameter(LEGENDS_CUSTOM_PARAM2, customParam2)
        } else {
            Uri.parse(storeType.defaultUrl).buildUpon()
        }

        // UTM parameters are appended in both branches, after any SSO parameters.
        return uri.appendUtm(UtmType.STORE).build()
    }

    companion object {
        private const val STORE_SSO_URL = "https://store-sso.example/"
        private const val STORE_SSO_PATH = "Login"
        private const val FAN_TYPE = "fanType"
        private const val REFRESH_TOKEN = "refreshToken"
        private const val SOCIAL_KEY = "socialKey"
        private const val LANGUAGE = "language"
        private const val NONCE = "nonce"
        private const val LEGENDS_CUSTOM_PARAM2 = "legendsCustomParam2"
    }
}
