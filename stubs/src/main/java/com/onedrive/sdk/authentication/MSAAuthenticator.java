// Stand-in for the OneDrive SDK (com.onedrive.sdk), which no registry serves. The Microsoft account
// sign-in service it talks to cannot be reached here: signing in fails, so no client is built.
package com.onedrive.sdk.authentication;

/** Microsoft account sign-in with the app's client id and the scopes it asks for. */
public abstract class MSAAuthenticator implements IAuthenticator {
    private IAccountInfo accountInfo;

    public abstract String getClientId();

    public abstract String[] getScopes();

    @Override
    public IAccountInfo getAccountInfo() {
        return accountInfo;
    }
}
