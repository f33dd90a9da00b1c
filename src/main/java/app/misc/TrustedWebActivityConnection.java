/*
 * Tracks one binding to a trusted web activity service: completers waiting in pendingCompleters
 * receive the connection when it arrives, and a disconnect drops the connection and runs the given
 * callback.
 */
package app.misc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.trusted.ITrustedWebActivityService;

import androidx.browser.trusted.TrustedWebActivityServiceConnection;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import connection.DisconnectAction;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrustedWebActivityConnection implements ServiceConnection
{
    public TrustedWebActivityServiceConnection serviceConnection;
    public Exception connectionException;

    // 0 = connecting, 1 = connected, 2 = disconnected
    public int state;

    /**
     * Completers still waiting for a connection; the list is emptied after each connect.
     */
    public final ArrayList pendingCompleters;
    /**
     * A DisconnectAction held as a Runnable and run on every disconnect, before state changes.
     */
    public final Runnable disconnectCallback;
    public final ServiceConnectionGuard lock;

    public TrustedWebActivityConnection(final DisconnectAction disconnectCallback) {
        final ServiceConnectionGuard lock = new ServiceConnectionGuard();
        this.state = 0;
        this.pendingCompleters = new ArrayList();
        this.disconnectCallback = disconnectCallback;
        this.lock = lock;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        this.lock.getClass();
        this.serviceConnection = new TrustedWebActivityServiceConnection(ITrustedWebActivityService.Stub.asInterface(binder), componentName);
        final ArrayList pendingCompleters = this.pendingCompleters;
        // Every waiting completer receives the same connection object, then the list is cleared so
        // none is completed twice; state becomes 1 only after that.
        Iterator<CallbackToFutureAdapter.Completer> iterator = pendingCompleters.iterator();
        while (iterator.hasNext()) {
            iterator.next().set(this.serviceConnection);
        }
        pendingCompleters.clear();
        this.state = 1;
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        // The connection is cleared before the callback runs, so the callback already sees no
        // connection.
        this.serviceConnection = null;
        this.disconnectCallback.run();
        this.state = 2;
    }
}
