// Stand-in for androidx.viewbinding:viewbinding (the view binding runtime), which Maven Central
// does not serve. Only the member the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

/** A class bound to a layout, giving the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
