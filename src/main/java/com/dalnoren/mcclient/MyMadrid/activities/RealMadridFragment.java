/*
 * Base fragment that inflates its root view once and keeps it across view recreation. initViews
 * and loadData run only on the first view creation, and registered cancelables are cancelled when
 * the fragment is destroyed. onAttach records which optional host interfaces the activity
 * implements. Title, sport, scroll and finish events are then forwarded to it. For tracking,
 * finishing means being removed.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable;
import com.dalnoren.mcclient.MyMadrid.base.SportChangeListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.insights.internal.TrackableScreen;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentContainer;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandlerOwner;
import com.dalnoren.mcclient.MyMadrid.notification.PushNotificationConsumer;
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.ViewTitleOwner;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.microsoft.mdp.sdk.model.apps.Menu;
import com.microsoft.mdp.sdk.service.ServiceHandler;

public abstract class RealMadridFragment extends Fragment implements TrackableScreen, ViewTitleOwner, PushNotificationConsumer, SportChangeListener, ObservableScrollListener {

    private View rootView;
    /**
     * Holds work to cancel in onDestroy, not in onDestroyView, so requests keep running while the
     * fragment sits on a back stack without a view.
     */
    private CompositeCancelable compositeCancelable = new CompositeCancelable();

    /**
     * Goes false after the first onViewCreated, so later view recreations skip initViews and
     * loadData.
     */
    private boolean isNewInstance = true;

    private ViewTitleOwner mViewTitleOwnerDelegate;
    private FragmentContainer mFragmentContainer;
    private FragmentActivity mHostActivity;
    private FragmentNavigationHandlerOwner mNavigationHandlerOwner;
    private SportChangeListener mSportChangeListener;

    private boolean mFinishingByBackPressed = false;
    private String viewTitle = null;
    private Menu menu;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentActivity) {
            mHostActivity = (FragmentActivity) context;
        }

        if (context instanceof FragmentNavigationHandlerOwner) {
            mNavigationHandlerOwner = (FragmentNavigationHandlerOwner) context;
        }

        if (context instanceof ViewTitleOwner) {
            mViewTitleOwnerDelegate = (ViewTitleOwner) context;
        }

        if (context instanceof FragmentContainer){
            mFragmentContainer = (FragmentContainer) context;
        }

        if (context instanceof SportChangeListener){
            mSportChangeListener = (SportChangeListener) context;
        }
    }

    protected abstract int getLayout();

    protected View getInflatedView() { return null; }

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected abstract void loadData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLifecycle().addObserver(NavigationTracker.INSTANCE);
    }

    // The root view is inflated once and reused when the view is recreated
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // A positive getLayout() is inflated; otherwise getInflatedView() is used. With the
            // default null from getInflatedView, the fragment has no view.
            rootView = getLayout() > 0
                    ? inflater.inflate(getLayout(), container, false)
                    : getInflatedView();
            // A fragment that names its own background drawable shows it behind its content.
            if (rootView != null && overrideBackgroundResource() != 0) {
                rootView.setBackgroundResource(overrideBackgroundResource());
            }
        }

        // The same view instance is returned on every recreation; onDestroyView detaches it so it
        // can be attached to the new container.
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // savedInstanceState reaches initViews only from the first view creation; a fragment
        // coming back from the back stack keeps its views and data.
        if (isNewInstance) {
            isNewInstance = false;
            initViews(rootView, savedInstanceState);
            loadData();
        }

        // Runs on every view creation, not only the first, so the container hears about each
        // re-show.
        if (contributesToFragmentContainer() && mFragmentContainer != null) {
            mFragmentContainer.onFragmentCreated(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A view that still has a parent can't be added to another one (IllegalStateException), so
        // the kept root view is removed from its old container here.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        compositeCancelable.cancel();
    }

    public final void addCancelable(Cancelable cancelable) {
        compositeCancelable.addCancelable(cancelable);
    }

    /**
     * A platform request started by its id is cancelled with the fragment, like an added cancelable.
     */
    public final void addRequestId(String requestId) {
        addCancelable(() -> ServiceHandler.cancelTask(requestId));
    }

    @NonNull
    @Override
    public final FragmentActivity getContext() {
        // Returns the activity captured in onAttach instead of the framework's own context.
        return mHostActivity;
    }

    protected final FragmentNavigationHandler getNavigationHandler() {
        // Null when the host activity doesn't own a navigation handler.
        return mNavigationHandlerOwner != null ? mNavigationHandlerOwner.getNavigationHandler() : null;
    }

    protected void finish() {
        // The no-argument form counts as a back press for tracking.
        finish(true);
    }

    protected void finish(boolean finishingByBackButtonPressed) {
        // Does nothing when the fragment opts out or the host isn't a FragmentContainer. The flag
        // is set before the container is asked, so it is in place when
        // isFinishingFromUserInteraction is read during removal.
        if (!contributesToFragmentContainer() || mFragmentContainer == null) return;
        mFinishingByBackPressed = finishingByBackButtonPressed;
        mFragmentContainer.onFragmentRequestedToFinish();
    }

    /** 0 keeps the layout's own background. */
    protected int overrideBackgroundResource() {
        return 0;
    }

    /** The host's layout coordinator, or null when the host has none. */
    @Nullable
    protected LayoutCoordinator getLayoutCoordinator() {
        return mHostActivity instanceof LayoutCoordinatorEventListener
                ? ((LayoutCoordinatorEventListener) mHostActivity).getCoordinator() : null;
    }

    /** Scrolls of the fragment's lists go on to the host, which hides or shows its bar. */
    @Override
    public void onContentScrolled(boolean scrollingUp) {
        if (mHostActivity instanceof LayoutCoordinatorEventListener) {
            ((LayoutCoordinatorEventListener) mHostActivity).onChildScrolled(scrollingUp);
        }
    }

    /**
     * Returning false keeps the fragment out of onFragmentCreated and makes finish a no-op.
     */
    protected boolean contributesToFragmentContainer() {
        return true;
    }

    public View getRootView() {
        return rootView;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    @Override
    public String getViewTitle() {
        return viewTitle;
    }

    @Override
    public void setViewTitle(String viewTitle) {
        // Stored locally and pushed to the host; a host that isn't a ViewTitleOwner keeps no copy.
        this.viewTitle = viewTitle;
        if (mViewTitleOwnerDelegate != null) {
            mViewTitleOwnerDelegate.setViewTitle(viewTitle);
        }
    }

    @Override
    public String getName() {
        // Same annotation lookup as the activities: the @Trackable name, or null when the class
        // has none.
        final Trackable trackableAnnotation = this.getClass().getAnnotation(Trackable.class);
        return trackableAnnotation != null ? trackableAnnotation.name() : null;
    }

    @Override
    public String getParameters() {
        return null;
    }

    @Override
    public String getSection() {
        return null;
    }

    @Override
    public String getSubSection() {
        return null;
    }
    
    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public final boolean isFinishing() {
        // isRemoving turns true once the fragment's removal has started, for example when it is
        // popped from the stack.
        return isRemoving();
    }

    @Override
    public boolean isFinishingFromUserInteraction() {
        return isFinishing() && mFinishingByBackPressed;
    }

    @Override
    public void setFinishingFromUserInteraction(boolean finishingByUserInteraction) {
        mFinishingByBackPressed = finishingByUserInteraction;
    }

    @Override
    public void onSportChanged(int sportType) {
        // Sport changes are only forwarded up to the host, when the host implements
        // SportChangeListener.
        if (mSportChangeListener != null){
            mSportChangeListener.onSportChanged(sportType);
        }
    }

    @Override
    public boolean consumeNotification(PushNotification pushNotification) {
        // The base fragment consumes no notification; subclasses override this to handle one and
        // return true.
        return false;
    }
}
