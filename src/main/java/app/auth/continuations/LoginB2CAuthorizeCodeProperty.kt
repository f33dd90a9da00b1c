/*
 * Exposes the code getter of LoginB2CAuthorizeResponse as a standalone function value.
 */
package app.auth.continuations

import com.lorneza.sdk.auth.data.network.response.LoginB2CAuthorizeResponse

val LoginB2CAuthorizeCodeProperty: (LoginB2CAuthorizeResponse) -> String = LoginB2CAuthorizeResponse::code
