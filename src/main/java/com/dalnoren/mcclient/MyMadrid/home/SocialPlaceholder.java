/*
 * Shows up to three team tweets as pages in a swipeable pager with a page indicator, a section
 * header and a "view all" button. The constructor picks the layout for the text direction and the
 * header and colors for the sport type, wires the tracking listeners, and sizes the pager. update
 * rebuilds the adapter and requests the first page of tweets; the response fills tweetList, which
 * the adapter reads directly. Each page item gets this placeholder as its share listener, and
 * onShareRequested opens the tweet share dialog and logs the result.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BIEventTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeSwipeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.social.TweetShareDialog;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.team.PagedTweet;
import com.microsoft.mdp.sdk.model.team.Tweet;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

@SuppressLint("ViewConstructor")
public class SocialPlaceholder extends HomePlaceholder implements SocialShareI.TweetShareRequestListener {

	TextView title;
	Button viewAll;
	BIEventTrackerViewPager pager;
	CirclePageIndicator indicator;
	SocialPagerAdapter pagerAdapter;
	ProgressBar loading;
	ErrorView error;
	/**
	 * Holds the last response, although the pages are built only from tweetList.
	 */
	PagedTweet tweetPage = null;
	ArrayList<Tweet> tweetList = new ArrayList<Tweet>();
	SocialShareDialog dialog;
	private BITransactionListener transactionListener;

	public SocialPlaceholder(Context context, Home home) {
		super(context, home);
		inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_home_social_rtl : R.layout.placeholder_home_social, this);
		ImageView header = (ImageView) findViewById(R.id.header_image);
		// The header and indicator colors depend on whether the sport-type setting is 1.
		if (SettingsHandler.getSportType(getContext()) == 1) {
			header.setImageResource(R.drawable.headersectionbluebg);
		} else{
			header.setImageResource(R.drawable.headersectionbasket);
		}

		title = (TextView) findViewById(R.id.section_title);
		viewAll = (Button) findViewById(R.id.view_all_social);
		viewAll.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(@NonNull View v) {
				// Logs the pager's current page as the source position, with this block's home
				// order, before opening the social section.
				BITracker.setTriggeredBy("SOCIAL_ViewAll", String.valueOf(pager.getCurrentPosition()), null, null,
						String.valueOf(home.getOrder()));
				NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "SOCIAL");
			}
		});
		// Built before pager is assigned, but it reads pager only when called, so it works once
		// the constructor has finished.
		transactionListener = new HomeBITransactionListener(home.getOrder()) {

			@Override
			public String getFromSection() {
				return String.valueOf(pager.getCurrentPosition());
			}
		};
		pager = (BIEventTrackerViewPager) findViewById(R.id.pager_social);
		indicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
		loading = (ProgressBar) findViewById(R.id.progressbar);
		error = (ErrorView) findViewById(R.id.error);
		pager.setTransactionListener(new HomeSwipeBITransactionListener(home.getOrder()) {

			@Override
			public String getTriggeredBy() {
				return "SOCIAL_Swipe";
			}
		});
		if (SettingsHandler.getSportType(getContext()) == 1) {
			title.setBackgroundResource(Utils.isCurrentLanguageRTL(getContext())? R.drawable.title_box_right : R.drawable.title_box);
			indicator.setPageColor(0xffabc6df);
			indicator.setFillColor(0xffe33a80);
		} else {
			title.setBackgroundResource(Utils.isCurrentLanguageRTL(getContext())? R.drawable.title_box_basket_right : R.drawable.title_box_basket);
			indicator.setPageColor(Color.BLACK);
			indicator.setFillColor(getResources().getColor(R.color.rm_basket));
		}
		pagerAdapter = new SocialPagerAdapter();
		pager.setAdapter(pagerAdapter);
		// On tablets the pager is sized for the left container width rather than the screen width.
		// Its height is the default image height for that width plus 200dp converted to pixels.
		int screenWidth = Utils.isTablet(getContext()) ? SizeUtils.getMainScreenLeftContainerWidth(getContext()) : SizeUtils.getScreenWidth(getContext());
		pager.getLayoutParams().height = SizeUtils.getDefaultImageHeight(getContext(), screenWidth) + SizeUtils.getDpSizeInPixels(getContext(), 200);
		indicator.setViewPager(pager);
	}

	public void update(final Home home, final boolean forceRefresh) {
		viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
		title.setText(Utils.getResource(getContext(), "SocialTab"));
		tweetList.clear();
		// A fresh adapter is attached and the indicator is re-bound to the pager so that both
		// start from the cleared list.
		pagerAdapter = new SocialPagerAdapter();
		pager.setAdapter(pagerAdapter);
		indicator.setViewPager(pager);
		error.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		addRequest(DigitalPlatformClient.getInstance().getTeamsHandler().getTeamTweets(getContext(), AppConfigurationHandler.getInstance().getTeamId(getContext()), 1, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<PagedTweet>() {

			public void onResponse(PagedTweet response) {
				// Cleared again so that a response can't add to tweets left over from an earlier
				// request.
				tweetList.clear();
				tweetPage = response;
				if (response.getResults() != null) {
					// Keeps at most the first three results. For example, five results leave
					// tweets 1 to 3 in the list.
					if (response.getResults().size() <= 3) {
						tweetList.addAll(response.getResults());
					} else {
						Iterator<Tweet> it = response.getResults().iterator();
						tweetList.add(it.next());
						tweetList.add(it.next());
						tweetList.add(it.next());
					}
					// In right-to-left languages the order is reversed and the pager jumps to the
					// last page. For example, [A,B,C] becomes [C,B,A], and page 2 shows A, the
					// first tweet.
					if (Utils.isCurrentLanguageRTL(getContext())) {
						Collections.reverse(tweetList);
					}
					// Needed because the adapter counts and builds pages straight from tweetList.
					pagerAdapter.notifyDataSetChanged();
					if (Utils.isCurrentLanguageRTL(getContext())) {
						pager.setCurrentItem(pagerAdapter.getCount() - 1, false);
					}
				}
				// A null or empty result list both end here with the "no results" message.
				if (tweetList.size() == 0) {
					error.setMessageById("ResultsNotFound");
					error.setVisibility(View.VISIBLE);
				}
				loading.setVisibility(View.GONE);
			}

			public void onError(DigitalPlatformClientException exception) {
				loading.setVisibility(View.GONE);
				error.setMessageById("ErrorGeneric");
				error.setVisibility(View.VISIBLE);
			}
		}, true));
	}

	/**
	 * The dialog is kept in a field so that its listener can dismiss it.
	 */
	public void onShareRequested(String content, String url, String screenName, final String idTweet) {
		dialog = TweetShareDialog.getInstance(content, url, null, screenName, idTweet);
		dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {
			public void onContentShared(int identity) {
				dialog.dismiss();
				// Codes 7, 8 and 6 close the dialog without showing the success dialog.
				if(identity != 7 && identity != 8 && identity != 6){
				SocialShareResultDialog dialog = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"), identity);
				RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
				}
				// Codes 2, 0 and 1 get their own event name and every other code falls back to
				// "ShareEmail". The "_Tweet" suffix is then added, so code 0 logs
				// "ShareFacebook_Tweet".
				String shareMethod = "ShareEmail";
				if(identity == 2){
					shareMethod = "ShareGoodle+";
				}else if(identity == 0){
					shareMethod = "ShareFacebook";
				}else if(identity == 1){
					shareMethod = "ShareTwiter";
				}
				BITracker.trackBusinessNavigationAtOnce(shareMethod+"_Tweet",
						"Home", "Social", null, idTweet,
						null, null,
						null, null, null);
			}
		});
		RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
	}

	/**
	 * Builds each page fresh from tweetList at its position. A page view is its own key object, so
	 * isViewFromObject compares them by identity and destroyItem removes the view.
	 */
	class SocialPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return tweetList.size();
		}

		public Object instantiateItem(ViewGroup view, int position) {
			SocialPlaceholderItem item = new SocialPlaceholderItem(getContext(), tweetList.get(position), SocialPlaceholder.this,transactionListener);
			view.addView(item);
			return item;
		}

		public void destroyItem(ViewGroup view, int position, Object object) {
			view.removeView((View) object);
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

}
