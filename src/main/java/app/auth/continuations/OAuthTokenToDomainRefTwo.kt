package app.auth.continuations

import com.lorneza.sdk.auth.data.network.response.OAuthTokenResponse
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken

/**
 * Same mapping as OAuthTokenToDomainRefOne, held as a separate named value.
 */
val OAuthTokenToDomainRefTwo: (OAuthTokenResponse) -> OAuthToken = OAuthTokenResponse::toDomain
