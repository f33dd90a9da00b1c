/*
 * Base for every view animation here: it holds the target view, an optional duration and
 * interpolator, and three ordered callback lists. Subclasses fire those lists from their start,
 * per-frame and end events. Setters and add methods return this, so calls can be chained.
 * Subclasses read the duration and interpolator when start() runs. Each callback list is locked
 * while it is changed or walked.
 */
package tv.tok.view.anim;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewAnimation {
    
    public static interface BeforeCallback {
        public void onBeforeAnimation(ViewAnimation animation);
    }
    
    public static interface DuringCallback {
        public void onDuringAnimation(ViewAnimation animation, float progress);
    }
    
    public static interface AfterCallback {
        public void onAfterAnimation(ViewAnimation animation);
    }
    
    protected View mView;
    protected List<BeforeCallback> mBeforeCallbacks = new ArrayList<ViewAnimation.BeforeCallback>();
    protected List<DuringCallback> mDuringCallbacks = new ArrayList<ViewAnimation.DuringCallback>();
    protected List<AfterCallback> mAfterCallbacks = new ArrayList<ViewAnimation.AfterCallback>();
    /**
     * Zero means unset, and subclasses then fall back to the resource or default duration.
     */
    protected long mDuration = 0;
    protected Interpolator mInterpolator = null;
    
    protected ViewAnimation(View v) {
        mView = v;
    }
    
    /**
     * Callbacks run in insertion order, so ones added by a subclass constructor run before ones
     * added by the create factories.
     */
    public ViewAnimation addBeforeCallback(BeforeCallback cb) {
        synchronized (mBeforeCallbacks) {
            mBeforeCallbacks.add(cb);
        }
        return this;
    }
    
    public ViewAnimation addDuringCallback(DuringCallback cb) {
        synchronized (mDuringCallbacks) {
            mDuringCallbacks.add(cb);
        }
        return this;
    }
    
    public ViewAnimation addAfterCallback(AfterCallback cb) {
        synchronized (mAfterCallbacks) {
            mAfterCallbacks.add(cb);
        }
        return this;
    }
    
    public ViewAnimation setDuration(long duration) {
        mDuration = duration;
        return this;
    }
    
    public ViewAnimation setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }
    
    /**
     * A callback must not add to the same list from within its own call: the lock is reentrant, so
     * the add would go through while the loop is still iterating the list.
     */
    protected void runBeforeCallbacks() {
        synchronized (mBeforeCallbacks) {
            for (BeforeCallback cb : mBeforeCallbacks) {
                cb.onBeforeAnimation(this);
            }
        }
    }
    
    /**
     * The progress is whatever fraction the subclass passes; the value-animator subclasses pass
     * the interpolated fraction.
     */
    protected void runDuringCallbacks(float progress) {
        synchronized (mDuringCallbacks) {
            for (DuringCallback cb : mDuringCallbacks) {
                cb.onDuringAnimation(this, progress);
            }
        }
    }
    
    protected void runAfterCallbacks() {
        synchronized (mAfterCallbacks) {
            for (AfterCallback cb : mAfterCallbacks) {
                cb.onAfterAnimation(this);
            }
        }
    }
    
    /**
     * Implementations apply mDuration and mInterpolator here and route their start, frame and end
     * events to the run methods.
     */
    public abstract void start();
    public abstract void cancel();
    
}
