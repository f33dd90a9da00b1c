/*
 * Shows the detail screen of a video subscription pack. The pack's videos fill a grid whose
 * position 0 is a pack header. Once the pack is loaded, updateView builds the paging helper and
 * the adapter, then starts two independent requests: an ownership check and the first page of
 * videos. An unowned pack with a local price shows the price bar and buy button, and taps ask for
 * confirmation first. An owned or just-bought pack opens the player on tap. The fragment and the
 * adapter share the relatedSubscriptions list, so appended videos appear after range-insert
 * notifications.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.coins.NotEnoughCoinsDialog;
import com.dalnoren.mcclient.MyMadrid.finder.FinderVideoClickListenerImpl;
import com.dalnoren.mcclient.MyMadrid.finder.FinderVideosAdapter;
import com.dalnoren.mcclient.MyMadrid.finder.VideoInformationHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.subscriptions.SubscriptionsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.FanUpdateListener;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.AspectRatioImageView;
import com.dalnoren.mcclient.MyMadrid.views.DeepLinkingView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.HeaderAutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.dalnoren.mcclient.MyMadrid.views.SimpleRatingBar;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.model.videos.PagedVideos;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the not-enough-coins listener because this fragment passes itself to that dialog when
 * a purchase fails for lack of coins.
 */
public class VirtualStorePackDetailFragment extends DeepLinkingView<SubscriptionConfigurationBasicInfo> implements NotEnoughCoinsDialog.ViewListener {

	/**
	 * Extra key returned by getEntityExtraKey; the id itself travels under "IdSubscription" from
	 * getEntityIdExtraKey.
	 */
	public static final String SUBSCRIPTION = "subscription";
	Button btPackDetailGetIt;
	TextView tvPackDetailPrice;
	TextView tvPackDetailPriceLbl;
	HeaderAutoFitRecyclerView mHeaderGridView;
    private ErrorView errorView;
	/**
	 * Id of the page request in flight, kept so a newer page request can cancel it first.
	 */
	private String mRelatedSubscriptionsTaskId;

	private View packDetailHeader;
	private View loading;

	/**
	 * Becomes true only when the ownership check answers false. Until then enableBuy does nothing,
	 * even though each page response also calls it.
	 */
	private boolean subscriptionCanBeBought = false;

	private PagedVideoPackDetailHelper videoPackDetailHelper;
	/**
	 * Held by reference by the adapter; video i here is shown at adapter position i + 1 because
	 * the header takes position 0.
	 */
	ArrayList<Video> relatedSubscriptions = new ArrayList<>();
	RelatedSubscriptionsAdapter relatedAdapter;
	/**
	 * Passed into the video click handler so it reports "Video_PackDetail" as the originating
	 * view.
	 */
	BISimpleNavigationListener listener = new BISimpleNavigationListener() {
		@Override
		public String getFromView() {
			return "Video_PackDetail";
		}
	};

	private void setPriceHeaderBarVisibility(int visible){
		packDetailHeader.setVisibility(visible);
	}

	@Override
	protected int overrideBackgroundResource() {
		return R.drawable.bg_social;
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_virtual_store_pack_detail;
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		tvPackDetailPriceLbl = view.findViewById(R.id.pack_detail_price_lbl);
		tvPackDetailPrice = view.findViewById(R.id.pack_detail_price);
		btPackDetailGetIt = view.findViewById(R.id.pack_detail_getit);
		mHeaderGridView = view.findViewById(R.id.pack_detail_related);
		packDetailHeader = view.findViewById(R.id.pack_detail_header);
		loading = view.findViewById(R.id.loading);
        errorView = view.findViewById(R.id.error);

		mHeaderGridView.setListener(this);
		
		// Casts the layout manager to GridLayoutManager, so the layout must give this view a grid
		// manager. onLoadMore ignores page and totalItemsCount because the next offset comes from
		// the helper's video count.
		mHeaderGridView.addOnScrollListener(new InfiniteRecyclerViewListener((GridLayoutManager) mHeaderGridView.getLayoutManager()) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				loadRelatedSubscriptions();
			}
		});

		// Kept hidden until enableBuy confirms the pack is unowned and priced.
		packDetailHeader.setVisibility(View.GONE);
	}

	@Override
	protected void updateView() {
		btPackDetailGetIt.setText(Utils.getResource(getContext(), "GetIt"));
		tvPackDetailPriceLbl.setText(Utils.getResource(getContext(), "Price"));
		// Shows the locale price with no decimal places.
		tvPackDetailPrice.setText(Utils.stringFormat(Locale.getDefault(), "%.0f", Utils.getLocalePrice(getContext(), mEntity.getPrice())));
		// A new helper on every updateView, so paging restarts from offset zero for the current
		// entity.
		videoPackDetailHelper = new PagedVideoPackDetailHelper(mEntity);

		// The entity doubles as the header data and the shared list supplies the rows; no click
		// listener is set until the ownership check or a purchase chooses one.
		relatedAdapter = new RelatedSubscriptionsAdapter(getContext(), (mEntity), relatedSubscriptions, new FinderVideoClickListenerImpl(getContext(),listener));
		mHeaderGridView.setAdapter(relatedAdapter);

		// Both calls are asynchronous and may answer in either order; enableBuy runs from both
		// paths, so the buy bar appears whichever answer arrives last.
		checkIfFanHasSubscription();

		loadRelatedSubscriptions();
	}

	@Override
	protected void showError() {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void getEntityById() {
		// Fetches the pack by id; a null response leaves the screen unchanged, while an error
		// hides the spinner and shows the error view.
		DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionConfigurationBasicInfo(getContext(),
				mEntityId, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<SubscriptionConfigurationBasicInfo>() {
					@Override
					public void onResponse(SubscriptionConfigurationBasicInfo response) {
						if (response != null) {
							mEntity = response;
							updateView();
						}
					}
					@Override
					public void onError(DigitalPlatformClientException exception) {
						showError();
					}
				});
	}

	@Override
	protected String getEntityIdForValidEntity() {
		// Null while no entity is loaded.
		return mEntity != null ? mEntity.getIdSubscription() : null;
	}

	@Override
	protected String getEntityExtraKey() {
		return SUBSCRIPTION;
	}

	@Override
	protected String getEntityIdExtraKey() {
		return "IdSubscription";
	}

	/**
	 * A false answer takes the buy path, and a true answer unlocks the videos and hides the price
	 * bar. On error the button goes INVISIBLE, which keeps its layout space.
	 */
	private void checkIfFanHasSubscription() {
		SubscriptionsHandler.getInstance().checkFanSubscription(getContext(), mEntity.getIdSubscription(), new ServiceResponseListener<Boolean>() {
			@Override
			public void onResponse(Boolean response) {
				if (!response) {
					subscriptionCanBeBought = true;
					enableBuy();
				}
				else {
					enableVideos();
					packDetailHeader.setVisibility(View.GONE);
				}
			}
			@Override
			public void onError(DigitalPlatformClientException exception) {
				btPackDetailGetIt.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	/**
	 * Switches the adapter to its purchased state, which turns lock icons into play icons. It also
	 * replaces any buy listener with play actions.
	 */
	private void enableVideos() {
		relatedAdapter.notifySubscriptionPurchased();
		relatedAdapter.setListener(new RelatedSubscriptionsAdapter.RelatedSubscriptionsClickListener() {
			@Override
			public void onHeaderClicked() {
                // The multi-video player is opened only once at least one video has loaded; it
                // receives list type 1, the subscription id and the whole pack.
                if (!relatedSubscriptions.isEmpty()){
                    Bundle b = new Bundle();
                    BITracker.setTriggeredBy("PlayVideo");
                    b.putInt("list_type",1);
                    b.putString("list_id",mEntity.getIdSubscription());
                    b.putSerializable("pack_helper",(Serializable) mEntity);
                    NavigationHandler.navigateTo(getContext(), "LOADER_VIDEO_PLAYER_MULTIPLE",b);
                }
			}

			@Override
			public void onSubscriptionClicked(Video video) {
				BITracker.setTriggeredBy("PlayVideo");
				// Stamps the pack's subscription id on the video before handing it to the player.
				video.setSubscriptionId(mEntity.getIdSubscription());
				Bundle b = new Bundle();
				b.putSerializable("VideoUrl", video);
				NavigationHandler.navigateTo(getContext(), "PLAYER_VIDEO", b);
			}
		});
	}
	
	/**
	 * Needs both the ownership flag and a non-null locale price; a pack with no price for this
	 * locale never shows the buy bar. Repeated calls from page loads just reinstall the same
	 * listeners.
	 */
	private void enableBuy() {
		if (subscriptionCanBeBought && Utils.getLocalePrice(getContext(), mEntity.getPrice()) != null) {
			setPriceHeaderBarVisibility(View.VISIBLE);
			btPackDetailGetIt.setOnClickListener(buySubscriptionClickListener);
			relatedAdapter.setListener(new RelatedSubscriptionsAdapter.RelatedSubscriptionsClickListener() {
				@Override
				public void onHeaderClicked() {
					showBuyConfirmationDialog();
				}
	
				@Override
				public void onSubscriptionClicked(Video video) {
					showBuyConfirmationDialog();
				}
			});
		}
	}
	
	/**
	 * OK calls performClick on the buy button, so header and video taps reuse the single purchase
	 * path in buySubscriptionClickListener.
	 */
	private void showBuyConfirmationDialog() {
		Utils.showDialog(getContext(), Utils.getResource(getContext(), "PurchaseConfirmation"), Utils.getResource(getContext(), "OK"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				btPackDetailGetIt.performClick();
			}
		}, Utils.getResource(getContext(), "Cancel"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, false);
	}
	
	/**
	 * Disables the button before the request so a second tap cannot start another purchase while
	 * one is in flight.
	 */
	private View.OnClickListener buySubscriptionClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			loading.setVisibility(View.VISIBLE);
			btPackDetailGetIt.setEnabled(false);
			SubscriptionsHandler.getInstance().buySubscription(getContext(), mEntity.getIdSubscription(), new ServiceResponseListener<Boolean>() {
				@Override
				public void onResponse(Boolean response) {
					loading.setVisibility(View.GONE);
					// The price is re-read and truncated to whole coins for the local balance:
					// 150.0 records -150, and 9.9 would record -9.
					Double price = Utils.getLocalePrice(getContext(), mEntity.getPrice());
					GamificationStatusHandler.getInstance().addCoinsTransaction(-price.intValue());
					RealMadridDialogContainerView.showDialog(getContext(), PackDetailPurchasedDialog.newInstance(mEntity));
					// After success the price bar is hidden and videos are unlocked. Host
					// activities that listen for fan updates are told to refresh.
					setPriceHeaderBarVisibility(View.GONE);
					enableVideos();
					if (getContext() instanceof FanUpdateListener) {
						((FanUpdateListener) getContext()).onFanUpdated();
					}

					BITracker.trackBusinessNavigationAtOnce("VideoPackGetIt", "Video_PackDetail", null, null, mEntityId, null, null, null, null, null);
				}
				@Override
				public void onError(DigitalPlatformClientException exception) {
					loading.setVisibility(View.GONE);
                    // Handle specific error codes for virtual store purchase
					if(exception.getCode() == 412 && exception.getExtendedCause() != null){
                        switch (exception.getExtendedCause().getType()){
                            case 0:
                                Utils.showInfoDialog(getContext(), null, Utils.getResource(getContext(), "NotEnoughYears"));
                                break;

                            case 1:
                                Utils.showInfoDialog(getContext(), null, Utils.getResource(getContext(), "NotAgedSpecify"));
                                break;

                            case 2:
                                // The coins dialog receives the subscription id, or an empty id
                                // when the entity is null.
                                RealMadridDialogContainerView.showDialog(getContext(), NotEnoughCoinsDialog.newInstance(VirtualStorePackDetailFragment.this, mEntity != null ? mEntity.getIdSubscription() : "", NotEnoughCoinsDialog.TYPE_VDIEO));
                                break;

                            case 3:
                                Utils.showInfoDialog(getContext(), null, Utils.getResource(getContext(), "NotenabledItem"));
                                break;

                            default:
                                Utils.showInfoDialog(getContext(), null, Utils.getResource(getContext(), "PurchaseErrorGeneric"));
                                break;
                        }
                        
                        // Every failure branch re-enables the button so the fan can retry.
                        btPackDetailGetIt.setEnabled(true);
					}
					else{
						btPackDetailGetIt.setEnabled(true);
						Utils.showInfoDialog(getContext(), null, Utils.getResource(getContext(), "PurchaseErrorGeneric"));
					}

					
				}
			});
		}
	};
	
	/**
	 * Cancels any earlier page request, then asks for up to 10 videos starting at the count the
	 * helper already holds. No request is made once that count reaches the total.
	 */
	private void loadRelatedSubscriptions() {
		if (mRelatedSubscriptionsTaskId != null) {
			ServiceHandler.cancelTask(mRelatedSubscriptionsTaskId);
		}
		// Example: total 25 with 20 held requests offset 20 and gets 5 back. After that, held
		// equals total and further scroll callbacks request nothing.
		if (videoPackDetailHelper.getPagedVideos() == null || (videoPackDetailHelper.getPagedVideos().getTotalCount().intValue() > videoPackDetailHelper.getVideos().size())) {
			loading.setVisibility(View.VISIBLE);
			mRelatedSubscriptionsTaskId = DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getSubscriptionVideos(getContext(),
					videoPackDetailHelper.getCurrentSubscription(), 10,
					videoPackDetailHelper.getVideos().size(), new ServiceResponseListener<PagedVideos>() {

						@Override
						public void onResponse(PagedVideos videos) {
							loading.setVisibility(View.GONE);
							if (videos != null) {
								relatedSubscriptions.addAll(videos.getItems());
								// The first new row sits one past the old list size because of the
								// header. With 10 videos held and 10 more added, the size becomes
								// 20 and the inserted range starts at 20 - 10 + 1 = 11, covering
								// positions 11 to 20.
								relatedAdapter.notifyItemRangeInserted(relatedSubscriptions.size()-(videos.getItems().size())+1, videos.getItems().size());
								enableBuy();
								// The helper is updated last, so the next call's offset and total
								// check see this page.
								videoPackDetailHelper.setPagedVideos(videos);
							}
						}

						@Override
						public void onError(DigitalPlatformClientException exception) {
							loading.setVisibility(View.GONE);
						}
					});
		}
	}

	//region BI

	@Override
	public String getViewTitle() {
		// Screen title for tracking and display, from the "PackDetailUpper" resource; section and
		// subsection are reported as null.
		return Utils.getResource(getContext(), "PackDetailUpper");
	}

	@Override
	public String getViewName() {
		// Tracking tag derived from the simple class name.
		return BITracker.getNavigationTagForClass(getClass().getSimpleName());
	}

	@Override
	public String getSection() {
		return null;
	}

	@Override
	public String getSubsection() {
		return null;
	}

	// endregion

	static class RelatedSubscriptionsAdapter extends RecyclerView.Adapter {

		/**
		 * Position 0 always shows the header, and position n shows video n - 1.
		 */
		private static final int ITEM_TYPE_HEADER = 0;
		private static final int ITEM_TYPE_SUBSCRIPTION = 1;

		private Context context;
		private SubscriptionConfigurationBasicInfo headerInfo;
		private List<Video> mSubscriptionVideos;
		private RelatedSubscriptionsClickListener listener;
		private LayoutInflater inflater;
		/**
		 * Read once in the constructor; it picks the mirrored header layout.
		 */
		private boolean isRTL = false;
		private boolean mIsSubscriptionPurchased = false;
		/**
		 * Adapter position of the row whose add button is waiting on a purchase check, or -1 when
		 * none is. Only one row is tracked at a time.
		 */
		private int indexFetchingVideoPurchased = -1;
		private final FinderVideosAdapter.FinderVideoClickListener videoActionsListener;

		public RelatedSubscriptionsAdapter(Context context, SubscriptionConfigurationBasicInfo header, List<Video> subscriptionVideos,
                                           FinderVideosAdapter.FinderVideoClickListener finderVideoClickListener) {
            this.mSubscriptionVideos = subscriptionVideos;
			this.context = context;
			this.videoActionsListener = finderVideoClickListener;
			this.headerInfo = header;
			this.isRTL = Utils.isCurrentLanguageRTL(context);
			inflater = LayoutInflater.from(context);
		}

		public interface RelatedSubscriptionsClickListener {
			void onSubscriptionClicked(Video video);
			void onHeaderClicked();
		}

		public void setListener(RelatedSubscriptionsClickListener listener) {
			this.listener = listener;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder holder;
			// Any view type other than the header falls through to the related-video holder.
			switch (viewType) {
				case ITEM_TYPE_HEADER : {
					holder = new HeaderViewHolder(inflater.inflate(isRTL? R.layout.header_virtual_store_pack_detail_rtl : R.layout.header_virtual_store_pack_detail, parent, false));
				} break;
				case ITEM_TYPE_SUBSCRIPTION :
				default: {
					holder = new RelatedSubsHolder(inflater.inflate(R.layout.pack_detail_related, parent, false));
				} break;
			}
			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			switch (getItemViewType(position)) {
				case ITEM_TYPE_HEADER : {
					// The header row is left unbound when there is no header data.
					if (holder instanceof HeaderViewHolder && headerInfo != null) {
						fillHeader((HeaderViewHolder) holder, headerInfo);
					}
				} break;
				case ITEM_TYPE_SUBSCRIPTION : {
					if (holder instanceof RelatedSubsHolder)
							fillSubscription(mSubscriptionVideos.get(position-1), (RelatedSubsHolder) holder);
				} break;
				default : {

				} break;
			}
		}

		class HeaderViewHolder extends RecyclerView.ViewHolder {

			TextView tvPackDetailSize;
			TextView tvPackDetailSizeLbl;
			ImageView ivPackMainLock;
			AspectRatioImageView ivPackMain;
			TextView tvPackMainTitle ;
			TextView tvPackMainDescription ;
			HeartView hvlike;
			TextView tvLike;

			public HeaderViewHolder(View itemView) {
				super(itemView);
				tvPackDetailSize = itemView.findViewById(R.id.pack_detail_size);
				tvPackDetailSizeLbl = itemView.findViewById(R.id.pack_detail_size_lbl);
				ivPackMainLock = itemView.findViewById(R.id.pd_main_lock);
			    ivPackMain = itemView.findViewById(R.id.pd_main_image);
				tvPackMainTitle = itemView.findViewById(R.id.pd_main_title);
				tvPackMainDescription = itemView.findViewById(R.id.pd_main_description);
				hvlike = itemView.findViewById(R.id.hv_like);
				tvLike = itemView.findViewById(R.id.tv_likes);

			}

		}

		class RelatedSubsHolder extends RecyclerView.ViewHolder {
			View loading;
			ImageView ivImage;
			ImageView ivLock;
			TextView tvTitle;
			SimpleRatingBar videoRating;
			View videoAdd;

			public RelatedSubsHolder(View itemView) {
				super(itemView);
				loading = itemView.findViewById(R.id.loading);
				ivImage = itemView.findViewById(R.id.pd_related_image);
				ivLock = itemView.findViewById(R.id.pd_related_lock);
				tvTitle = itemView.findViewById(R.id.pd_related_title);
				videoRating = itemView.findViewById(R.id.video_rating);
				videoAdd = itemView.findViewById(R.id.video_add);
			}

		}

		private void fillHeader(final HeaderViewHolder h, final SubscriptionConfigurationBasicInfo headerInfo) {
			// A missing associated-video count shows as 0. Only counts above 1 use the plural
			// label, so 0 and 1 both read "Video".
			int numberOfRelatedVideos  = 0;
			if(headerInfo.getVideosAssociated() != null){
			   numberOfRelatedVideos = headerInfo.getVideosAssociated();
			}
			h.tvLike.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(headerInfo)));
			h.tvPackDetailSize.setText(String.valueOf(numberOfRelatedVideos));
			if(numberOfRelatedVideos > 1) {
				h.tvPackDetailSizeLbl.setText(Utils.getResource(context, "Videos"));
			}
			else {
				h.tvPackDetailSizeLbl.setText(Utils.getResource(context, "Video"));
			}

			// The purchased flag swaps the lock for a play icon and shows the like controls;
			// INVISIBLE keeps their space so the layout does not shift.
			h.ivPackMainLock.setImageResource(mIsSubscriptionPurchased? R.drawable.player_video_play_icon : R.drawable.lock_icon);
			h.hvlike.setVisibility(mIsSubscriptionPurchased? View.VISIBLE: View.INVISIBLE);
			h.tvLike.setVisibility(mIsSubscriptionPurchased? View.VISIBLE: View.INVISIBLE);
			h.hvlike.setStatus(FavoritesHandler.getInstance().isFavorite(headerInfo.getIdSubscription()));
			h.hvlike.setClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The like count is re-read after every favorite callback, whatever the
					// exception argument holds. The tracked event is named by the returned fav
					// state.
					FavoritesHandler.getInstance().updateFavoriteSubscription(context, headerInfo, new FavoritesHandler.FavoriteListener() {
						@Override
						public void onFav(boolean fav, DigitalPlatformClientException exception) {
							h.tvLike.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(headerInfo)));
							BITracker.trackBusinessNavigationAtOnce(fav ? "AddSubscriptionFavorite" : "DeleteSubscriptionFavorite", "Video_PackDetail", null, null, headerInfo.getIdSubscription(), null, null, null, null, null);
						}
					});
				}
			});


			h.tvPackMainTitle.setText(Utils.getLocaleDescription(context, headerInfo.getTitle()));
			h.tvPackMainDescription.setText(Utils.getLocaleDescription(context, headerInfo.getDescription()));
			String packImageUrl = Utils.getLocaleDescription(context, headerInfo.getImage());
			int mainImageHeight = SizeUtils.getDefaultImageHeight(context, SizeUtils.getScreenWidth(context));
			// thirdOfScreen uses integer division; the ratio does not. A 1080x1920 screen gives
			// thirdOfScreen 640 and a ratio of 1080 / 640 = 1.6875.
			int thirdOfScreen = SizeUtils.getScreenHeigth(context)/3;
			// When the default height would exceed a third of the screen, the ratio is widened so
			// the image is at most a third of the screen tall. Otherwise the view keeps its own
			// ratio.
			if(mainImageHeight > thirdOfScreen){
				h.ivPackMain.setCustomRatio((float) SizeUtils.getScreenWidth(context)/thirdOfScreen);
			}
			ImagesHandler.INSTANCE.loadImage(context, packImageUrl, h.ivPackMain);

			// Forwards to whichever listener the fragment installed last, so the same tap means
			// buy before purchase and play after it.
			h.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onHeaderClicked();
					}
				}
			});
		}

		public void fillSubscription(final Video subscriptionVideo, final RelatedSubsHolder h) {
			h.tvTitle.setText(subscriptionVideo.getTitle());
			// Uses the video thumbnail when present and non-empty, and otherwise the pack image.
			// When both are empty no image is loaded and the recycled view keeps what it showed
			// before.
			if((subscriptionVideo.getThumbnailUrl() != null && !subscriptionVideo.getThumbnailUrl().isEmpty()) || !getHeaderInfoImageUrl().isEmpty()) {
				String s = subscriptionVideo.getThumbnailUrl() != null ?
						!subscriptionVideo.getThumbnailUrl().isEmpty() ?
								subscriptionVideo.getThumbnailUrl() :
								getHeaderInfoImageUrl() :
						getHeaderInfoImageUrl();
				ImagesHandler.INSTANCE.loadImage(
						context,
						s,
						h.ivImage
				);
			}

			// Only the row being checked shows its spinner; rebinding compares against the
			// holder's current adapter position.
			h.loading.setVisibility(indexFetchingVideoPurchased == h.getAdapterPosition() ? View.VISIBLE : View.GONE);
			h.ivLock.setImageResource(mIsSubscriptionPurchased ? R.drawable.player_video_play_icon : R.drawable.lock_icon);

			h.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onSubscriptionClicked(subscriptionVideo);
					}
				}
			});

			h.videoAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A second tap on the row already being checked does nothing. Tapping a new
					// row moves the marker, and rebinding the old row hides its spinner.
					if (indexFetchingVideoPurchased != h.getAdapterPosition()) {
						// deselect last item (if there was one) and update to the new item selected
						int lastSelected = indexFetchingVideoPurchased >= 0 ? indexFetchingVideoPurchased : -1;
						indexFetchingVideoPurchased = h.getAdapterPosition();
						h.loading.setVisibility(View.VISIBLE);

						if (lastSelected >= 0) { // update lastSelected item (to deselect it)
							notifyItemChanged(lastSelected);
						}

						// Both outcomes clear the marker and rebind this row. Only a purchased
						// video with a listener present is added to the playlist, under the
						// subscription id from the check. Every other outcome shows the
						// must-be-purchased dialog, which needs the context to be a
						// FragmentActivity for the cast.
						VideoInformationHandler.isVideoPurchased(context, subscriptionVideo, new ServiceResponseListener<VideoInformationHandler.VideoInformation>() {
							@Override
							public void onResponse(VideoInformationHandler.VideoInformation videoInformation) {
								indexFetchingVideoPurchased = -1;
								notifyItemChanged(h.getAdapterPosition());
								if (videoInformation.isPurchased() && videoActionsListener != null) {
									videoActionsListener.onAddToPlaylist(subscriptionVideo.getId(), videoInformation.getSubscriptionId());
								} else {
									RealMadridDialogContainerView.showDialog((FragmentActivity) context, InfoDialog.newInstance(
											Utils.getResource(context, "VideoMustBePurchasedTitle"), Utils.getResource(context, "VideoMustBePurchasedMessage")));
								}
							}

							@Override
							public void onError(DigitalPlatformClientException exception) {
								indexFetchingVideoPurchased = -1;
								notifyItemChanged(h.getAdapterPosition());
								RealMadridDialogContainerView.showDialog((FragmentActivity) context, InfoDialog.newInstance(
										Utils.getResource(context, "VideoMustBePurchasedTitle"), Utils.getResource(context, "VideoMustBePurchasedMessage")));
							}
						});
					}
				}
			});
			// With no stars the rating is left untouched, so a recycled row keeps its previous
			// value.
			if (subscriptionVideo.getStars() != null) {
				h.videoRating.setRating(subscriptionVideo.getStars().floatValue());
			}
		}

		/**
		 * Rebinds every row, header included, so all lock icons switch at once.
		 */
		public void notifySubscriptionPurchased() {
			mIsSubscriptionPurchased = true;
			notifyDataSetChanged();
		}

		/**
		 * Returns an empty string when there is no header data, which the thumbnail check treats
		 * as no fallback.
		 */
		private String getHeaderInfoImageUrl() {
			String url = "";
			if (headerInfo != null) {
				url = Utils.getLocaleDescription(context, headerInfo.getImage());
			}
			return url;
		}

		@Override
		public int getItemViewType(int position) {
			return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_SUBSCRIPTION;
		}

		@Override
		public int getItemCount() {
			// One extra row for the header, so an empty video list still shows the header.
			return mSubscriptionVideos.size() + 1;
		}

	}


}
