/*
 * A mutable per-item record of lane, span, cross-axis size and an array of layout animations.
 */
package app.lazy.state;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimation;

public final class LazyLayoutItemState {
    public int lane;
    public int span;
    public int crossAxisSize;
    public LazyLayoutAnimation[] animations;
}
