package com.dalnoren.mcclient.MyMadrid.activities;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides a dependent view down by its height and back in response to scrolling in a parent,
 * telling listeners of each change.
 */
public class LayoutCoordinator {
    private View dependentView;
    private ViewGroup parentView;

    private boolean mDependentViewEnabled = true;
    private boolean mDependentViewCollapsed = false;
    private Interpolator mCollapseInterpolator = new AccelerateInterpolator();
    private Interpolator mShowInterpolator = new DecelerateInterpolator();

    private List<LayoutCoordinatorOffsetListener> mLayoutCoordinatorListeners = new ArrayList<>();

    public LayoutCoordinator(View dependentView, ViewGroup parentView) {
        this.dependentView = dependentView;
        this.parentView = parentView;
    }

    /**
     * Acts only on a change of state: repeated scrolls in one direction neither re-animate nor
     * re-notify. It does nothing if either view is null or interaction is disabled.
     */
    public void contentScrolledInsideParent(boolean scrollingUp) {
        if(dependentView!=null && parentView!=null && mDependentViewEnabled) {
            if (scrollingUp && !mDependentViewCollapsed) {
                mDependentViewCollapsed = true;

                animateCollapseDependentView();

                notifyLayoutCoordinatorListener(true);
            }
            if (!scrollingUp && mDependentViewCollapsed) {
                mDependentViewCollapsed = false;

                animateShowDependentView();

                notifyLayoutCoordinatorListener(false);
            }
        }
    }

    private void notifyLayoutCoordinatorListener(boolean shrink){
        for (LayoutCoordinatorOffsetListener listener : mLayoutCoordinatorListeners) {
            // Null entries in the list are skipped instead of failing.
            if (listener!=null){
                listener.onScrolled(shrink);
            }
        }
    }

    public void addLayoutCoordinatorListener(LayoutCoordinatorOffsetListener listener){
        mLayoutCoordinatorListeners.add(listener);
    }

    public void removeLayoutCoordinatorListener(LayoutCoordinatorOffsetListener listener){
        mLayoutCoordinatorListeners.remove(listener);
    }

    public boolean isDependentViewCollapsed() {
        return mDependentViewCollapsed;
    }

    public void enableDependentViewInteraction(boolean dependentViewInteractionEnabled) {
        mDependentViewEnabled = dependentViewInteractionEnabled;
    }

    public void hideDependentView() {
        // Unlike the scroll path, this ignores the enabled flag and notifies no listeners.
        animateCollapseDependentView();

        // Clears the bottom padding set by showDependentViewDisablingScroll.
        parentView.setPadding(0,0,0,0);
        mDependentViewCollapsed = true;
    }

    public void showDependentView() {
        if (mDependentViewEnabled) {
            animateShowDependentView();

            parentView.setPadding(0,0,0,0);
            mDependentViewCollapsed = false;
        }
    }

    private void animateCollapseDependentView(){
        // Shifts the view down by its full height, e.g. 120 px tall gives translationY 120.
        dependentView.animate()
                .translationY(dependentView.getHeight())
                .setInterpolator(mCollapseInterpolator)
                .start();
    }

    private void animateShowDependentView(){
        dependentView.animate()
                .translationY(0)
                .setInterpolator(mShowInterpolator)
                .start();
    }

    public void showDependentViewDisablingScroll() {
        if (mDependentViewEnabled) {
            animateShowDependentView();

            // Posted so the height is read after layout; the padding keeps parent content clear of
            // the shown view.
            dependentView.post(new Runnable() {
                @Override
                public void run() {
                    parentView.setPadding(0, 0, 0, dependentView.getHeight());
                }
            });
            mDependentViewCollapsed = false;
        }
    }

    public int getDependentViewHeight(){
        return dependentView.getHeight();
    }

    /**
     * Simply reports the enabled flag.
     */
    public boolean isScrollEnabled() {
        return mDependentViewEnabled;
    }

    public interface LayoutCoordinatorOffsetListener{
        void onScrolled(boolean shrink);
    }

}
