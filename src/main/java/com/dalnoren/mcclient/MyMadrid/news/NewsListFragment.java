/*
 * Shows a paged, infinitely scrolling list of news items of one content type, and lets the user
 * open or share each item. Pages come from the DigitalPlatformClient contents handler. loadData
 * fetches the page held in currentPage, and the scroll listener calls loadNews for later pages
 * while the last PagedCompactContent reports more results. Each response is filtered into the
 * shared news list, which the NewsListAdapter displays directly. Shares go either straight to a
 * network through RealMadridContentShareHandler or through a NewShareDialog, and both paths report
 * to BITracker and AnalyticsTrackerHandler.
 */
package com.dalnoren.mcclient.MyMadrid.news;

import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.ShareNewRssEvent;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.CustomEvents;
import com.dalnoren.mcclient.MyMadrid.social.NewShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.RealMadridContentShareHandler;
import com.dalnoren.mcclient.MyMadrid.social.RealMadridShareHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialException;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BusProvider;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteContentsWrapper;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.HeaderAutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends RealMadridFragment implements ServiceResponseListener<PagedCompactContent>,
		SocialShareI.CompactContentShareRequestListener {

	/**
	 * Built in initViews over this same news list instance, so appending to news and notifying the
	 * adapter is how new rows appear.
	 */
	private NewsListAdapter adapter = null;
	private List<CompactContent> news = new ArrayList<CompactContent>();
	private View loading;
	private ErrorView error;
	/**
	 * When true, tapping a row opens the NEWS_RELATED view instead of NEWS_DETAIL, and the adapter
	 * is built in its related mode.
	 */
	boolean isRelated;
	private String contentType;
	private RealMadridContentShareHandler contentShareHandler;
	private NewShareDialog dialog;
	private HeaderAutoFitRecyclerView mRecycler;

	/**
	 * Holds the last page received; loadNews reads its getHasMoreResults flag to decide whether to
	 * request another page.
	 */
	private PagedCompactContent currentPagedResult;

	/**
	 * Next page number to request. It starts at 1 in initViews and is incremented only in
	 * onResponse.
	 */
	int currentPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// isRelated is honoured only alongside an explicit ContentType argument; without one, the
		// defaults below reset it to false.
		if (getArguments() != null) {
			contentType = getArguments().getString("ContentType", null);
			isRelated = getArguments().getBoolean("relatedContent", false);
		}

		if (contentType == null) {
			isRelated = false;
			// The default feed is FootBallNews, switched to BasketNews when SettingsHandler
			// reports sport type 2.
			contentType = "FootBallNews";
			if (SettingsHandler.getSportType(getContext()) == 2)
				contentType = "BasketNews";

		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_multiple_news;

	}

	@Override
	protected void initViews(View view, Bundle b) {

		mRecycler = ((HeaderAutoFitRecyclerView) view.findViewById(R.id.list_news));

		adapter = new NewsListAdapter(getContext(), isRelated, news, this);
		mRecycler.setListener(this);
		mRecycler.setAdapter(adapter);

		loading = view.findViewById(R.id.loading);
		error = (ErrorView) view.findViewById(R.id.error);

		// Reset each time the view is created, so the first request made by loadData asks for page
		// 1.
		currentPage = 1;

		adapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {

			@Override
			public void onItemClicked(View v, int position) {

				newsClicked(news.get(position));

			}
		});

		// The page argument of onLoadMore is ignored; loadNews always uses currentPage.
		mRecycler.addOnScrollListener(new InfiniteRecyclerViewListener(mRecycler.getManager()) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {

				loadNews();

			}

		});

	}

	@Override
	protected void loadData() {

		addRequestId(DigitalPlatformClient.getInstance().getContentsHandler()
				.getContentItemsByType(getContext(), contentType, LanguageUtils.getLanguage(getContext()), currentPage, this, false));

	}

	@Override
	public void onResponse(PagedCompactContent response) {
		// Hidden before updateContents runs, because updateContents may show it again with
		// ResultsNotFound while the list is still empty.
		error.setVisibility(View.GONE);
		updateContents(response.getResults());
		adapter.notifyDataSetChanged();
		loading.setVisibility(View.GONE);

		// Stored and advanced only after the rows are added. A failed request leaves both
		// untouched, so the next scroll asks for the same page again.
		currentPagedResult = response;
		currentPage++;
	}

	private void loadNews() {

		// Relies on the previous successful response. Pages are requested one number at a time:
		// after page 2 arrives with more results, the next call asks for page 3.
		if (currentPagedResult.getHasMoreResults()) {
			loading.setVisibility(View.VISIBLE);
			addRequestId(DigitalPlatformClient.getInstance().getContentsHandler()
					.getContentItemsByType(getContext(), contentType, LanguageUtils.getLanguage(getContext()), currentPage, this, false));
		}

	}

	public void updateContents(List<CompactContent> data) {

		// A null or empty page adds nothing but still falls through to the empty check below.
		if (data != null && data.size() > 0) {

			for (CompactContent c : data) {
				// Items explicitly marked as not visible are skipped
				if (c.isVisible() == null || c.isVisible()) {
					news.add(c);
				}
			}
			adapter.notifyDataSetChanged();
		}

		// Checked on every page, but the message shows only while no visible item has been added.
		if (news.size() == 0) {
			error.setMessageById("ResultsNotFound");
			error.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError(DigitalPlatformClientException e) {
		// Any failed page load replaces the list state with the generic error message.
		loading.setVisibility(View.GONE);
		error.setMessageById("ErrorGeneric");
		error.setVisibility(View.VISIBLE);
	}

	private void newsClicked(CompactContent cc) {
		// The BI trigger is recorded before navigating, so the next screen is tied to this item's
		// id.
		BITracker.setTriggeredBy("News_Detail", null, null, cc.getIdContent(), null);
		if (isRelated) {
			Bundle b = new Bundle();
			b.putString("IdContent", cc.getIdContent());
			NavigationHandler.getInstance().navigateToView(getContext(), "NEWS_RELATED", b);
		} else {
			Bundle b = new Bundle();
			b.putString("IdContent", cc.getIdContent());
			NavigationHandler.getInstance().navigateToView(getContext(), "NEWS_DETAIL", b);
		}
	}

	@Override
	public void onCompactContentShareRequested(final CompactContent cc, int socialNetwork) {
		// Only successful results are acted on; a failure and its SocialException are ignored
		// here.
		contentShareHandler = new RealMadridContentShareHandler(getContext(), cc, new RealMadridShareHandler.RealMadridShareContentHandlerListener() {

			@Override
			public void onShareResult(boolean successfull, int network, SocialException e) {

				if (successfull) {

					SocialShareResultDialog confirmation = null;

					// Networks 0 and 1 get a confirmation dialog and a network-specific BI event.
					// Network 7 gets only the BI event. Any other value gets neither, though the
					// analytics event below is still sent.
					switch (network) {
					case 0:
						confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"),
								0);
						BITracker.trackBusinessNavigationAtOnce("ShareFacebook_News", "News", null, null, cc.getIdContent(), null, null, null, null,
								null);
						break;

					case 1:
						BITracker.trackBusinessNavigationAtOnce("ShareTwiter_News", "News", null, null, cc.getIdContent(), null, null, null, null,
								null);
						confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"),
								1);
						break;

					case 7:
						BITracker.trackBusinessNavigationAtOnce("ShareWhatsapp", "News", null, null, cc.getIdContent(), null, null, null, null, null);
						break;
					default:
						break;
					}
					if (confirmation != null)
						RealMadridDialogContainerView.showDialog(getContext(), confirmation);

					AnalyticsTrackerHandler.getInstance()
							.trackCustomEvent(
									new ShareNewRssEvent(CustomEvents.mapProviderToRss(network), cc.getTitle()));

				}
			}
		});
		contentShareHandler.share(socialNetwork);
	}

	@Override
	public void onCompactContentShareRequested(final CompactContent cc) {
		showShareDialog(cc);
	}

	private void showShareDialog(final CompactContent cc) {

		dialog = NewShareDialog.getInstance(Html.fromHtml(cc.getTitle()).toString(), cc.getLinkId(), cc.getIdContent());

		if (cc.getAsset() != null && cc.getAsset().getAssetUrl() != null)
			dialog.setNewImageUri(Uri.parse(cc.getAsset().getAssetUrl()));

		dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {

			@Override
			public void onContentShared(int identity) {
				dialog.dismiss();
				// Identities 6, 7 and 8 close the dialog without showing a confirmation.
				if (identity != 6 && identity != 7 && identity != 8) {
					SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"),
							identity);
					RealMadridDialogContainerView.showDialog(getContext(), confirmation);
				}

				// The BI id is a base name plus an optional _News suffix. For example, identity 1
				// gives ShareTwiter_News, 8 gives ShareNative, and any identity not matched below,
				// such as 6, falls back to ShareEmail_News.
				boolean sufix = true;
				String btuid = "ShareEmail";

				if (identity == 2)
					btuid = "ShareGoodle+";
				else if (identity == 0)
					btuid = "ShareFacebook";
				else if (identity == 1)
					btuid = "ShareTwiter";

				// Checked after the first chain, so these two identities override the default and
				// drop the suffix.
				if (identity == 7) {
					btuid = "ShareWhatsapp";
					sufix = false;
				} else if (identity == 8) {
					btuid = "ShareNative";
					sufix = false;
				}

				BITracker.trackBusinessNavigationAtOnce(btuid + (sufix ? "_News" : ""), "News", null, null, cc.getIdContent(), null, null, null, null,
						null);

				AnalyticsTrackerHandler.getInstance()
						.trackCustomEvent(
								new ShareNewRssEvent(CustomEvents.mapProviderToRss(identity), cc.getTitle()));
			}
		});

		DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);

	}

	@Override
	public String getViewTitle() {
		return Utils.getResource(getContext(), "News");
	}

	@Override
	public String getParameters() {
		return contentType;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Bus registration follows the resumed state, so newLike only runs while the fragment is
		// in the foreground.
		BusProvider.register(this);

		if (mRecycler != null) {
			// Adapter position 0 holds the header, whose two banners need the fragment lifecycle
			// forwarded. If the header is scrolled out of view, its holder is not found and the
			// banners are not notified.
			RecyclerView.ViewHolder holder = mRecycler.findViewHolderForAdapterPosition(0);
			if (holder != null && holder instanceof NewsListAdapter.HeaderItemViewHolder) {
				((NewsListAdapter.HeaderItemViewHolder) holder).bannerDown.onResume(this);
				((NewsListAdapter.HeaderItemViewHolder) holder).bannerUp.onResume(this);
			}

		}

	}

	@Override
	public void onPause() {
		super.onPause();

		BusProvider.unregister(this);

		if (mRecycler != null) {
			RecyclerView.ViewHolder holder = mRecycler.findViewHolderForAdapterPosition(0);
			if (holder != null && holder instanceof NewsListAdapter.HeaderItemViewHolder) {
				((NewsListAdapter.HeaderItemViewHolder) holder).bannerDown.onPause(this);
				((NewsListAdapter.HeaderItemViewHolder) holder).bannerUp.onPause(this);
			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mRecycler != null) {
			RecyclerView.ViewHolder holder = mRecycler.findViewHolderForAdapterPosition(0);
			if (holder != null && holder instanceof NewsListAdapter.HeaderItemViewHolder) {
				((NewsListAdapter.HeaderItemViewHolder) holder).bannerDown.onDestroy(this);
				((NewsListAdapter.HeaderItemViewHolder) holder).bannerUp.onDestroy(this);
			}

		}
	}

	@Subscribe
	public void newLike(FavoriteContentsWrapper likes) {
		adapter.notifyDataSetChanged();
	}
}
