/*
 * Streams a view's window position into a producer channel each time its view tree scrolls, for
 * use as a picture-in-picture hint.
 */
package app.callbacks;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.PipHintTrackerKt;

import kotlinx.coroutines.channels.ProducerScope;

// Sends the view's position in the window to the channel on every scroll.
public final class PipHintScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View view;
    public final ProducerScope channel;

    @Override
    public final void onScrollChanged() {
        Rect rect = PipHintTrackerKt._access$trackPipAnimationHintView$positionInWindow(this.view);
        // trySend does not suspend, so the scroll callback returns at once; its result is not
        // examined.
        this.channel.trySend_JP2dKIU(rect);
    }

    public PipHintScrollListener(final ProducerScope channel, final View view) {
        super();
        this.channel = channel;
        this.view = view;
    }
}
