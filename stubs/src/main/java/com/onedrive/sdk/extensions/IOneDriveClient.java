// Stand-in for the OneDrive SDK (com.onedrive.sdk), which no registry serves. The Microsoft account
// sign-in service it talks to cannot be reached here: signing in fails, so no client is built.
package com.onedrive.sdk.extensions;

import com.onedrive.sdk.authentication.IAuthenticator;

public interface IOneDriveClient {
    IAuthenticator getAuthenticator();

    IDriveRequestBuilder getDrive();
}
