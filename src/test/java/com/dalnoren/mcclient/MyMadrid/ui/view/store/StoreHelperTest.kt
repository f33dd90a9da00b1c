package com.dalnoren.mcclient.MyMadrid.ui.view.store

import app.auth.coroutines.MockRMAuthSDK
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in user's shop page opens through the single sign-on address carrying the
 * user's refresh token, so the shop takes over the login.
 */
@RunWith(RobolectricTestRunner::class)
class StoreHelperTest {

    @Test
    fun signedInUserOpensTheShopThroughSingleSignOn() {
        val authSdk = MockRMAuthSDK()

        val uri = StoreHelper(authSdk).getUri()

        assertEquals("store-sso.example", uri.host)
        assertEquals("/Login", uri.path)
        assertEquals(authSdk.authState.token?.oauthToken?.refreshToken, uri.getQueryParameter("refreshToken"))
        assertEquals(UserType.REGISTERED.toTypeString(), uri.getQueryParameter("fanType"))
    }
}
