// Stand-in for Zoomy (com.ablanco.zoomy), which no registry serves. Registering a target lets a
// pinch scale the view about the gesture's focus and springs it back, with the given interpolator,
// when the fingers lift. Only the members the app calls.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Interpolator;

public final class Zoomy {
    private Zoomy() {
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private Interpolator interpolator;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public void register() {
            final View view = target;
            if (view == null) {
                throw new IllegalStateException("Target view must not be null");
            }
            final Interpolator back = interpolator;
            final ScaleGestureDetector detector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                private float scale = 1f;

                @Override
                public boolean onScaleBegin(ScaleGestureDetector d) {
                    scale = 1f;
                    view.setPivotX(d.getFocusX());
                    view.setPivotY(d.getFocusY());
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), 5f));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return true;
                }
            });
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    detector.onTouchEvent(event);
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        v.animate().scaleX(1f).scaleY(1f).setInterpolator(back).start();
                        if (action == MotionEvent.ACTION_UP && !detector.isInProgress() && event.getPointerCount() == 1) {
                            v.performClick();
                        }
                    }
                    return true;
                }
            });
        }
    }
}
