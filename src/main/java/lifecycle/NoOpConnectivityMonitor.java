/*
 * Connectivity monitor that ignores every lifecycle callback: onStart, onStop and onDestroy are
 * all empty.
 */
package lifecycle;

import com.bumptech.glide.manager.ConnectivityMonitor;

public final class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
