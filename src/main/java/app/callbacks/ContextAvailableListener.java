/*
 * Relays the context-available callback to one of two activity hooks, chosen by the kind given at
 * construction.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

// Context listener that forwards to the activity's callback selected by kind.
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final ComponentActivity activity;
    public final int kind;

    @Override
    public final void onContextAvailable(final Context context) {
        // Any non-zero kind ignores the context and needs the activity to be a FragmentActivity,
        // or the cast throws ClassCastException; kind 0 passes both activity and context on.
        if (this.kind != 0) {
            FragmentActivity.d((FragmentActivity) this.activity);
            return;
        }
        ComponentActivity.a(this.activity, context);
    }

    public ContextAvailableListener(final ComponentActivity activity2, final int kind2) {
        super();
        this.kind = kind2;
        this.activity = activity2;
    }
}
