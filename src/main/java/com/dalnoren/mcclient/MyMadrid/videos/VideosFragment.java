/*
 * Shows a paged, infinitely scrolling grid of video contents of one content type, fetched from
 * DigitalPlatformClient. loadData requests the first page, and the scroll listener calls
 * loadVideos for later pages. onResponse appends the visible items into the videos list, which the
 * adapter shares, then advances currentPage and stores the response so the next loadVideos call
 * can check whether more results exist. The adapter reports share taps back through the two
 * onCompactContentShareRequested overloads. The lifecycle methods forward resume, pause and
 * destroy to the header's two banners and handle the bus registration that lets like changes
 * redraw the grid.
 */
package com.dalnoren.mcclient.MyMadrid.videos;

import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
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

public class VideosFragment extends RealMadridFragment
		implements ServiceResponseListener<PagedCompactContent>,
		SocialShareI.CompactContentShareRequestListener {

	/**
	 * Argument key holding the content type to list; when it is absent or maps to null, onCreate
	 * falls back to a type derived from the sport setting.
	 */
	public static final String EXTRA_CONTENT_TYPE = "ContentType";

	ErrorView error;
	HeaderAutoFitRecyclerView grid;
	View loading;
	/**
	 * This same list instance is handed to the adapter, so items appended in updateContents appear
	 * after notifyDataSetChanged; assigning a new list here would leave the adapter showing the
	 * old one.
	 */
	List<CompactContent> videos = new ArrayList<>();

	VideosGridAdapter gridAdapter = null;

	String contentType = "FootBallVideos";


	/**
	 * Last page received; loadVideos reads its hasMoreResults flag, so it must be set by an
	 * onResponse before the first scroll-triggered load.
	 */
	PagedCompactContent currentPagedResult;
	/**
	 * One-based page number sent with the next request; it starts at 1 and onResponse adds 1 after
	 * each successful page, so after the first response the next request asks for page 2.
	 */
	int currentPage = 1;

	private RealMadridContentShareHandler contentShareHandler;
	private NewShareDialog newShareDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// The null default makes a missing key and an explicit null both reach the fallback
			// below.
			contentType = getArguments().getString(EXTRA_CONTENT_TYPE,null);
			if (contentType==null){
				contentType = "FootBallVideos";
				int mode = SettingsHandler.getSportType(getContext());
				// sport type 2 is basketball
				if(mode== 2){
					contentType="BasketVideos";
				}
			}
		} else {
			// Without arguments the same fallback applies: "FootBallVideos", or "BasketVideos"
			// when the sport type is 2.
			contentType = "FootBallVideos";
			int mode = SettingsHandler.getSportType(getContext());
			if(mode== 2){
				contentType="BasketVideos";
			}
		}
	}

	@Override
	protected int getLayout() {
		return  R.layout.activity_multiple_videos;
	}

	@Override
	protected void initViews(View root,Bundle savedInstance) {
		loading = root.findViewById(R.id.loading_more);
		error = (ErrorView) root.findViewById(R.id.error);

		grid = (HeaderAutoFitRecyclerView) root.findViewById(R.id.recycler_view);
		gridAdapter = new VideosGridAdapter(getContext(), videos, this);
		gridAdapter
				.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {
					@Override
					public void onItemClicked(View v, int position) {
						// The click position indexes videos directly, since the adapter counts the
						// same list, with position 0 being the header item.
						BITracker.setTriggeredBy("PlayVideo");
						Bundle b = new Bundle();
						// The whole CompactContent object goes into the bundle under the
						// "VideoUrl" key, not just a URL string.
						b.putSerializable("VideoUrl", videos.get(position));
						b.putString("videoFromView", BITracker.getNavigationTagForClass(VideosFragment.class.getSimpleName()));
						NavigationHandler.navigateTo(VideosFragment.this.getContext(), "PLAYER_VIDEO", b);
					}
				});
		grid.setAdapter(gridAdapter);

		grid.setListener(this);
		// The page and count values passed to onLoadMore are ignored; paging follows the
		// fragment's own currentPage.
		grid.addOnScrollListener(new InfiniteRecyclerViewListener(
				(GridLayoutManager) grid.getLayoutManager()) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				loadVideos();
			}
		});
	}


	@Override
	protected void loadData(){
		// First request; it uses currentPage, which is still 1 on a fresh fragment.
		addRequestId(DigitalPlatformClient
				.getInstance()
				.getContentsHandler()
				.getContentItemsByType(getContext(), contentType,
						LanguageUtils.getLanguage(getContext()),
						currentPage, this, false));
	}

	private void loadVideos() {
		// Stops requesting once the last response reports no more results; the loading indicator
		// is shown only when a request is made.
		if (currentPagedResult.getHasMoreResults()) {
			loading.setVisibility(View.VISIBLE);
			addRequestId(DigitalPlatformClient
					.getInstance()
					.getContentsHandler()
					.getContentItemsByType(getContext(), contentType,
							LanguageUtils.getLanguage(getContext()),
							currentPage, this, false));
		}
	}

	@Override
	public void onResponse(PagedCompactContent response) {
		// The order matters: items are appended and the adapter notified, then the page counter
		// advances, and only then is the response stored for the next hasMoreResults check.
		error.setVisibility(View.GONE);
		updateContents(response.getResults());
		gridAdapter.notifyDataSetChanged();
		currentPage++;
		currentPagedResult = response;
		loading.setVisibility(View.GONE);
	}


	@Override
	public void onError(DigitalPlatformClientException e) {
		// currentPage is left unchanged, so a later load asks for the same page again.
		loading.setVisibility(View.GONE);
		error.setMessageById("ErrorGeneric");
		error.setVisibility(View.VISIBLE);
	}


	public void updateContents(List<CompactContent> result) {
		// A null or empty result adds nothing. An item whose visibility is null counts as visible;
		// for example, flags [true, false, null] add the first and third items.
		if (result != null && result.size() > 0) {

			for (CompactContent c : result) {
				if (c.isVisible() == null || c.isVisible()) {
					videos.add(c);
				}
			}
		}
	}


	@Override
	public String getViewTitle() {
		return Utils.getResource(getContext(), "Videos");
	}

	@Override
	public String getParameters() {
		// The content type is used as this view's parameter string.
		return contentType;
	}

	/**
	 * Shares the content directly on the given social network
	 *
	 * @param cc
	 * @param socialNetwork
	 */
	@Override
	public void onCompactContentShareRequested(final CompactContent cc,
											   int socialNetwork) {
		// A new share handler is built for each request and kept in a field. On success, codes 0
		// and 1 show a result dialog and are tracked, code 7 is only tracked, and any other code
		// does nothing; failures are ignored.
		this.contentShareHandler = new RealMadridContentShareHandler(
				this.getContext(), cc,
				new RealMadridShareHandler.RealMadridShareContentHandlerListener() {

					@Override
					public void onShareResult(boolean isSuccess,
											  int shareNetwork, SocialException error) {
						if (isSuccess) {
							SocialShareResultDialog snr=null;
							switch (shareNetwork){
								case 0:
									snr = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"), 0);
									BITracker.trackBusinessNavigationAtOnce("ShareFacebook", "Videos", null, null, cc.getIdContent(), null, null, null, null, null);
									break;
								case 1:
									BITracker.trackBusinessNavigationAtOnce("ShareTwiter", "Videos", null, null, cc.getIdContent(), null, null, null, null, null);
									snr = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"), 1);
									break;
								// Code 7 leaves snr null, so no result dialog appears.
								case 7:
									BITracker.trackBusinessNavigationAtOnce("ShareWhatsapp", "Videos", null, null, cc.getIdContent(), null, null, null, null, null);
									break;
							}
							if (snr!=null) {
								RealMadridDialogContainerView.showDialog(getContext(),
										snr);
							}
						}
					}
				});
		this.contentShareHandler.share(socialNetwork);
	}

	/**
	 * Shows the share dialog for the given content
	 *
	 * @param cc
	 */
	@Override
	public void onCompactContentShareRequested(final CompactContent cc) {
		// The title is passed through Html.fromHtml so the share text carries no markup; the
		// dialog receives the link id and content id.
		newShareDialog = NewShareDialog.getInstance(Html.fromHtml(cc.getTitle()).toString(),
				cc.getLinkId(), cc.getIdContent());
		// An image is attached only when both the asset and its URL are present.
		if (cc.getAsset() != null && cc.getAsset().getAssetUrl() != null) {
			newShareDialog.setNewImageUri(Uri.parse(cc.getAsset()
					.getAssetUrl()));
		}
		newShareDialog.setListener(new SocialShareDialog.SocialShareDialogListener() {
			@Override
			public void onContentShared(int network) {
				newShareDialog.dismiss();
				// Codes 6, 7 and 8 dismiss the dialog without a success dialog.
				if (network!=6 && network!=7 && network!=8) {
					SocialShareResultDialog snr = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"), network);
					RealMadridDialogContainerView.showDialog(getContext(),
							snr);
				}

				// Any code not matched below is tracked as "ShareEmail". The suffix is added
				// unless isCancelled is set: code 1 yields "ShareTwiter_Videos", while code 7
				// yields plain "ShareWhatsapp".
				boolean isCancelled = false;
				String tracker = "ShareEmail";
				if (network==2){
					tracker = "ShareGoodle+";
				} else if (network==0){
					tracker = "ShareFacebook";
				} else if (network==1){
					tracker = "ShareTwiter";
				} else if (network==7){
					tracker = "ShareWhatsapp";
					isCancelled = true;
				} else if (network==8){
					tracker = "ShareNative";
					isCancelled = true;
				}
				BITracker.trackBusinessNavigationAtOnce(tracker + (isCancelled ? "" : "_" + "Videos"), "Videos", null, null, cc.getIdContent(), null, null, null, null, null);
			}
		});
		DialogFragmentStateHandler.getInstance().showDialog(getContext(),newShareDialog);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering here lets newLike receive favourite changes while the fragment is resumed.
		BusProvider.register(this);
		if (gridAdapter != null) {
			// The lookup returns a holder only when position 0 is currently laid out; if the
			// header is not bound, its banners are not resumed.
			RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(0);
			if (holder != null
					&& holder instanceof VideosGridAdapter.VideosHeaderVH) {
				((VideosGridAdapter.VideosHeaderVH) holder).bannerDown
						.onResume(this);
				((VideosGridAdapter.VideosHeaderVH) holder).bannerUp
						.onResume(this);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregisters from the bus, matching the registration in onResume.
		BusProvider.unregister(this);
		if (gridAdapter != null) {
			RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(0);
			if (holder != null
					&& holder instanceof VideosGridAdapter.VideosHeaderVH) {
				((VideosGridAdapter.VideosHeaderVH) holder).bannerDown.onPause(this);
				((VideosGridAdapter.VideosHeaderVH) holder).bannerUp.onPause(this);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (gridAdapter != null) {
			// Same header lookup as onResume; the banners are destroyed only if the header is
			// still bound.
			RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(0);
			if (holder != null
					&& holder instanceof VideosGridAdapter.VideosHeaderVH) {
				((VideosGridAdapter.VideosHeaderVH) holder).bannerDown
						.onDestroy(this);
				((VideosGridAdapter.VideosHeaderVH) holder).bannerUp
						.onDestroy(this);
			}
		}
	}

	@Subscribe
	public void newLike(FavoriteContentsWrapper wrapper) {
		// A full rebind makes every heart and count re-read FavoritesHandler.
		gridAdapter.notifyDataSetChanged();
	}

}
