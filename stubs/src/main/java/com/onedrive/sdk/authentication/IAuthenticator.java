// Stand-in for the OneDrive SDK (com.onedrive.sdk), which no registry serves. The Microsoft account
// sign-in service it talks to cannot be reached here: signing in fails, so no client is built.
package com.onedrive.sdk.authentication;

public interface IAuthenticator {
    /** The signed-in account, or null when nobody is signed in. */
    IAccountInfo getAccountInfo();
}
