package tv.tok.view.anim;

import tv.tok.R;

/**
 * Side a view slides in from and out to, with the animation resource for each way.
 */
public enum SlideDirection {
    BOTTOM(R.anim.toktv_activity_enter_from_bottom, R.anim.toktv_activity_exit_to_bottom);

    private final int inAnimResId;
    private final int outAnimResId;

    SlideDirection(int inAnimResId, int outAnimResId) {
        this.inAnimResId = inAnimResId;
        this.outAnimResId = outAnimResId;
    }

    public int getInAnimResId() {
        return inAnimResId;
    }

    public int getOutAnimResId() {
        return outAnimResId;
    }
}
