/*
 * Fills a single tile from the first item that the content service returns under the type
 * "PlayWithUsAndroid". update() makes one request for page 1. Its listener shows that item's
 * title, description and image, or the error view when there is nothing to show. Once an item is
 * shown, a tap anywhere on the tile records where the navigation came from and opens that game.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.games.GameHandler;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BINavigationTransaction;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class PlayWithUsPlaceholder extends GamificationPlaceholder{
	
	View loading;
	private final TextView title;
	private final TextView text;
	private final ImageView img;
	private ErrorView error;
	
	public PlayWithUsPlaceholder(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_gamification_play_with_us_rtl : R.layout.placeholder_gamification_play_with_us, this);
		TextView section = (TextView) findViewById(R.id.section_title);
		loading = findViewById(R.id.loading);
		title = (TextView) findViewById(R.id.title);
		text = (TextView) findViewById(R.id.text);
		error = (ErrorView) findViewById(R.id.error);
		img = (ImageView) findViewById(R.id.icon);
		section.setText(Utils.getResource(getContext(), "PlayWithUsUpperCase"));
	}

	@Override
	public void update() {
		// Only the first page is requested, and only the first result on it is used.
		addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getContentItemsByType(getContext(), 
				"PlayWithUsAndroid", 
				LanguageUtils.getLanguage(getContext()), 
				1, 
				new ServiceResponseListener<PagedCompactContent>() {

					@Override
					public void onResponse(final PagedCompactContent response) {
						// The loading view is hidden on every path of the response, whether data
						// arrived or not.
						loading.setVisibility(View.GONE);
						if (response != null && response.getResults() != null) {
							if (!response.getResults().isEmpty()) {
								final CompactContent compactContent = response.getResults().get(0);
								if (compactContent != null) {
									error.setVisibility(View.GONE);
									title.setText(compactContent.getTitle());
									text.setText(compactContent.getDescription());
									// The image is loaded only when the item has an asset;
									// otherwise the image view keeps whatever it already showed.
									if (compactContent.getAsset() != null) {
										ImagesHandler.INSTANCE.loadImage(getContext(), compactContent.getAsset().getAssetUrl(), img);
									}
									// The whole tile becomes the click target, and only once a
									// non-null item has been shown.
									PlayWithUsPlaceholder.this.setOnClickListener(new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											// The transaction is named after the content id and
											// its fields go to the tracker before the game opens,
											// so the game view is credited to this tile.
											BINavigationTransaction transaction = new BINavigationTransaction("PlayWithUs_" + compactContent.getIdContent(), 
													"PersonalArea", null, null, compactContent.getIdContent(), null);
											BITracker.setTriggeredBy(transaction.getTriggeredBy(), transaction.getFromView(), transaction.getFromSection(),
													transaction.getFromSubsection(), transaction.getFromParams(), transaction.getFromPosition());
											GameHandler.openGame(compactContent, getContext());
										}
									});
								}
							} else {
								// An empty result list shows "ResultsNotFound".
								error.setVisibility(View.VISIBLE);
								error.setMessageById("ResultsNotFound");
							}
						} else {
							// A null response or null result list shows the error view with
							// whatever message it already held.
							error.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onError(DigitalPlatformClientException e) {
						loading.setVisibility(View.GONE);
						error.setVisibility(View.VISIBLE);
					}
		
				}, 
				false));
		
	}

}
