// Stand-in for the OneDrive SDK (com.onedrive.sdk), which no registry serves. The Microsoft account
// sign-in service it talks to cannot be reached here: signing in fails, so no client is built.
package com.onedrive.sdk.core;

import com.onedrive.sdk.authentication.IAuthenticator;

public final class DefaultClientConfig {
    private DefaultClientConfig() {
    }

    public static IClientConfig createWithAuthenticator(final IAuthenticator authenticator) {
        return new IClientConfig() {
            @Override
            public IAuthenticator getAuthenticator() {
                return authenticator;
            }
        };
    }
}
