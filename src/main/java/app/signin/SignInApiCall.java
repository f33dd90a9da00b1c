/*
 * Base for the sign-in calls. It binds each call to Auth.GOOGLE_SIGN_IN_API on the given client.
 */
package app.signin;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class SignInApiCall extends BaseImplementation.ApiMethodImpl {
    public SignInApiCall(GoogleApiClient client) {
        super(Auth.GOOGLE_SIGN_IN_API, client);
    }

    @Override
    public final void setResult(Object result) {
        // The untyped result is cast to Result, so passing anything else throws
        // ClassCastException.
        super.setResult((Result) result);
    }
}
