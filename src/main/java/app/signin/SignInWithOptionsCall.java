/*
 * Runs a sign-in with the given GoogleSignInOptions. doExecute sends the options to the service's
 * zbe method along with a type-0 SignInResultCallback. That callback reads context and options
 * back from this call when the reply arrives.
 */
package app.signin;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignInWithOptionsCall extends SignInApiCall {
    /**
     * Used by SignInResultCallback only when a non-null account comes back.
     */
    public final Context context;
    public final GoogleSignInOptions options;

    public SignInWithOptionsCall(GoogleApiClient client, Context context, GoogleSignInOptions options) {
        super(client);
        this.context = context;
        this.options = options;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // A failure becomes a GoogleSignInResult with a null account, so callers always get the
        // same result type.
        return new GoogleSignInResult(null, status);
    }

    /**
     * Casts the client to zbe and its service to zbs, so it needs a client from the sign-in API.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zbs) ((zbe) client).getService()).zbe(new SignInResultCallback(this, 0), options);
    }
}
