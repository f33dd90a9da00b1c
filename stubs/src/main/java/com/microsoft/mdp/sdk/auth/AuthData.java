// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// The signed-in user's auth data as the client hands it out; nobody is signed in here.
package com.microsoft.mdp.sdk.auth;

public interface AuthData {
    TokenResponse getTokenResponse();

    ExtrasAuthResponse getExtrasAuthResponse();
}
