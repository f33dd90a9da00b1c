/*
 * Shows a dialog that congratulates the user on a newly earned badge, identified by an
 * "achievementId;level" string passed with a message to getInstance. onCreate parses that string,
 * and onCreateView sets the static texts and starts a paged search of the user's achievements for
 * a matching id and level. A match leads to a request for the configurations of its type, and the
 * matching configuration supplies the icon and background that showData displays alongside the
 * achievement's level name. If every page is searched without a match, the dialog dismisses
 * itself, while request errors leave only the static texts showing.
 */
package com.dalnoren.mcclient.MyMadrid.badges;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.achievements.Achievement;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfiguration;
import com.microsoft.mdp.sdk.model.achievements.PagedAchievements;
import com.microsoft.mdp.sdk.service.ApplicationContext;
import com.microsoft.mdp.sdk.service.ImageResponseListener;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;

public class BadgesNotificationDialog extends DialogFragment implements View.OnClickListener{
	
	View close;
	TextView congrats, congratsInfo, badgeInfo;
	private TextView badgeDescription;
	ImageView iconBkg, icon;
	/**
	 * idLevel must parse as an integer, because the matching loops call Integer.valueOf on it.
	 */
	String message, idLevel, idAchievement;
	Achievement userAchievement = null;
	AchievementConfiguration userAchievementConfiguration = null;
	int currentPage = 1;
	
	/**
	 * data is expected as "achievementId;level": "abc;3" gives idAchievement "abc" and idLevel
	 * "3".
	 */
	public static BadgesNotificationDialog getInstance (String message, String data){
		BadgesNotificationDialog fragment = new BadgesNotificationDialog();
		
		Bundle args = new Bundle();
		args.putString("message", message);
		args.putString("data", data);
		fragment.setArguments(args);
		
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(STYLE_NORMAL, R.style.DialogTheme);
		
		if(getArguments() != null){
			message = getArguments().getString("message");
			idLevel = getIdLevel(getArguments().getString("data"));
			idAchievement = getIdAchievement(getArguments().getString("data"));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.badges_notification_dialog, container, false);
		
		close = v.findViewById(R.id.close);
		close.setOnClickListener(this);
		iconBkg = (ImageView) v.findViewById(R.id.badge_icon_bkg);
		icon = (ImageView) v.findViewById(R.id.badge_icon);
		congrats = (TextView) v.findViewById(R.id.badges_congrats);
		congratsInfo = (TextView) v.findViewById(R.id.badges_congrats_info);
		congratsInfo.setText(Utils.getResource(getActivity(), "YouWinBadge"));
		congrats.setText(Utils.getResource(getActivity(), "CONGRATULATIONS"));
		badgeInfo = (TextView) v.findViewById(R.id.badges_info);
		badgeInfo.setText(message);
		badgeDescription = (TextView) v.findViewById(R.id.badges_info_descr);
		
		// null requests the first page, and later pages pass the continuation token.
		loadUserAchievements(null);
		
		return v;
	}
	
	public void loadUserAchievements(String ct){
		
		DigitalPlatformClient.getInstance().getFanHandler().getAchievements(getActivity(), ct, LanguageUtils.getLanguage(getActivity()), new ServiceResponseListener<PagedAchievements>() {
			@Override
			public void onResponse(PagedAchievements response) {
				if(response != null && response.getResults() != null && response.getResults().size() > 0){
					for (Achievement achievement : response.getResults()) {
						// Ids match ignoring case, and the loop does not stop at a hit, so the
						// last match on the page is kept. Integer.valueOf throws when idLevel is
						// null or not a number.
						if (achievement.getIdAchievement().equalsIgnoreCase(idAchievement) && achievement.getLevel() == Integer.valueOf(idLevel)){
							userAchievement = achievement;
						}
					}
				}
				
				// Fetches the next page only while nothing has been found and the service reports
				// more results with a token. Otherwise it loads the configuration, or closes the
				// dialog if nothing was found.
				if(response != null && response.getHasMoreResults() != null && response.getHasMoreResults() && response.getContinuationTokenB64() != null
						&& userAchievement == null){
					loadUserAchievements(response.getContinuationTokenB64());
				} else if (userAchievement != null) {
					loadAchievementConfiguration();
				} else {
					if (getDialog() != null) {
						getDialog().dismiss();
					}
				}
			}
			
			// Errors end the search, and the dialog keeps only its static texts.
			@Override
			public void onError(DigitalPlatformClientException exception) {
				
			}
		});
	}
	
	/**
	 * Requires userAchievement to be set. It keeps the last configuration of that type matching
	 * the id and level, and shows nothing if none matches.
	 */
	private void loadAchievementConfiguration() {
		DigitalPlatformClient.getInstance().getAchievementsHandler().getAchievements(getActivity(), 
				userAchievement.getType(), 
				ApplicationContext.getInstance().getADAL_CLIENT_ID(),
				LanguageUtils.getLanguage(getActivity()), new ServiceResponseListener<ArrayList<AchievementConfiguration>>() {

			@Override
			public void onResponse(ArrayList<AchievementConfiguration> response) {
				if(response != null){
					for (AchievementConfiguration ac : response) {
						if(ac.getIdAchievement().equalsIgnoreCase(idAchievement) && ac.getLevel() == Integer.valueOf(idLevel)) {
							userAchievementConfiguration = ac;
						}
					}
				}
				if(userAchievementConfiguration != null){
					showData();
				}
			}

			@Override
			public void onError(DigitalPlatformClientException exception) {
			}
		});
	}
	
	private void showData() {
		// Both images load asynchronously and independently; a failure leaves that image view as
		// inflated.
		DigitalPlatformClient.getInstance().getImageLoader().getImage(userAchievementConfiguration.getBackgroundImageUrl(), new ImageResponseListener() {
			@Override
			public void onResponse(Bitmap imageBitmap) {
				iconBkg.setImageBitmap(imageBitmap);
			}
			@Override
			public void onError(DigitalPlatformClientException exception) {
			}
		});
		
		DigitalPlatformClient.getInstance().getImageLoader().getImage(userAchievementConfiguration.getImageUrl(), new ImageResponseListener() {
			@Override
			public void onResponse(Bitmap imageBitmap) {
				icon.setImageBitmap(imageBitmap);
			}
			@Override
			public void onError(DigitalPlatformClientException exception) {
			}
		});	
		
		badgeDescription.setText(Utils.getLocaleDescription(getActivity(), userAchievement.getLevelName()));
	}
	
	/**
	 * Returns null for null or empty data, the second ";" field when there is one, and "0"
	 * otherwise, so "abc" gives "0".
	 */
	private String getIdLevel(String data){
		String idLevel = null;
		if(data != null && data.length() > 0){
			String[] dataElements = data.split(";");
			if(dataElements.length > 1){
				idLevel = dataElements[1];
			} else {
				idLevel = "0";
			}
		}
		return idLevel;
	}
	
	/**
	 * Returns null for null or empty data, and otherwise the text before the first ";". It returns
	 * "0" only when the split yields no fields, as for ";".
	 */
	private String getIdAchievement(String data){
		String idAchievement = null;
		if(data != null && data.length() > 0){
			String[] dataElements = data.split(";");
			if(dataElements.length > 0){
				idAchievement = dataElements[0];
			} else {
				idAchievement = "0";
			}
		}
		return idAchievement;
	}

	@Override
	public void onClick(View v) {
		if(v == close){
			dismiss();
		}
	}
	
}
