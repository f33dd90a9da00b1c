/*
 * A non-clickable list adapter for a fan's status history, mixing four row kinds chosen by each
 * item's runtime class: achievements, coin transactions, virtual goods and check-ins. The
 * constructor starts paging through check-in types so that check-in rows can resolve their titles
 * and icons. replaceData swaps the list, and for achievement lists it first loads achievement
 * configurations per distinct type, which supply badge background images. Every load ends in
 * notifyDataSetChanged, so rows redraw as data arrives. Coin rows show a running subtotal derived
 * from the total set through setTotalCoins.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.achievements.Achievement;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfiguration;
import com.microsoft.mdp.sdk.model.checkin.CheckIn;
import com.microsoft.mdp.sdk.model.checkin.CheckInType;
import com.microsoft.mdp.sdk.model.checkin.PagedCheckInType;
import com.microsoft.mdp.sdk.model.fan.FanVirtualGood;
import com.microsoft.mdp.sdk.model.fan.PointsTransaction;
import com.microsoft.mdp.sdk.service.ApplicationContext;
import com.microsoft.mdp.sdk.service.ImageResponseListener;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StatusHistoryAdapter extends BaseAdapter {

	/**
	 * View-type ids must stay within 0 to getViewTypeCount()-1, because ListView uses them to pick
	 * which recycled views to reuse.
	 */
	private static final int BADGE_ITEM = 0;
	private static final int COIN_ITEM = 1;
	private static final int GOODIE_ITEM = 2;
	private static final int CHECKIN_ITEM = 3;

	/**
	 * Holds whatever list replaceData received; each row's kind is read per element by
	 * getItemViewType.
	 */
	private List<?> data = new ArrayList<Object>();
	/**
	 * Check-in types accumulated across every page that requestTypes fetches; never cleared.
	 */
	private List<CheckInType> values = new ArrayList<CheckInType>();
	/**
	 * Cleared and refilled by loadAchievementConfigurationTypes each time an achievement list is
	 * set.
	 */
	private ArrayList<AchievementConfiguration> achievementConfigurations = new ArrayList<AchievementConfiguration>();

	private Context context;
	/**
	 * Balance supplied by the caller; each coin row shows this minus the points of coin rows at
	 * lower positions.
	 */
	private int totalCoins = 0;
	/**
	 * Page index for getPlaces, starting at 1 and advanced once per page that reports more
	 * results.
	 */
	int currentPage = 1;
	
	/**
	 * Position to points for coin rows already bound; positions not yet bound count as zero in the
	 * subtotal.
	 */
	private HashMap<Integer, Integer> coinsMap = new HashMap<Integer, Integer>();

	public StatusHistoryAdapter(Context context) {
		this.context = context;
		requestTypes();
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

	/**
	 * Shared holder for every row kind, though not every kind fills every field: iconText and
	 * value are set only for coin rows, and requestBg only for badge rows.
	 */
	static class BaseHolder {
		ImageView icon;
		TextView iconText;
		TextView title;
		TextView time;
		TextView value;
		TextView subtotalValue;
		ImageLoader.ImageContainer request;
		ImageLoader.ImageContainer requestBg;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType can return.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		Object item = getItem(position);
		// Any item that is not an Achievement, PointsTransaction or FanVirtualGood falls through
		// to the check-in kind, and getView later casts it to CheckIn.
		return item instanceof Achievement ? BADGE_ITEM : item instanceof PointsTransaction ? COIN_ITEM : item instanceof FanVirtualGood ? GOODIE_ITEM : CHECKIN_ITEM;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		BaseHolder h = null;
		
		// New rows are inflated per kind; virtual goods and check-ins share item_checkin and
		// differ only in the fixed caption set below.
		if(convertView == null) {
			if(type == BADGE_ITEM) { 
				convertView = LayoutInflater.from(context).inflate(R.layout.item_badge, null);
				convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SizeUtils.getDpSizeInPixels(context, 70)));
				TextView tv = (TextView) convertView.findViewById(R.id.title);
				tv.setText(Utils.getResource(context,"YouVeWonThisBadge"));
				h = new BaseHolder();
				h.icon = (ImageView) convertView.findViewById(R.id.icon);
				// The fixed caption goes into R.id.title, so the holder's title field points at
				// R.id.value, which receives the badge description.
				h.title = (TextView) convertView.findViewById(R.id.value);
				h.time = (TextView) convertView.findViewById(R.id.time);
				h.subtotalValue = (TextView) convertView.findViewById(R.id.points_value);
			} else if(type == COIN_ITEM) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_coins, null);
				convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SizeUtils.getDpSizeInPixels(context, 70)));
				TextView sub = (TextView) convertView.findViewById(R.id.subtotal);
				sub.setText(Utils.getResource(context,"SubTotalUpperCase"));
				h = new BaseHolder();
				h.icon = (ImageView) convertView.findViewById(R.id.icon);
				h.iconText = (TextView) convertView.findViewById(R.id.icon_text);
				h.title = (TextView) convertView.findViewById(R.id.title);
				h.value = (TextView) convertView.findViewById(R.id.value);
				h.time = (TextView) convertView.findViewById(R.id.time);
				h.subtotalValue = (TextView) convertView.findViewById(R.id.subtotal_value);
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_checkin, null);
				convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SizeUtils.getDpSizeInPixels(context, 70)));
				TextView tv = (TextView) convertView.findViewById(R.id.title);
				h = new BaseHolder();
				h.icon = (ImageView) convertView.findViewById(R.id.icon);
				h.title = (TextView) convertView.findViewById(R.id.value);
				h.time = (TextView) convertView.findViewById(R.id.time);
				h.subtotalValue = (TextView) convertView.findViewById(R.id.subtotal_value);
				
				// Only GOODIE_ITEM or CHECKIN_ITEM reach this switch, since badge and coin rows
				// were handled above.
				switch (type) {
				case GOODIE_ITEM:
					tv.setText(Utils.getResource(context,"YouVeWonThisVirtualGoodie"));
					break;
				case CHECKIN_ITEM:
					tv.setText(Utils.getResource(context,"YouVeMadeCheckin"));
					break;
				default:
					break;
				}
			}

			// ListView only hands back a recycled view of the same type, so the holder read from
			// the tag always matches the row kind.
			convertView.setTag(h);
		} else {
			h = (BaseHolder) convertView.getTag();
		}
		
		// The background image view is found by its "bg" tag; a new one is added only the first
		// time a row is bound and reused after that.
		ImageView bgView = (ImageView) convertView.findViewWithTag("bg");
		final ImageView v = bgView != null ? bgView : new ImageView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SizeUtils.getDpSizeInPixels(context, 60), SizeUtils.getDpSizeInPixels(context, 60));		
		v.setLayoutParams(params);
		v.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (bgView == null) {
			v.setTag("bg");
			((ViewGroup) convertView).addView(v);
		}
		
		// Clearing the bitmap keeps a recycled row from showing the previous item's badge
		// background.
		v.setImageBitmap(null);

		
		// Rebuilds the 60dp square params with 15dp side margins and vertical centering; bringing
		// the icon to the front keeps it drawn above this background.
		ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
		marginParams.rightMargin = SizeUtils.getDpSizeInPixels(context, 15);
		marginParams.leftMargin = SizeUtils.getDpSizeInPixels(context, 15);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		v.setLayoutParams(layoutParams);
		h.icon.bringToFront();
		
		// Final copy so the image callbacks can reach this binding's views.
		final BaseHolder holder = h;
		switch (type) {
		case BADGE_ITEM:
			Achievement ac = (Achievement) getItem(position);
			h.title.setText(ac.getDescription().get(0).getDescription());
			h.time.setText(Utils.getTimeAgo(context, ac.getAchievedDate(), new Date()));
			h.subtotalValue.setText(String.valueOf(ac.getLevel()));
			convertView.findViewById(R.id.right_panel).setVisibility(View.VISIBLE);
			((ImageView) convertView.findViewById(R.id.coin_icon)).setImageDrawable(context.getResources().getDrawable(R.drawable.badge_icon));
			if(convertView.findViewById(R.id.subtotal) != null) {
				convertView.findViewById(R.id.subtotal).setVisibility(View.GONE);
			}
			// Cancels a background load still pending from an earlier binding of this recycled
			// row.
			if(h.requestBg != null) {
				h.requestBg.cancelRequest();
			}
			
			// The background exists only once a matching configuration has loaded; until then the
			// slot stays empty, and the notify after the configurations arrive rebinds the row.
			String imageBkg = findBadgeImageBkg(ac);
			if(imageBkg!=null){
				h.requestBg = DigitalPlatformClient.getInstance().getImageLoader().getImage(imageBkg, new ImageResponseListener() {
					@Override
					public void onResponse(Bitmap image) {
						v.setImageBitmap(image);
					}

					@Override
					public void onError(DigitalPlatformClientException e) {

					}
				});
			}
			
			// Cancels a pending icon load from an earlier binding, so a late response cannot paint
			// another item's icon on this row.
			if(h.request != null) {
				h.request.cancelRequest();
			}
			
			// 12dp padding on every side.
			h.icon.setPadding(SizeUtils.getDpSizeInPixels(context,12),SizeUtils.getDpSizeInPixels(context,12),SizeUtils.getDpSizeInPixels(context,12),SizeUtils.getDpSizeInPixels(context,12));
			h.icon.setImageBitmap(null);
			h.request = DigitalPlatformClient.getInstance().getImageLoader().getImage(ac.getImageUrl(), new ImageResponseListener() {
				@Override
				public void onResponse(Bitmap image) {
						holder.icon.setImageBitmap(image);
				}
				@Override
				public void onError(DigitalPlatformClientException e) {

				}
			});
			
			break;
		case COIN_ITEM:
			PointsTransaction pt = (PointsTransaction) getItem(position);

			// Remembers this row's points so later positions can subtract them.
			coinsMap.put(position, pt.getNumPoints());

			// Sums points of bound coin rows before this one; with a total of 100, row 0 at +20
			// and row 1 at -5, row 0 shows 100 and row 1 shows 80.
			int count = 0;
			for (int i = 0; i < position; i++) {
				if (coinsMap.get(i) != null) {
					count += coinsMap.get(i);
				}
			}

			// Zero counts as a gain and shows "+0".
			if (pt.getNumPoints() >= 0) {
				h.iconText.setText("+"+pt.getNumPoints());
				h.title.setText(Html.fromHtml(Utils.getResource(context,"YouWin")+" <b>"	+ pt.getNumPoints() + " "+ Utils.getResource(context,"Coins")+"</b>"));

				h.icon.setImageResource(R.drawable.coinsaddicon);
			} else {
				// A loss shows the signed number in the icon text and the absolute number in the
				// title, so -5 gives "-5" and "YouLose 5 Coins".
				h.iconText.setText(String.valueOf(pt.getNumPoints()));
				h.title.setText(Html.fromHtml(Utils.getResource(context,"YouLose")+" <b>" + Math.abs(pt.getNumPoints()) + " "+ Utils.getResource(context,"Coins")+"</b>"));
				h.icon.setImageResource(R.drawable.coinssubstracticon);
			}
			// The first localized action description is used, and only when the list is present
			// and non-empty.
			if(pt.getActionDescription() != null && !pt.getActionDescription().isEmpty()) {
				h.value.setText(pt.getActionDescription().get(0).getDescription());
			}
			h.time.setText(Utils.getTimeAgo(context, pt.getDate(), new Date()));
			h.subtotalValue.setText(String.valueOf(totalCoins - count));

			// Coin rows load no remote image; this only stops any request left from a previous
			// binding.
			if (h.request != null) {
				h.request.cancelRequest();
			}
			convertView.findViewById(R.id.right_panel).setVisibility(View.VISIBLE);
			((ImageView) convertView.findViewById(R.id.coin_icon)).setImageDrawable(context.getResources().getDrawable(R.drawable.coin_icon));
			break;
		case GOODIE_ITEM:
			FanVirtualGood fvg = (FanVirtualGood) getItem(position);
			h.title.setText(fvg.getDescription().get(0).getDescription());
			h.time.setText(Utils.getTimeAgo(context, fvg.getAdquisitionDate(), new Date()));
			if (h.request != null) {
				h.request.cancelRequest();
			}
			h.icon.setImageBitmap(null);
			// Prefers the picture URL and falls back to the thumbnail; with neither, the icon
			// stays blank.
			if(fvg.getPictureUrl()!=null && !fvg.getPictureUrl().isEmpty()){
				h.request = DigitalPlatformClient.getInstance().getImageLoader().getImage(fvg.getPictureUrl(), new ImageResponseListener() {

					@Override
					public void onResponse(Bitmap image) {
						holder.icon.setImageBitmap(image);
					}

					@Override
					public void onError(DigitalPlatformClientException e) {
					}
				});
			}else if(fvg.getThumbnailUrl()!=null && !fvg.getThumbnailUrl().isEmpty()){
				h.request = DigitalPlatformClient.getInstance().getImageLoader().getImage(fvg.getThumbnailUrl(), new ImageResponseListener() {

					@Override
					public void onResponse(Bitmap image) {
						holder.icon.setImageBitmap(image);
					}

					@Override
					public void onError(DigitalPlatformClientException e) {
					}
				});
			}
			convertView.findViewById(R.id.right_panel).setVisibility(View.GONE);
			break;
		case CHECKIN_ITEM:
			CheckIn ci = (CheckIn) getItem(position);
			// The type is looked up among the check-in types loaded so far; it is null while pages
			// are still loading or if the id is unknown, giving an empty title and no icon.
			CheckInType ct = getCheckInType(ci.getIdChekInType());
			h.time.setText(Utils.getTimeAgo(context, ci.getCheckInDate(), new Date()));
			if (h.request != null) {
				h.request.cancelRequest();
			}
			h.icon.setImageBitmap(null);
			if (ct != null) {
				h.title.setText(ct.getDescription().get(0).getDescription());
				h.request = DigitalPlatformClient.getInstance().getImageLoader().getImage(ct.getImageUrl(), new ImageResponseListener() {
					@Override
					public void onResponse(Bitmap image) {
						holder.icon.setImageBitmap(image);
					}

					@Override
					public void onError(DigitalPlatformClientException e) {

					}
				});
			} else {
				h.title.setText("");
			}
			convertView.findViewById(R.id.right_panel).setVisibility(View.GONE);
			break;
		}
		return convertView;
	}

	/**
	 * Linear, case-insensitive search that stops at the first match and returns null if none is
	 * found; id must not be null, since equalsIgnoreCase is called on it.
	 */
	public CheckInType getCheckInType(String id) {
		CheckInType res = null;
		for (int i = 0; i < values.size() && res == null; i++) {
			if (id.equalsIgnoreCase(values.get(i).getIdCheckInType())) {
				res = values.get(i);
			}
		}
		return res;
	}

	@Override
	public boolean isEnabled(int position) {
		// All rows are disabled, so none responds to taps or selection.
		return false;
	}

	public void setTotalCoins(int totalCoins) {
		this.totalCoins = totalCoins;
	}

	/**
	 * Coin subtotals are cleared because stored positions referred to the old list; only the first
	 * element's class decides whether this is an achievement list.
	 */
	public void replaceData(List<?> data) {
		this.data = data;
		coinsMap.clear();
	
		if(data!=null && data.size()>0 && data.get(0) instanceof Achievement){
			
			// Distinct achievement types, in order of first appearance, so that each type is
			// requested once.
			ArrayList<String> types = new ArrayList<String>();
			for (int i = 0; i < data.size(); i++) {
				Achievement ac = (Achievement) data.get(i);
				if(!types.contains(ac.getType())){
					types.add(ac.getType());
				}
			}
			loadAchievementConfigurationTypes(types);
		}else{
			notifyDataSetChanged();
		}
		
	}
	
	/**
	 * One request is sent per type; each success appends its configurations, and both success and
	 * error call notify, so the list draws even if a request fails.
	 */
	private void loadAchievementConfigurationTypes(ArrayList<String>listTypes){
		achievementConfigurations.clear();
		for(String type:listTypes){
			DigitalPlatformClient.getInstance()
			.getAchievementsHandler().getAchievements(context,type, ApplicationContext.getInstance().getADAL_CLIENT_ID(), LanguageUtils.getLanguage(context), new ServiceResponseListener<ArrayList<AchievementConfiguration>>() {
				@Override
				public void onResponse(ArrayList<AchievementConfiguration> response) {
					achievementConfigurations.addAll(response);
					notifyDataSetChanged();
				}

				@Override
				public void onError(final DigitalPlatformClientException e) {
					notifyDataSetChanged();
				}
			});
		}
		// With no types no callback will fire, so the notify happens here directly.
		if(listTypes.size()==0){
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Match requires the same type, achievement id and level; the first match's background URL is
	 * returned, or null when none has loaded.
	 */
	private String findBadgeImageBkg(Achievement achievement){
		String imageBkg = null;
		for(AchievementConfiguration ac: achievementConfigurations){			
			if(achievement.getType().equals(ac.getIdType()) && achievement.getIdAchievement().equals(ac.getIdAchievement()) && achievement.getLevel()== ac.getLevel()){
				imageBkg = ac.getBackgroundImageUrl();
				break;
			}
		}
		return imageBkg;
	}
	
	/**
	 * Pages recursively: each response appends its types and notifies, then requests the next page
	 * only when hasMoreResults is true (null counts as no more); an error stops paging with no
	 * retry.
	 */
	private void requestTypes() {
		DigitalPlatformClient.getInstance().getCheckInHandler().getPlaces(context, currentPage, LanguageUtils.getLanguage(context), new ServiceResponseListener<PagedCheckInType>() {
			@Override
			public void onResponse(PagedCheckInType response) {
				StatusHistoryAdapter.this.values.addAll(response.getResults());
				StatusHistoryAdapter.this.notifyDataSetChanged();
				if (response.getHasMoreResults() != null && response.getHasMoreResults()) {
					StatusHistoryAdapter.this.currentPage++;
					requestTypes();
				} else {
					StatusHistoryAdapter.this.notifyDataSetChanged();
				}
			}

			@Override
			public void onError(DigitalPlatformClientException e) {
			}
		});
	}

}
