/*
 * Shows a two-column grid of gamification status tiles built from menu entries, and fills each
 * tile's subtitle from the fan's gamification status or ranking. update() empties the grid, shows
 * the loading view and asks for menu items. onResponse keeps only visible entries at level 89 and,
 * if any remain, fetches the status; both success and failure set statusLoaded and call
 * updateView. updateView sorts the tiles by order, rebinds, sizes the list to fit every row and
 * wires the share button. The adapter holds the same list object as items, so clearing or sorting
 * items changes what the grid shows.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent;
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickOriginConstants;
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickListener;
import com.dalnoren.mcclient.MyMadrid.social.ImageShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MenuItemsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.dalnoren.mcclient.MyMadrid.views.RtlGridLayoutManager;
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Menu;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.model.rankings.ExperienceRanking;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Serves as the listener for the menu-items request made in update; onResponse and onError below
 * receive its result.
 */
public  class StatusPlaceholder extends GamificationPlaceholder implements ServiceResponseListener<ArrayList<Menu>> {
	
	/**
	 * Tiles to show; after updateAdapter the adapter holds this very list, so changes here reach
	 * the grid on the next notify.
	 */
	ArrayList<Menu> items = new ArrayList<Menu>();
	RecyclerView gamificationInfo;
	private MenuClickListener menuClickListener;
    TextView title;
	GamificationAdapter adapter;
	View loading;
	ErrorView error;
    /**
     * Stays null when the status request failed, and setSubtitle then leaves the stat subtitles
     * empty.
     */
    GamificationStatus gamificationStatus = null;
    /**
     * Gates updateView, which does nothing until a status request for the current update has
     * returned, whether it succeeded or failed.
     */
    boolean statusLoaded = false;
    ImageView btShare;
    private ImageShareDialog dialog;

    String statusRequestID = null;
    /**
     * Height of one grid row in dp, converted to pixels in recalculateListHeight.
     */
    private static final int LIST_ITEM_HEIGHT = 75;

	
	public StatusPlaceholder(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Right-to-left languages get a mirrored layout; the same check picks the layout manager
		// and the item layout.
		inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_gamification_status_status_rtl : R.layout.placeholder_gamification_status_status, this);
		
        if (context instanceof MenuClickListener) {
            menuClickListener = (MenuClickListener) context;
        }

		gamificationInfo = (RecyclerView) findViewById(R.id.gamification_info); 
		// The list does not scroll by itself; recalculateListHeight gives it a fixed height that
		// fits all rows instead.
		gamificationInfo.setNestedScrollingEnabled(false);

		title = (TextView) findViewById(R.id.section_title);

        GridLayoutManager layoutManager;
        // Both branches give two columns; RtlGridLayoutManager is used only in right-to-left
        // languages.
        if(Utils.isCurrentLanguageRTL(getContext())){
            layoutManager = new RtlGridLayoutManager(getContext(), 2);
        }else{
            layoutManager = new GridLayoutManager(getContext(), 2);
        }

        gamificationInfo.setLayoutManager(layoutManager);
        gamificationInfo.addItemDecoration(new EmptySpaceDividerItemDecoration(SizeUtils.getDpSizeInPixels(getContext(),10),0));
		
		adapter = new GamificationAdapter();
		gamificationInfo.setAdapter(adapter);
		
		loading = findViewById(R.id.section_loading);
		error = (ErrorView) findViewById(R.id.error);
        btShare = (ImageView) findViewById(R.id.bt_share);

        title.setText(Utils.getResource(getContext(),"StatusUpperCase"));

	}

	@Override
	public void update(){
        // Clearing the shared list and notifying removes stale tiles before the new request
        // returns.
        items.clear();
        adapter.updateAdapter(items);

		loading.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);

        // Reset so that updateView ignores calls until the new status arrives.
        statusLoaded = false;

        // A pending status request tracked by id is cancelled before the menu items are requested
        // again.
        if(statusRequestID!=null){
            ServiceHandler.cancelTask(statusRequestID);
        }

        MenuItemsHandler.getInstance().getMenuItems(getContext(), LanguageUtils.getCountry(getContext()), LanguageUtils.getLanguage(getContext()), this);
    }

	@Override
	public void onResponse(ArrayList<Menu> response) {
		if(response!=null){

			for(Menu item:response){
                // Only visible entries at level 89 become tiles; they are appended to the list
                // that update emptied.
                if(item.getIdLevel()==89 && item.getVisible())
				    items.add(item);
			}

            // With no matching entries the status is never fetched and the error view replaces the
            // loading view.
            if(items.size()>0) {
                GamificationStatusHandler.getInstance().fetchData(getContext(), new ServiceResponseListener<GamificationStatus>() {
                    @Override
                    public void onResponse(GamificationStatus response) {
                        gamificationStatus = response;
                        statusLoaded = true;
                        updateView();
                    }

                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        // A failed status request still counts as loaded, so the tiles appear; the
                        // ranking tile still asks for its own data.
                        gamificationStatus = null;
                        statusLoaded = true;
                        updateView();
                    }
                });
            }else{
                error.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }

		}else{
			error.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
		}

	}

    public void updateView(){
        if(statusLoaded){
            // Ascending by getOrder, in place; since the adapter shares this list, the notify in
            // updateAdapter shows the new order.
            Collections.sort(items,(Menu lhs, Menu rhs) -> lhs.getOrder().compareTo(rhs.getOrder())
            );

            adapter.updateAdapter(items);
            recalculateListHeight();

            loading.setVisibility(View.GONE);

            // Set each time updateView runs with a loaded status, replacing any earlier listener.
            btShare.setOnClickListener(v -> {
                // Hide the share button while capturing the placeholder as an image
                btShare.setVisibility(INVISIBLE);
                // Captures the whole placeholder, so the button is hidden first and shown again
                // afterwards.
                Bitmap image = Utils.getBitmapFromView(this);
                btShare.setVisibility(VISIBLE);

                dialog = ImageShareDialog.getInstance("SHARE_GAMIFICATION_STATUS");
                dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {

                    @Override
                    public void onContentShared(int platform) {
                        dialog.dismiss();
                        // The success confirmation is skipped for platforms 6, 7 and 8; tracking
                        // below runs for every platform.
                        if (platform != 6 && platform != 7 && platform != 8) {
                            SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(),"SharedSuccesfully"),platform);
                            RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), confirmation);
                        }

                        // Any platform other than 0, 1 or 2 is tracked as "ShareEmail"; for
                        // example platform 0 is sent as "ShareFacebook_GameStatus".
                        String platformName = "ShareEmail";
                        if(platform== 2){
                            platformName = "ShareGoodle+";
                        }
                        else if(platform== 0){
                            platformName = "ShareFacebook";
                        }

                        else if(platform== 1){
                            platformName = "ShareTwiter";
                        }

                        BITracker.trackBusinessNavigationAtOnce(platformName+"_GameStatus", "PersonalArea", "Status",null,null,null,null,null,null,null);

                    }
                });

                dialog.setImage(image);
                RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
            });

        }
    }

	@Override
	public void onError(DigitalPlatformClientException exception) {
		// A failed menu-items request shows the error view and starts no status fetch.
		error.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
	}

	/**
	 * Caches the four views of one tile so binding does not look them up again.
	 */
	class GamificationVH extends RecyclerView.ViewHolder{
		TextView title;
		TextView subtitle;
		TextView soon;
		ImageView image;

		public GamificationVH(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.title);
			subtitle = (TextView) itemView.findViewById(R.id.subtitle);
			soon = (TextView) itemView.findViewById(R.id.soon);
			image = (ImageView) itemView.findViewById(R.id.image);
		}
	}

	/**
	 * Binds menu entries to tiles; its list is replaced by updateAdapter rather than copied.
	 */
	private class GamificationAdapter extends RecyclerView.Adapter<GamificationVH>{
		ArrayList<Menu> gamifications = new ArrayList<Menu>();
        /**
         * Ranking cached across binds once a response arrives, so later binds of the ranking tile
         * use it directly.
         */
        private ExperienceRanking userRanking;

        public void updateAdapter(ArrayList<Menu> items) {
			this.gamifications=items;
			notifyDataSetChanged();
		}

		@Override
		public GamificationVH onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflated without a parent, so the item layout's own parent-based layout params are
			// not applied.
			return new GamificationVH(View.inflate(getContext(), Utils.isCurrentLanguageRTL(getContext()) ? R.layout.item_gamification_status_status_rtl : R.layout.item_gamification_status_status, null));
		}

		@Override
		public void onBindViewHolder(GamificationVH holder, int position) {
			Menu menu = gamifications.get(position);
			
			holder.title.setText(Utils.getLocaleDescription(getContext(), menu.getText()));

            ImagesHandler.INSTANCE.loadImage(getContext(), menu.getPictureUrl(), holder.image, R.drawable.main_menu_item_icon);

            setSubtitle(menu,holder.subtitle);

            // The label text is always set; only its visibility changes with the dates.
            holder.soon.setText(Utils.getResource(getContext(), "SOON"));

            // Enabled tiles hide the label; disabled ones show it only while the start date is
            // still ahead, so expired entries show no label.
            if(isEnabled(position)){
                holder.soon.setVisibility(View.GONE);
            }else{
                holder.soon.setVisibility(new Date().before(menu.getEnabledStartDate()) ? View.VISIBLE : View.GONE);
            }
			
			// Recycled holders keep old listeners, so disabled tiles must clear theirs explicitly.
			if(isEnabled(position)) {
				holder.itemView.setOnClickListener(view -> {
                    if (menuClickListener != null) {
                        menuClickListener.onMenuClicked(new MenuClickEvent(menu, MenuClickOriginConstants.GAMIFICATION));
                    }
                });
			}else {
				holder.itemView.setOnClickListener(null);
			}
		}
		
		public boolean isEnabled(int position) {
			Menu menu = gamifications.get(position);
			Date now = new Date();
			// True when start <= now <= end, both ends included; with start at 10:00, end at 12:00
			// and now at 11:00 the tile is enabled, and at 12:01 it is not.
			return !(menu.getEnabledEndDate().before(now) || menu.getEnabledStartDate().after(now));
		}

		private void setSubtitle(Menu menu, TextView subtitle) {
			// Cleared first because a recycled holder may still show another tile's value.
			subtitle.setText("");

            // Each stat tile is matched by its item id, ignoring case, to one counter of the
            // status.
            if(gamificationStatus!=null) {
                if (menu.getIdItem().equalsIgnoreCase("COINS_GAMIFICATION"))
                    subtitle.setText(String.valueOf(gamificationStatus.getPoints()));

                if (menu.getIdItem().equalsIgnoreCase("MEDALS_GAMIFICATION"))
                    subtitle.setText(String.valueOf(gamificationStatus.getAchievements()));

                if (menu.getIdItem().equalsIgnoreCase("VIRTUALGOODS_GAMIFICATION"))
                    subtitle.setText(String.valueOf(gamificationStatus.getVirtualGoods()));

                if (menu.getIdItem().equalsIgnoreCase("CHECKIN_GAMIFICATION"))
                    subtitle.setText(String.valueOf(gamificationStatus.getCheckIns()));

                if (menu.getIdItem().equalsIgnoreCase("EXPERIENCE_GAMIFICATION"))
                    subtitle.setText(String.valueOf(gamificationStatus.getGamingScore()));

                if (menu.getIdItem().equalsIgnoreCase("SOCIALPROFILE_GAMIFICATION"))
                    subtitle.setText(String.valueOf(gamificationStatus.getFriends()));
            }

            // The ranking tile does not depend on gamificationStatus and is filled even when the
            // status request failed.
            if(menu.getIdItem().equalsIgnoreCase("RANKING_GAMIFICATION")) {

                if (userRanking != null) {
                    subtitle.setText(String.valueOf(userRanking.getPosition()));
                } else {
                    // Until a response sets userRanking, each bind of this tile starts a request;
                    // the callback writes into the subtitle captured at bind time, and an error
                    // leaves it empty.
                    addRequest(DigitalPlatformClient.getInstance().getRankingHandler().getUserRanking(getContext(), AuthDataStore.INSTANCE.getUserId(getContext()), new ServiceResponseListener<ExperienceRanking>() {
                        @Override
                        public void onResponse(ExperienceRanking response) {
                            userRanking = response;
                            subtitle.setText(String.valueOf(userRanking.getPosition()));
                        }

                        @Override
                        public void onError(DigitalPlatformClientException exception) {
                        }
                    }));
                }
            }
		}

		@Override
		public int getItemCount() {
			return gamifications.size();
		}
    }

    private void recalculateListHeight(){
        // Rows are the item count divided by two, rounded up: 5 tiles give 2 + 1 = 3 rows, so the
        // height is 3 times 75 dp in pixels.
        gamificationInfo.getLayoutParams().height = ((items.size()/ 2) + items.size()%2)*SizeUtils.getDpSizeInPixels(getContext(),LIST_ITEM_HEIGHT);
    }
}
