/*
 * One callback class serves the sign-in, sign-out and revoke calls, chosen by callbackType. Each
 * of zbb, zbc and zbd handles only its own type and passes every other type to the superclass. For
 * example, type 1 reaching zbd goes to super.zbd.
 */
package app.signin;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zba;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Status;

public final class SignInResultCallback extends zba {
    // 0 = sign in with options, 1 = sign out, 2 = revoke access
    public final int callbackType;
    /**
     * Must be the call subclass that matches callbackType, since each handler casts it and would
     * throw ClassCastException otherwise.
     */
    public final SignInApiCall apiCall;

    public SignInResultCallback(SignInApiCall call, int type) {
        this.callbackType = type;
        this.apiCall = call;
    }

    @Override
    public final void zbb(Status status) throws RemoteException {
        switch (this.callbackType) {
            case 2:
                ((RevokeAccessCall) this.apiCall).setResult(status);
                return;
            default:
                super.zbb(status);
        }
    }

    @Override
    public final void zbd(GoogleSignInAccount account, Status status) throws RemoteException {
        switch (this.callbackType) {
            case 0:
                SignInWithOptionsCall s = (SignInWithOptionsCall) this.apiCall;
                // A null account skips the zbn step, yet a result carrying a null account is still
                // delivered.
                if (account != null) {
                    // The account and options are handed to zbn.zbc(context).zbe before setResult,
                    // so that step finishes before waiters see the result.
                    zbn.zbc(s.context).zbe(s.options, account);
                }
                s.setResult(new GoogleSignInResult(account, status));
                return;
            default:
                super.zbd(account, status);
        }
    }

    @Override
    public final void zbc(Status status) throws RemoteException {
        switch (this.callbackType) {
            case 1:
                ((SignOutCall) this.apiCall).setResult(status);
                return;
            default:
                super.zbc(status);
        }
    }
}
