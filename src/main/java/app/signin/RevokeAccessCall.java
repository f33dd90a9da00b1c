/*
 * Sends a request through the connected sign-in service via its zbc method, with a type-2
 * SignInResultCallback. That callback's zbb handler sets the Status it receives as this call's
 * result.
 */
package app.signin;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class RevokeAccessCall extends SignInApiCall {
    @Override
    public final Result createFailedResult(Status status) {
        // A failure is reported as the bare Status, the same result type the success path
        // delivers.
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        zbe sc = (zbe) client;
        ((zbs) sc.getService()).zbc(new SignInResultCallback(this, 2), sc.zba());
    }

    public RevokeAccessCall(GoogleApiClient client) {
        super(client);
    }
}
