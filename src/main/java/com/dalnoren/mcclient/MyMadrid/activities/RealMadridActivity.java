/*
 * Base screen shared by the app's activities: it inflates a common frame with header bar, content
 * area, floating video space and in-app notification view, and routes header clicks to back
 * navigation or the gamification screen. On create it looks at the launch extras for a badge or
 * coin gamification push and opens the matching dialog. Each resume sends an analytics navigation
 * event built from the section and subsection hooks that subclasses override, and registers a
 * notification receiver that each pause unregisters. Subclasses call super.onCreate first, then
 * use headerBar and setMainContent.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.badges.BadgesNotificationDialog;
import com.dalnoren.mcclient.MyMadrid.coins.CoinsNotificationDialog;
import com.dalnoren.mcclient.MyMadrid.notification.NotificationReceiver;
import com.dalnoren.mcclient.MyMadrid.notification.model.CoinsPushNotification;
import com.dalnoren.mcclient.MyMadrid.notification.model.PlatformInfo;
import com.dalnoren.mcclient.MyMadrid.utils.AppInsightsEventTracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.views.CustomNotification;
import com.dalnoren.mcclient.MyMadrid.views.HeaderBar;
import com.dalnoren.mcclient.MyMadrid.views.HeaderBarListener;

public class RealMadridActivity extends BaseActivity implements HeaderBarListener {

    /**
     * Created once in onCreate; the receiver is registered with this filter only between onResume
     * and onPause.
     */
    protected IntentFilter filter;
    protected NotificationReceiver receiver;
    protected HeaderBar headerBar;
    protected View floatingVideo;
    protected FrameLayout contentLayout;
    protected CustomNotification notification;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);

        headerBar = (HeaderBar) findViewById(R.id.header_bar);
        headerBar.setNavigationListener(this::onNavigationIconClicked);
        headerBar.setCoinsIconClickListener(this::onRightButtonClicked);

        contentLayout = (FrameLayout) findViewById(R.id.content);
        floatingVideo = findViewById(R.id.floating_video);
        notification = (CustomNotification) findViewById(R.id.realmadrid_notification);

        // The receiver only gets broadcasts whose action is this exact string.
        filter = new IntentFilter("com.dalnoren.mcclient.MyMadrid");
        receiver = new NotificationReceiver(this);

        // Any NotificationType other than the two gamification values, or none at all, shows no
        // dialog.
        checkNotificationsExtras(getIntent());
    }

    private void checkNotificationsExtras (Intent intent) {
	if (intent.getExtras() != null) {
	    String notificationType = intent.getStringExtra("NotificationType");
	    if (notificationType != null) {
		// The match ignores case, so "gamification_gain_coins" still opens the coins dialog.
		if (notificationType.equalsIgnoreCase("GAMIFICATION_GAIN_BADGE")) {
		    showBadgesDialog(intent);
		} else if (notificationType.equalsIgnoreCase("GAMIFICATION_GAIN_COINS")) {
		    showCoinsDialog(intent);
		}
	    }
	}
    }

    public void sendAppInisghtNavigationEvent() {
    	String section = getSectionForView();
    	String subSection = getSubSectionForView();
    	// The navigation tag comes from the runtime class's simple name, so each subclass is
    	// tracked under its own tag; section and subsection may be null.
    	AppInsightsEventTracker.trackBussinessNavigation(this, AppInsightsEventTracker.getNavigationTagForClass(getClass().getSimpleName()), section, subSection);
    }

    /**
     * Hook for subclasses; null means the screen reports no subsection.
     */
    public String getSubSectionForView() {
    	return null;
    }

    public String getSectionForView() {
    	return null;
    }

    private void showBadgesDialog(Intent intent) {
	// Message and payload are read from the activity's launch intent under "message" and "Data".
	String message = getIntent().getStringExtra("message");
	String data = getIntent().getStringExtra("Data");

	BadgesNotificationDialog dialog = BadgesNotificationDialog
		.getInstance(message, data);
	dialog.show(getSupportFragmentManager(), "BadgesDialog");
    }

    private void showCoinsDialog(Intent intent) {
	String message = getIntent().getStringExtra("message");
	String data = getIntent().getStringExtra("Data");

	// The coins payload is built only from the data string and the message, with a missing message
	// turned into an empty string; the other constructor values are fixed empty, zero or null.
	CoinsNotificationDialog dialog = CoinsNotificationDialog.getInstance(
		new CoinsPushNotification(data, new PlatformInfo("", ""), 0, message != null ? message : "", null));
	dialog.show(getSupportFragmentManager(), "CoinsDialog");
    }

    public void showNotification(Bundle extras) {
	notification.show(extras);
    }

    @Override
    public void onResume() {
	super.onResume();
	sendAppInisghtNavigationEvent();	
	// Registration here must stay paired with the unregister in onPause; unregistering a receiver
	// that is not registered throws IllegalArgumentException.
	registerReceiver(receiver, filter);
    }

    @Override
    public void onPause() {
	super.onPause();
	unregisterReceiver(receiver);
    }

    public void setMainContent(Fragment f) {
	getSupportFragmentManager()
		.beginTransaction().replace(R.id.content, f).commit();
    }

    public void onLeftButtonClicked() {
    	NavigationHandler.navigateTo(this, "MENU");
    }

    /**
     * Empty hook; the two-argument header callback drops the icon view and calls this, so
     * subclasses override this one.
     */
    public void onSportChanged(int sportype) {
    }

    @Override
    public void onSportChanged(View sportIcon, int newSport) {
    	onSportChanged(newSport);
    }

    @Override
    public void onRightButtonClicked() {
    	NavigationHandler.navigateTo(this, "GAMIFICATION");
    }

    @Override
    public void onNavigationIconClicked() {
    	// The header's navigation icon acts like the system back button.
    	onBackButtonClicked();
    }

    public void onBackButtonClicked() {
	onBackPressed();
    }

    /**
     * Toggles only the reserved floating video area; GONE also frees its layout space.
     */
    public void showFloatingVideoSpace() {
	floatingVideo.setVisibility(View.VISIBLE);
    }

    public void hideFloatingVideoSpace() {
	floatingVideo.setVisibility(View.GONE);
    }

    public void hideHeaderBar () {
    	headerBar.setVisibility(View.GONE);
    }

    public void setTitle (String title) {
    	headerBar.setViewTitle(title);
    }

}
