/*
 * Supplies a Bundle to the saved-state registry when state is saved, delegating to the activity,
 * fragment manager or Compose saveable registry that the constructor's kind selects. The target
 * must match the kind's expected type, or the cast in saveState throws ClassCastException.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// Saved-state provider that hands the save off to the target selected by kind.
public final class SavedStateDispatcher implements SavedStateRegistry.SavedStateProvider {
    public final Object target;
    public final int kind;

    public SavedStateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        int code = this.kind;
        final Object value = this.target;
        // Kind 0 expects a ComponentActivity, 1 a SaveableStateRegistry, 2 a FragmentActivity, and
        // every other value a FragmentManager.
        switch (code) {
            case 0:
                return ComponentActivity.c((ComponentActivity) value);

            case 2:
                Bundle bundle2 = FragmentActivity.e((FragmentActivity) value);
                return bundle2;

            case 1:
                return SavedStateDispatcher.saveRegistry((SaveableStateRegistry) value);

            default:
                Bundle bundle = ((FragmentManager) value).Q();
                return bundle;
        }
    }

    // Stores every saved list in the bundle, copying it only when it is not already an ArrayList.
    private static final Bundle saveRegistry(SaveableStateRegistry registry) {
        // Each entry maps a registry key to its list of saved values; an empty map yields an empty
        // Bundle.
        final Map<String, List<Object>> performSave = registry.performSave();
        final Bundle native_getBundle = new Bundle();
        for (final Map.Entry<String, List<Object>> entry : performSave.entrySet()) {
            final String key = entry.getKey();
            final List<Object> list = entry.getValue();
            ArrayList list2;
            if (list instanceof ArrayList) {
                // putParcelableArrayList only accepts an ArrayList, so an existing one is passed
                // on as the same object and other List types are copied into one.
                list2 = (ArrayList<Object>) list;
            } else {
                list2 = new ArrayList<Object>((Collection<? extends Object>) list);
            }
            native_getBundle.putParcelableArrayList(key, list2);
        }
        return native_getBundle;
    }
}
