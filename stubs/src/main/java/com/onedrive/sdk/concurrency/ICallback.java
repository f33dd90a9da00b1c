// Stand-in for the OneDrive SDK (com.onedrive.sdk), which no registry serves. The Microsoft account
// sign-in service it talks to cannot be reached here: signing in fails, so no client is built.
package com.onedrive.sdk.concurrency;

import com.onedrive.sdk.core.ClientException;

public interface ICallback<Result> {
    void success(Result result);

    void failure(ClientException ex);
}
