package app.auth.continuations

import com.lorneza.sdk.auth.data.network.response.OAuthTokenResponse
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken

val OAuthTokenToDomainRefOne: (OAuthTokenResponse) -> OAuthToken = OAuthTokenResponse::toDomain
