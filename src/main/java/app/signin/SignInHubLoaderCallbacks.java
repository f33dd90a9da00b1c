/*
 * Loader callbacks for SignInHubActivity. onCreateLoader builds a zbc loader from the activity and
 * every registered GoogleApiClient. When that loader finishes, the activity is closed.
 */
package app.signin;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbc;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SignInHubLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public final SignInHubActivity hubActivity;

    public SignInHubLoaderCallbacks(SignInHubActivity activity) {
        this.hubActivity = activity;
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        return new zbc(this.hubActivity, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        SignInHubActivity signInHubActivity = this.hubActivity;
        // The loaded object is ignored: only the activity's own e and f fields go to setResult,
        // and the activity finishes right after.
        signInHubActivity.setResult(signInHubActivity.e, signInHubActivity.f);
        signInHubActivity.finish();
    }

    /**
     * Nothing to release when the loader is reset.
     */
    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
