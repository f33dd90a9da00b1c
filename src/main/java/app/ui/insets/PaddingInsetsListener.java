/*
 * Window inset listener that grows a view's relative padding by the system window insets and
 * applies it: the bottom inset goes to the bottom, and the left and right insets map to start and
 * end by layout direction.
 */
package app.ui.insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class PaddingInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        int startInset;
        relativePadding.bottom = windowInsetsCompat.getSystemWindowInsetBottom() + relativePadding.bottom;
        // Direction 1 is right-to-left, where the right inset becomes the start side.
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int systemWindowInsetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        int systemWindowInsetRight = windowInsetsCompat.getSystemWindowInsetRight();
        int start = relativePadding.start;
        if (isRtl) {
            startInset = systemWindowInsetRight;
        } else {
            startInset = systemWindowInsetLeft;
        }
        relativePadding.start = start + startInset;
        int end = relativePadding.end;
        if (isRtl) {
            // The variable is reused, so in right-to-left the left inset is added to end; e.g.
            // left 0 and right 48 give start +48 and end +0.
            systemWindowInsetRight = systemWindowInsetLeft;
        }
        relativePadding.end = end + systemWindowInsetRight;
        relativePadding.applyToView(view);
        // The insets are returned as received, not consumed.
        return windowInsetsCompat;
    }
}
