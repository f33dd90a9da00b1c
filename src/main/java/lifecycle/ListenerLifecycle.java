/*
 * Glide Lifecycle that holds listeners weakly and immediately tells each newly added listener the
 * current state. start sets the started flag and then notifies every listener registered at that
 * moment.
 */
package lifecycle;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerLifecycle implements Lifecycle {
    public boolean isStarted;
    public boolean isDestroyed;
    /**
     * The set is backed by a WeakHashMap, so a listener that is no longer referenced elsewhere
     * drops out without a call to removeListener.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void addListener(LifecycleListener lifecycleListener) {
        this.listeners.add(lifecycleListener);
        // Destroyed takes precedence over started, and a listener added before any call to start
        // receives onStop.
        if (this.isDestroyed) {
            lifecycleListener.onDestroy();
        } else if (this.isStarted) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener lifecycleListener) {
        this.listeners.remove(lifecycleListener);
    }

    public final void start() {
        this.isStarted = true;
        // The loop iterates Glide's snapshot rather than the live set, so listeners added or
        // removed during onStart do not disturb the iteration.
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }
}
