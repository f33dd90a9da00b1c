/*
 * Google variant of the token builder; buildToken returns null for every identity.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities;

import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;

class GoogleTokenBuilder implements TokenBuilderI {
    @Override
    public String buildToken(ExternalIdentity identity) {
        return null;
    }
}
