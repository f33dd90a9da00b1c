package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities;

import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;

/**
 * The shown implementations return null when no native token can be built.
 */
interface TokenBuilderI {


    /**
     * Builds the native token
     *
     * @param identity Identity object to retrieve the tokens
     * @return Token
     */
    String buildToken(ExternalIdentity identity);

}
