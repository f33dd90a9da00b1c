/*
 * Copies the system window insets into the bar for each side whose apply flag (j0, k0 or l0) is
 * set. When the left or right inset actually changes, it cancels the bar's animators in a0 and W,
 * then calls C and then B. The insets are returned unchanged, so nothing is consumed.
 */
package bottomappbar;

import android.animation.Animator;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;

public final class BottomAppBarWindowInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomAppBar bar;

    public BottomAppBarWindowInsetsListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        BottomAppBar bottomAppBar = this.bar;
        boolean applyBottomInset = bottomAppBar.j0;
        if (applyBottomInset) {
            // The bottom inset is stored without change detection, so a change to the bottom inset
            // alone never triggers the recompute below.
            bottomAppBar.v0 = windowInsetsCompat.getSystemWindowInsetBottom();
        }
        boolean leftInsetChanged = false;
        boolean applyLeftInset = bottomAppBar.k0;
        if (applyLeftInset) {
            // The change is computed before x0 is overwritten. For example, x0 = 0 and a new left
            // inset of 48 set leftInsetChanged to true.
            leftInsetChanged = bottomAppBar.x0 != windowInsetsCompat.getSystemWindowInsetLeft();
            bottomAppBar.x0 = windowInsetsCompat.getSystemWindowInsetLeft();
        }
        boolean applyRightInset = bottomAppBar.l0;
        boolean rightInsetChanged = false;
        if (applyRightInset) {
            if (bottomAppBar.w0 != windowInsetsCompat.getSystemWindowInsetRight()) {
                rightInsetChanged = true;
            }
            bottomAppBar.w0 = windowInsetsCompat.getSystemWindowInsetRight();
        }
        if (leftInsetChanged || rightInsetChanged) {
            // Either animator field may be null, hence the checks before each cancel.
            Animator animator = bottomAppBar.a0;
            if (animator != null) {
                animator.cancel();
            }
            Animator animator2 = bottomAppBar.W;
            if (animator2 != null) {
                animator2.cancel();
            }
            bottomAppBar.C();
            bottomAppBar.B();
        }
        return windowInsetsCompat;
    }
}
