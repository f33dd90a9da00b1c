/*
 * Pairs a Float value with the AnimationState it belongs to; both are fixed at construction and
 * read through public fields.
 */
package app.support;

import androidx.compose.animation.core.AnimationState;

public final class AnimationValueState {
    public final AnimationState animationState;
    public final Object value;

    public AnimationValueState(final Float value, final AnimationState animationState) {
        this.value = value;
        this.animationState = animationState;
    }
}
