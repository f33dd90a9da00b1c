/*
 * Shows the news related to one content item, or forwards straight to that item's detail when it
 * has none. loadData fetches the item by IdContent. onResponse then starts one getContentItem
 * request per related link, converts each returned Content into a CompactContent and appends it to
 * the list shared with the adapter. newsLoaded counts finished requests against newsShowing, and
 * showNews refreshes the list only once every request has finished, whether it succeeded or not.
 * Tapping a row opens NEWS_RELATED for that row's item.
 */
package com.dalnoren.mcclient.MyMadrid.news;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.social.NewShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.dalnoren.mcclient.MyMadrid.views.ObservableRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.Content;
import com.microsoft.mdp.sdk.model.contents.ContentLink;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class NewsRelatedFragment extends RealMadridFragment implements ServiceResponseListener<Content>,
		SocialShareI.CompactContentShareRequestListener {

	private NewsListAdapter adapter = null;
	private List<CompactContent> news = new ArrayList<CompactContent>();
	private View loading;
	private ErrorView error;

	/**
	 * Starts at -1 so that showNews cannot match newsLoaded before the number of related requests
	 * is known.
	 */
	int newsShowing = -1;
	int newsLoaded = 0;
	boolean newsDetailShowed = false;
	private String idContent;
	private NewShareDialog dialog;

	/**
	 * Puts the id in the fragment arguments, which onCreate reads back into idContent.
	 */
	public static NewsRelatedFragment getInstance(String idContent) {
		NewsRelatedFragment f = new NewsRelatedFragment();

		Bundle bundle = new Bundle();
		bundle.putString("IdContent", idContent);

		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {

			idContent = getArguments().getString("IdContent");
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_related_news;

	}

	@Override
	protected void initViews(View view, Bundle b) {

		ObservableRecyclerView mRecycler = (ObservableRecyclerView) view.findViewById(R.id.list_news);
		// Always built in related mode, matching the NEWS_RELATED navigation done on item click.
		adapter = new NewsListAdapter(getContext(), true, news, this);

		mRecycler.setAdapter(adapter);
		mRecycler.setListener(this);

		adapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {

			@Override
			public void onItemClicked(View v, int position) {
				CompactContent cc = news.get(position);

				BITracker.setTriggeredBy("News_Detail", null, null, cc.getIdContent(), null);

				Bundle b = new Bundle();
				b.putString("IdContent", cc.getIdContent());
				NavigationHandler.getInstance().navigateToView(getContext(), "NEWS_RELATED", b);

			}
		});

		loading = view.findViewById(R.id.loading);
		error = (ErrorView) view.findViewById(R.id.error);

	}

	@Override
	protected void loadData() {

		addRequestId(DigitalPlatformClient.getInstance().getContentsHandler().getContentItem(getContext(), idContent, this, false));

	}

	// Refreshes the list once every related news request has completed
	private void showNews() {
		// newsLoaded rises by one per finished request, so equality makes the refresh happen once
		// per batch.
		if (newsLoaded == newsShowing) {
			loading.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResponse(Content response) {

		if (response.getRelatedNews() != null && response.getRelatedNews().size() > 0) {

			// Both counters are set before the loop starts any request, so each callback compares
			// against the correct total.
			newsLoaded = 0;
			newsShowing = response.getRelatedNews().size();

			for (ContentLink relatedNews : response.getRelatedNews()) {

				// Each related link's URL is passed as the content id. Items are appended in the
				// order the responses arrive, not in link order.
				addRequestId(DigitalPlatformClient.getInstance().getContentsHandler()
						.getContentItem(getContext(), relatedNews.getUrl(), new ServiceResponseListener<Content>() {

							@Override
							public void onResponse(Content response) {

								CompactContent cc = new CompactContent();

								// A null response adds no row but still counts as finished. For
								// example, with 3 links where one fails, newsLoaded reaches 3 and
								// the list shows 2 items.
								if (response != null) {
									cc.setTitle(response.getTitle());
									cc.setDescription(response.getDescription());

									cc.setLastUpdateDate(response.getLastUpdateDate());
									cc.setPublishedDate(response.getPublishedDate());
									cc.setIdContent(response.getIdContent());
									cc.setLastUpdate(response.getLastUpdate());
									// Only the first asset is kept as the row image; an item with
									// no assets gets none.
									cc.setAsset(response.getAssets() != null && response.getAssets().size() > 0 ? response.getAssets().get(0) : null);
									cc.setType(response.getType());
									cc.setLinkId(response.getLinkId());
									news.add(cc);

								}
								newsLoaded++;
								showNews();
							}

							@Override
							public void onError(DigitalPlatformClientException e) {
								// Failures count too; otherwise newsLoaded would never reach
								// newsShowing and the spinner would stay visible.
								newsLoaded++;
								showNews();
							}
						}, false));
			}

		} else {
			// No related news: open the news detail directly
			loading.setVisibility(View.GONE);
			newsDetailShowed = true;
			BITracker.setTriggeredBy("News_Detail");
			Bundle b = new Bundle();
			// The detail view receives this screen's own id, not one of the related ids.
			b.putString("IdContent", idContent);
			NavigationHandler.getInstance().navigateToView(getContext(), "NEWS_DETAIL", b);
			finish();

		}
	}

	@Override
	public void onError(DigitalPlatformClientException e) {
		// Only a failure of the first request lands here; failures of related items are handled in
		// their own listener.
		loading.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCompactContentShareRequested(CompactContent cc, int socialNetwork) {

	}

	@Override
	public void onCompactContentShareRequested(final CompactContent cc) {
		showShareDialog(cc);

	}

	private void showShareDialog(final CompactContent cc) {

		// The title goes through Html.fromHtml, so markup is stripped from the share text.
		dialog = NewShareDialog.getInstance(Html.fromHtml(cc.getTitle()).toString(), cc.getLinkId(), cc.getIdContent());

		if (cc.getAsset() != null && cc.getAsset().getAssetUrl() != null)
			dialog.setNewImageUri(Uri.parse(cc.getAsset().getAssetUrl()));

		dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {

			@Override
			public void onContentShared(int identity) {
				dialog.dismiss();
				// Identities 6, 7 and 8 get no confirmation, as on the list screen, and this
				// screen records no BI or analytics event for shares.
				if (identity != 6 && identity != 7 && identity != 8) {
					SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"),
							identity);
					RealMadridDialogContainerView.showDialog(getContext(), confirmation);
				}
			}
		});

		DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);

	}

	@Override
	public String getViewTitle() {
		return Utils.getResource(getContext(), "News");
	}

}
