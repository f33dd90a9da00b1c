/*
 * Sends a request through the sign-in service via its zbd method, with a type-1
 * SignInResultCallback. That callback's zbc handler makes the returned Status this call's result.
 */
package app.signin;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignOutCall extends SignInApiCall {
    @Override
    public final Result createFailedResult(Status status) {
        // A failure is the Status itself, the same type the success path delivers.
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        zbe sc = (zbe) client;
        ((zbs) sc.getService()).zbd(new SignInResultCallback(this, 1), sc.zba());
    }

    public SignOutCall(GoogleApiClient client) {
        super(client);
    }
}
