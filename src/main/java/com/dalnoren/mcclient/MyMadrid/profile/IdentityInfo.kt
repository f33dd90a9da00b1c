/*
 * Holds an external identity's provider and alias, which fromExternalIdentity copies over, and
 * equality compares both fields.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.microsoft.mdp.sdk.model.identities.ExternalIdentity

data class IdentityInfo(val provider: Int?, val username: String?) {
    companion object {
        fun fromExternalIdentity(externalIdentity: ExternalIdentity) =
            IdentityInfo(externalIdentity.identityProvider, externalIdentity.identityAlias)
    }
}
