/*
 * Adapts a TrustedWebActivityCallback to the binder stub: each onExtraCallback arriving through
 * the stub is forwarded with its name and bundle to the wrapped callback.
 */
package app.misc;

import android.os.Bundle;
import android.support.customtabs.trusted.ITrustedWebActivityCallback;

import androidx.browser.trusted.TrustedWebActivityCallback;

public final class TrustedWebActivityCallbackStub extends ITrustedWebActivityCallback.Stub
{
    public final TrustedWebActivityCallback callback;

    public TrustedWebActivityCallbackStub(final TrustedWebActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onExtraCallback(final String s, final Bundle bundle) {
        this.callback.onExtraCallback(s, bundle);
    }
}
