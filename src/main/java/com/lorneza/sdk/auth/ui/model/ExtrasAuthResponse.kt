/*
 * Parses the redirect URI's query parameters into the refresh token, user type and OAuth provider
 * used by the receiver's token exchange.
 */
package com.lorneza.sdk.auth.ui.model

import android.net.Uri
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.toOAuthProvider
import kotlinx.serialization.Serializable

@Serializable
internal data class ExtrasAuthResponse(
  val refreshToken: String,
  val userType: UserType,
  val oAuthProvider: OAuthProvider
) {
  companion object {
    fun fromUri(uri: Uri): ExtrasAuthResponse? {
      val refreshToken = uri.getQueryParameter("refreshToken")
      val fanType = uri.getQueryParameter("fanType")
      val socialKey = uri.getQueryParameter("socialKey")

      // Missing or blank values return null, which makes the receiver ignore the redirect; after
      // this check both values are non-null.
      if (refreshToken.isNullOrBlank() || fanType.isNullOrBlank()) {
        return null
      }

      val type = fanType.toUserType()
      // Without socialKey, for example "?refreshToken=abc&fanType=x", or if the conversion yields
      // null, the provider falls back to RM.
      val oAuthProvider = socialKey?.toOAuthProvider() ?: OAuthProvider.RM

      return ExtrasAuthResponse(
        refreshToken = refreshToken,
        userType = type,
        oAuthProvider = oAuthProvider
      )
    }
  }
}
