/*
 * Shows a user's public gamification figures as tiles in a two-column grid: ranking, medals and
 * experience, plus check-ins, virtual goods and social profile when the user is a friend. init
 * fetches the PublicGamificationStatus. On success, buildItems chooses the menu ids, fetches the
 * menu items, filters and sorts them, hands them to the adapter and resizes the grid. The adapter
 * reads gamificationStatus from the outer view to fill each subtitle. It fetches the ranking
 * position on the first ranking bind and caches it. A loading indicator shows while the requests
 * run; a null response or an error hides it and shows the error view.
 */
package com.dalnoren.mcclient.MyMadrid.friends.friend;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended;
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration;
import com.dalnoren.mcclient.MyMadrid.utils.Filter;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MenuItemsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RtlGridLayoutManager;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Menu;
import com.microsoft.mdp.sdk.model.fan.PublicGamificationStatus;
import com.microsoft.mdp.sdk.model.rankings.ExperienceRanking;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FriendStatusView extends FriendView {

    TextView title;
    RecyclerView gamificationInfo;
    GamificationAdapter adapter;
    /**
     * Replaced by the filtered result in buildItems, then passed to the adapter, which keeps that
     * same list.
     */
    List<Menu> items = new ArrayList<Menu>();
    /**
     * Stays null until the first non-null status response; while it is null, setSubtitle leaves
     * the count labels empty.
     */
    private PublicGamificationStatus gamificationStatus = null;
    private FriendExtended mFriend;
    View loading;
    ErrorView error;
    /**
     * Rebuilt on every buildItems call and read by the filter callback once the menu items arrive.
     */
    List<String> showingMenuIds;
    /**
     * Height in dp of one grid row; recalculateListHeight multiplies it by the row count.
     */
    private static final int LIST_ITEM_HEIGHT = 75;

    public FriendStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.friendview_status_rtl : R.layout.friendview_status, this);
        gamificationInfo = (RecyclerView) findViewById(R.id.gamification_info);
        // Nested scrolling is off so the grid does not scroll by itself; recalculateListHeight
        // sizes it to show every row.
        gamificationInfo.setNestedScrollingEnabled(false);
        title = (TextView) findViewById(R.id.section_title);
        gamificationInfo.setLayoutManager(Utils.isCurrentLanguageRTL(getContext()) ? new RtlGridLayoutManager(getContext(), 2) : new GridLayoutManager(getContext(), 2));
        // Adds 10 dp of empty spacing between tiles.
        gamificationInfo.addItemDecoration(new EmptySpaceDividerItemDecoration(SizeUtils.getDpSizeInPixels(getContext(), 10), 0));
        adapter = new GamificationAdapter();
        gamificationInfo.setAdapter(adapter);
        loading = findViewById(R.id.loading);
        error = (ErrorView) findViewById(R.id.error);
        title.setText(Utils.getResource(getContext(), "StatusUpperCase"));
    }

    public void init(FriendExtended friend) {
        if (friend != null) {
            mFriend = friend;
            // Each init resets the view to loading with no error before the request starts.
            loading.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            // mFriend is set first because the callbacks and buildItems read it; the request id is
            // kept for cancelRequests.
            addRequest(DigitalPlatformClient.getInstance().getFanHandler().getUserPublicGamificationStatus(getContext(), mFriend
                    .getIdUserFriend(), LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<PublicGamificationStatus>() {
                @Override
                public void onResponse(PublicGamificationStatus serviceResponse) {
                    if (serviceResponse != null) {
                        gamificationStatus = serviceResponse;
                        // The loading indicator stays visible here and is hidden only in the
                        // menu-items callback.
                        buildItems();
                    } else {
                        loading.setVisibility(View.GONE);
                        error.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    loading.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                }
            }));
        }
    }


    private void buildItems() {
        items.clear();
        showingMenuIds = new ArrayList<>();
        showingMenuIds.add("RANKING_GAMIFICATION");
        showingMenuIds.add("MEDALS_GAMIFICATION");
        showingMenuIds.add("EXPERIENCE_GAMIFICATION");
        // Non-friends get only the three ids above, so at most three tiles can appear for them.
        if (mFriend.isFriend()) {
            showingMenuIds.add("CHECKIN_GAMIFICATION");
            showingMenuIds.add("VIRTUALGOODS_GAMIFICATION");
            showingMenuIds.add("SOCIALPROFILE_GAMIFICATION");
        }

        MenuItemsHandler.getInstance().getMenuItems(getContext(), LanguageUtils.getCountry(getContext()), LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<ArrayList<Menu>>() {
            @Override
            public void onResponse(ArrayList<Menu> serviceResponse) {
                if (serviceResponse != null) {
                    items = FilterUtils.filter(serviceResponse, new Filter<Menu>() {
                        @Override
                        public boolean evaluate(Menu data) {
                            // Only visible items of the gamification section (level 89) that are meant to be shown
                            return data != null && data.getIdLevel() == 89 && data.getVisible() != null && data.getVisible()
                                    && data.getIdItem() != null && showingMenuIds.contains(data.getIdItem());
                        }
                    });

                    // Sorts ascending by getOrder, so every kept item must have a non-null order
                    // or compareTo fails.
                    Collections.sort(items, new Comparator<Menu>() {
                        public int compare(Menu menu1, Menu menu2) {
                            return menu1.getOrder().compareTo(menu2.getOrder());
                        }
                    });
                    adapter.updateAdapter(items);
                    // Runs after the adapter update so the height matches the new item count.
                    recalculateListHeight();
                    loading.setVisibility(View.GONE);
                } else {
                    loading.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                loading.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
            }
        });
    }

    private void recalculateListHeight() {
        // Rows are the item count divided by two, rounded up. For example, 5 items give 5/2 = 2
        // plus 5%2 = 1, so 3 rows; the height is three times 75 dp, converted to pixels.
        gamificationInfo.getLayoutParams().height = ((items.size() / 2) + (items.size() % 2)) * SizeUtils.getDpSizeInPixels(getContext(), LIST_ITEM_HEIGHT);
        gamificationInfo.requestLayout();
    }


    /**
     * Holds the title, count subtitle, "soon" badge and icon of one tile.
     */
    class GamificationVH extends RecyclerView.ViewHolder {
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
     * Binds the sorted menu items as tiles. It takes the counts from the outer gamificationStatus
     * and loads the ranking position itself.
     */
    class GamificationAdapter extends RecyclerView.Adapter<GamificationVH> {
        List<Menu> gamifications = new ArrayList<>();
        /**
         * Cached ranking, fetched on a ranking bind while it is null; once set, later binds read
         * it without a new request.
         */
        private ExperienceRanking userRanking;

        public void updateAdapter(List<Menu> newitems) {
            gamifications = newitems;
            notifyDataSetChanged();
        }

        @Override
        public GamificationVH onCreateViewHolder(ViewGroup parent, int viewType) {
            // The static View.inflate is called with no parent, so the item layout is picked by
            // text direction just as the section layout is.
            return new GamificationVH(inflate(getContext(), Utils.isCurrentLanguageRTL(getContext()) ? R.layout.item_gamification_status_status_rtl : R.layout
                    .item_gamification_status_status, null));
        }

        @Override
        public void onBindViewHolder(GamificationVH vh, int position) {
            Menu item = gamifications.get(position);
            vh.title.setText(Utils.getLocaleDescription(getContext(), item.getText()));
            ImagesHandler.INSTANCE.loadImage(getContext(), item.getPictureUrl(), vh.image, R.drawable
                    .main_menu_item_icon);
            setSubtitle(item, vh.subtitle);
            // The badge text is always set; the branch below decides whether it shows.
            vh.soon.setText(Utils.getResource(getContext(), "SOON"));
            if (isEnabled(position)) {
                vh.soon.setVisibility(View.GONE);
            } else {
                // Outside the enabled window, the badge shows only if the start date is still
                // ahead; items past their end date show no badge.
                vh.soon.setVisibility(new Date().before(item.getEnabledStartDate()) ? View.VISIBLE : View.GONE);
            }
        }

        public boolean isEnabled(int position) {
            Menu item = gamifications.get(position);
            Date now = new Date();
            // Enabled when start <= now <= end, both bounds inclusive; both dates must be
            // non-null.
            return !item.getEnabledEndDate().before(now) && !item.getEnabledStartDate().after(now);
        }

        private void setSubtitle(Menu item, TextView label) {
            // Cleared first because holders are recycled, and a reused holder would otherwise keep
            // another tile's value; ids with no match stay empty.
            label.setText("");
            // The id checks are independent ifs; getIdItem is non-null for every item because the
            // filter in buildItems rejects nulls.
            if (gamificationStatus != null) {

                if (item.getIdItem().equalsIgnoreCase("VIRTUALGOODS_GAMIFICATION")) {
                    label.setText(gamificationStatus.getVirtualGoods() != null ? String.valueOf(gamificationStatus
                            .getVirtualGoods()) : "");
                }

                if (item.getIdItem().equalsIgnoreCase("CHECKIN_GAMIFICATION")) {
                    label.setText(gamificationStatus.getCheckIns() != null ? String.valueOf(gamificationStatus
                            .getCheckIns()) : "");
                }

                if (item.getIdItem().equalsIgnoreCase("EXPERIENCE_GAMIFICATION")) {
                    label.setText(gamificationStatus.getGamingScore() != null ? String.valueOf(gamificationStatus
                            .getGamingScore()) : "");
                }

                if (item.getIdItem().equalsIgnoreCase("MEDALS_GAMIFICATION")) {
                    label.setText(gamificationStatus.getAchievements() != null ? String.valueOf(gamificationStatus
                            .getAchievements()) : "");
                }

                if (item.getIdItem().equalsIgnoreCase("SOCIALPROFILE_GAMIFICATION")) {
                    label.setText(gamificationStatus.getFriends() != null ? String.valueOf(gamificationStatus
                            .getFriends()) : "");
                }
            }

            // Ranking is handled outside the status check because its value comes from a separate
            // ranking request, not from gamificationStatus.
            if (item.getIdItem().equalsIgnoreCase("RANKING_GAMIFICATION")) {
                if (userRanking != null) {
                    label.setText(String.valueOf(userRanking.getPosition()));
                } else {
                    // The callback writes to the label captured at bind time; the request id is
                    // registered with the view so cancelRequests covers it.
                    addRequest(DigitalPlatformClient.getInstance().getRankingHandler().getUserRanking(getContext(), mFriend.getIdUserFriend(), new ServiceResponseListener<ExperienceRanking>() {
                        @Override
                        public void onResponse(ExperienceRanking serviceResponse) {
                            if (serviceResponse != null) {
                                // Caching here lets later binds of the ranking tile set the text
                                // directly.
                                userRanking = serviceResponse;
                                label.setText(String.valueOf(userRanking.getPosition()));
                            }
                        }
                        @Override
                        public void onError(DigitalPlatformClientException e) {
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
}
