/*
 * Fills a list with one non-clickable row per earned achievement. Each row shows the achievement's
 * title, level name, time since it was earned, game value, icon and background, plus any coin
 * reward and virtual goods from its matching configuration. Construction and addAll collect the
 * distinct achievement types and request the configurations for each type, and every response or
 * error calls notifyDataSetChanged, so rows are redrawn as configurations arrive. getView finds
 * each row's configuration by type, achievement id and level, and looks up virtual goods in a map
 * supplied through setHashIdVGList. A counter shared across getView calls decides whether certain
 * rows are made invisible.
 */
package com.dalnoren.mcclient.MyMadrid.badges;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.achievements.Achievement;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfiguration;
import com.microsoft.mdp.sdk.model.fan.FanVirtualGood;
import com.microsoft.mdp.sdk.service.ApplicationContext;
import com.microsoft.mdp.sdk.service.ImageResponseListener;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BadgesHistoryAdapter extends BaseAdapter {
	
    /**
     * The constructor replaces this initial list with the caller's own list, not a copy, so addAll
     * and removeAllItems change the caller's list too.
     */
    private List<Achievement> data = new ArrayList<Achievement>();
    private Context context;
	
	/**
	 * Filled only by the asynchronous per-type responses. Until they arrive, lookups find nothing
	 * and rows show no coins, virtual goods or background, and a game value of 0.
	 */
	private ArrayList<AchievementConfiguration> achievementConfigurations = new ArrayList<AchievementConfiguration>();
	
	/**
	 * It is reset only by removeAllItems and addAll, so it keeps growing over repeated getView
	 * calls, including redraws of rows already shown.
	 */
	int extraInfo = 0; // Counts the coin and virtual good entries shown so far
	
	/**
	 * Maps a virtual good id to its fan virtual goods; getView shows only the first entry of each
	 * list and skips ids that are not in the map.
	 */
	HashMap<String, ArrayList<FanVirtualGood>> hashIdVGList = new HashMap<String, ArrayList<FanVirtualGood>>();
	
	
    public BadgesHistoryAdapter(Context context, List<Achievement> objects) {
        this.data = objects;
        this.context = context;
        
        loadACT();
    }
    
    /**
     * With a non-empty list, it gathers each type once (types A, B, A become [A, B]) and requests
     * their configurations; a null or empty list only triggers a refresh.
     */
    private void loadACT(){
    	 if(data != null && data.size() > 0) {
        	// Load Achievement configurations in order to know the item background image
        	
        	ArrayList<String> types = new ArrayList<String>();
        	for (int i = 0; i < data.size(); i++) {
				Achievement ac = data.get(i);
				if(!types.contains(ac.getType())) {
					types.add(ac.getType());
				}
			}
             loadAchievementConfigurationTypes(types);
        } else {
        	notifyDataSetChanged();
        }
    }
   
    /**
     * Does not call notifyDataSetChanged, so the list view shows the change only on a later
     * notification.
     */
    public void removeAllItems(){
    	extraInfo = 0;
    	data.clear();
    	
    }

    public void setHashIdVGList(HashMap<String, ArrayList<FanVirtualGood>> hashIdVGList) {
		this.hashIdVGList = hashIdVGList;
	}
    
	/**
	 * Reloads configurations for every type in the list, not just the new ones, because the load
	 * clears and refetches them all.
	 */
	public void addAll(List<Achievement> list){
		extraInfo = 0;
		data.addAll(list);
    	
    	loadACT();
    }
    
    @Override
	public boolean isEnabled(int position) {
		// Returning false makes every row unclickable and unselectable, so rows are display-only.
		return false;
	}
    
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
    	
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates a fresh row on every call and ignores convertView, so each async image callback
        // below writes only into the row it was started for. The RTL layout is chosen from the
        // current language.
        View newView = inflater.inflate(Utils.isCurrentLanguageRTL(context) ? R.layout.item_badge_rtl : R.layout.item_badge, null);
        newView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        newView.setMinimumHeight(SizeUtils.getDpSizeInPixels(context, 70));
        
        final ImageView icon = (ImageView) newView.findViewById(R.id.icon);
        final TextView description = (TextView) newView.findViewById(R.id.value);
        final ImageView iconBg = (ImageView) newView.findViewById(R.id.icon_bg);
        final TextView title = (TextView) newView.findViewById(R.id.title);
        final TextView time = (TextView) newView.findViewById(R.id.time);
        final TextView level = (TextView) newView.findViewById(R.id.points_value);
        
        final LinearLayout badgesVGContainer = (LinearLayout) newView.findViewById(R.id.badges_vg);
        final TextView coinText = (TextView) newView.findViewById(R.id.bc_text);
        final View badgesCoinsContainer = newView.findViewById(R.id.badges_coins);
        
        final Achievement ac = (Achievement) getItem(position);
        final AchievementConfiguration achievementConfiguration = findAchievementConfiguration(ac);
        
        // Uses the first localized entry of the description and the level name; an empty list
        // throws IndexOutOfBoundsException.
        title.setText(ac.getDescription().get(0).getDescription());
        time.setText(Utils.getTimeAgo(context, ac.getAchievedDate(), new Date()));
        level.setText(String.valueOf(getGame(ac)));
        description.setText(ac.getLevelName().get(0).getDescription());
        
        String imageBkg = findBadgeImageBkg(ac);
        if(imageBkg != null) {
        	DigitalPlatformClient.getInstance().getImageLoader().getImage(imageBkg, new ImageResponseListener() {
				@Override
				public void onResponse(Bitmap imageBitmap) {
					iconBg.setImageBitmap(imageBitmap);
				}
				@Override
				public void onError(DigitalPlatformClientException exception) {
				}
			});
        }
        // Cleared before the asynchronous load; on failure the icon stays empty.
        icon.setImageBitmap(null);
        DigitalPlatformClient.getInstance().getImageLoader().getImage(ac.getImageUrl(), new ImageResponseListener() {
			@Override
			public void onResponse(Bitmap imageBitmap) {
				icon.setImageBitmap(imageBitmap);
			}
			@Override
			public void onError(DigitalPlatformClientException exception) {
			}
		});
        
        // When extraInfo is already above 4 from earlier calls, the third row is hidden. The same
        // check is repeated below, after this row's entries may have raised the counter.
        if(position == 2 && extraInfo > 4){
        	newView.setVisibility(View.INVISIBLE);
        }

        // Shows the coin reward only for a positive points value: 50 points displays "50" and adds
        // one to extraInfo, while null or 0 hides the coin area.
        if(achievementConfiguration != null && achievementConfiguration.getPoints() != null && achievementConfiguration.getPoints().intValue() > 0){
        	badgesCoinsContainer.setVisibility(View.VISIBLE);
            coinText.setText(String.valueOf(achievementConfiguration.getPoints()));
            extraInfo++;
        } else {
        	badgesCoinsContainer.setVisibility(View.GONE);
        }
        
        if(achievementConfiguration != null && achievementConfiguration.getVirtualGoods() != null && achievementConfiguration.getVirtualGoods().size() != 0){
        	badgesVGContainer.setVisibility(View.VISIBLE);
        	// Removes the previous children, then adds one view per virtual good id found in
        	// hashIdVGList, and each found id adds one to extraInfo.
        	badgesVGContainer.removeAllViews();
        	
        	for (String vgId : achievementConfiguration.getVirtualGoods()) {
				if(hashIdVGList.containsKey(vgId)){
					extraInfo++;
					
					final FanVirtualGood vg = hashIdVGList.get(vgId).get(0);
					
					LayoutInflater inflaterVG = LayoutInflater.from(context);
			        final View vgView = inflaterVG.inflate(Utils.isCurrentLanguageRTL(context) ? R.layout.item_badge_virtualgood_rtl : R.layout.item_badge_virtualgood, null);
			        
			        DigitalPlatformClient.getInstance().getImageLoader().getImage(vg.getThumbnailUrl(), new ImageResponseListener() {
						@Override
						public void onResponse(Bitmap imageBitmap) {
							((ImageView)vgView.findViewById(R.id.vg_icon)).setImageBitmap(imageBitmap);
						}
						@Override
						public void onError(DigitalPlatformClientException exception) {
						}
					});
			        ((TextView)vgView.findViewById(R.id.vg_text)).setText(vg.getDescription().get(0).getDescription());
			        
			        badgesVGContainer.addView(vgView);
				}
			}
        } else {
        	badgesVGContainer.setVisibility(View.GONE);
        	badgesVGContainer.removeAllViews();
        }
        
        // The last row is hidden whenever any coin or virtual good entry has been counted by the
        // time it is drawn.
        if(position == getCount() - 1 && extraInfo > 0) {  
        	newView.setVisibility(View.INVISIBLE);
        }
        
        if(position == 2 && extraInfo > 4){
        	newView.setVisibility(View.INVISIBLE);
        }
        
        return newView;
    }
    
    /**
     * All three lookups use the same match: equal type, equal achievement id and equal level. Each
     * returns data from the first matching configuration in the order the configurations were
     * loaded.
     */
    private String findBadgeImageBkg(Achievement achievement) {
    	for (AchievementConfiguration ac : achievementConfigurations) {
    		if(achievement.getType().equals(ac.getIdType()) && achievement.getIdAchievement().equals(ac.getIdAchievement()) && achievement.getLevel() == ac.getLevel()) {
    			return ac.getBackgroundImageUrl();
    		}
		}
    	return null;
    }
    
    private AchievementConfiguration findAchievementConfiguration(Achievement achievement) {
    	for (AchievementConfiguration ac : achievementConfigurations) {
    		if(achievement.getType().equals(ac.getIdType()) && achievement.getIdAchievement().equals(ac.getIdAchievement()) && achievement.getLevel() == ac.getLevel()) {
    			return ac;
    		}
		}
    	return null;
    }
    
    /**
     * Returns 0 while no configuration matches, and getView shows that 0 as the level value.
     */
    private int getGame(Achievement achievement) {
    	for (AchievementConfiguration ac : achievementConfigurations) {
    		if(achievement.getType().equals(ac.getIdType()) && achievement.getIdAchievement().equals(ac.getIdAchievement()) && achievement.getLevel() == ac.getLevel()) {
    			return ac.getGame();
    		}
		}
    	return 0;
    }
    
    //load config by Type by iterating every type
    private void loadAchievementConfigurationTypes(ArrayList<String> listTypes) {
    	// Clears the list before the requests, so it is rebuilt from the responses; these append
    	// in whatever order they arrive.
    	achievementConfigurations.clear();
    	for (String type : listTypes) {
    		DigitalPlatformClient.getInstance().getAchievementsHandler().getAchievements(context, 
    																	type, 
    																	ApplicationContext.getInstance().getADAL_CLIENT_ID(),
    																	LanguageUtils.getLanguage(context), new ServiceResponseListener<ArrayList<AchievementConfiguration>>() {

    				@Override
    				public void onResponse(ArrayList<AchievementConfiguration> response) {
    					achievementConfigurations.addAll(response);
    					// Refreshes after each type's response, so rows pick up backgrounds, coins
    					// and virtual goods one type at a time.
    					notifyDataSetChanged();
    				}

    				@Override
    				public void onError(
    						DigitalPlatformClientException exception) {
    					// Refreshes on error too, so rows still draw without that type's
    					// configuration.
    					notifyDataSetChanged();
    				}
        	});
    	}
    	if(listTypes.size() == 0) {
    		notifyDataSetChanged();
    	}
    }
}
