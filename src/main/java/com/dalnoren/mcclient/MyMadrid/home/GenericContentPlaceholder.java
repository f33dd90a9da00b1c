/*
 * A home-screen tile shows one configurable image and navigates on tap according to per-language
 * parameters in the Home configuration. update sizes the image from the screen width and an aspect
 * ratio, then fillValues picks the entry whose locale matches the current language and stores its
 * background URL, content type and navigation type. onClick then branches on the stored navigation
 * type. The static findParametersValues repeats the parsing without a view, so callers can check
 * that all three values exist.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view has only a custom constructor, so it cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class GenericContentPlaceholder extends HomePlaceholder implements View.OnClickListener {

	
	/**
	 * These fields are filled by fillValues. The empty defaults mean a tap before any successful
	 * parse matches no navigation branch.
	 */
	ImageView genericImage = null;
	String bkgUrl = null;
	String contentType = "";
	String navigationType = "";
	
	/**
	 * This is the width-to-height ratio and is replaced only by a positive value from Home. With
	 * the default 2, a width of 1080 px gives a height of 540.
	 */
	private double aspectRatio = 2;
	
	/**
	 * Navigation type values from the parameters are compared with these names case-insensitively.
	 */
	private static final String IMAGES = "Images";
	private static final String CONTENTS = "Contents";
	private static final String RELATED_CONTENTS = "RelatedContents";
	private static final String VIDEOS = "Videos";
	
			
	
	public GenericContentPlaceholder(Context context, Home home) {
		super(context, home);

		inflate(context, R.layout.placeholder_home_genericcontrol, this);
		genericImage = (ImageView)findViewById(R.id.home_generic_control);
	}

	@Override
	public void update(Home home, boolean forceUpdate) {
		
		// Clearing the bitmap first stops the previous image from showing while the new one loads.
		genericImage.setImageBitmap(null);
		
		if(home.getAspectRatio() != null && home.getAspectRatio() > 0){
			aspectRatio = home.getAspectRatio();
		}
		
		int width = 0;
		// Tablets size the tile to the main screen's left container and not the full screen width.
		if(Utils.isTablet(getContext())){
			width = SizeUtils.getMainScreenLeftContainerWidth(getContext());
		}else{
			width = SizeUtils.getScreenWidth(getContext());
		}
		
		int newHeight = (int)(width / aspectRatio);
		genericImage.getLayoutParams().height = newHeight;
		
		// Parse errors are printed and swallowed, so the fields keep whatever values they held
		// before.
		try {
			fillValues(home);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		if(bkgUrl != null && !bkgUrl.isEmpty()){
			ImagesHandler.INSTANCE.loadImage(getContext(), bkgUrl, genericImage);
		}
		genericImage.setOnClickListener(this);
	}
	
	

	private void fillValues(Home home) throws JSONException {
		// The parameters are wrapped in brackets so that a single object, or several
		// comma-separated objects, parse as one JSON array.
		JSONArray jsonArray = new JSONArray("["+home.getParameters()+"]");
		
		for(int i=0; i<jsonArray.length(); i++){
		
			JSONObject object = jsonArray.getJSONObject(i);
			// A missing locale key makes getString throw, which ends the whole parse. The first
			// entry matching the current language wins, and if none match the fields are left
			// unchanged.
			String locale = object.getString("locale");
			if(locale.equalsIgnoreCase(LanguageUtils.getLanguage(getContext()))){
				
				// optString yields "" for a missing key.
				bkgUrl = object.optString("backgroundImageUrl");
				contentType = object.optString("ContentType");
				navigationType = object.optString("NavigationType");
				
				break;
				
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		
		BITracker.setTriggeredBy("LIST_GENERIC_CONTENT");
		
		if(navigationType.equalsIgnoreCase(IMAGES)){
			// The tap listener is removed while the request runs so repeated taps do not start
			// more requests. It is restored in onError and after navigating.
			genericImage.setOnClickListener(null);
			// The returned request id is recorded through addRequest so that cancelRequests can
			// cancel it.
			addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getContentItemsByType(getContext(), contentType, LanguageUtils.getLanguage(getContext()), 1, new ServiceResponseListener<PagedCompactContent>() {

				@Override
				public void onResponse(PagedCompactContent response) {
					if(response != null && response.getResults().size() > 0){
						
						// Only the first result is used, and its id opens NEWS_DETAIL.
						String idContent = response.getResults().get(0).getIdContent();
						Bundle b = new Bundle();
						b.putString("IdContent", idContent);
						// The cast requires the view's context to be a FragmentActivity.
						NavigationHandler.getInstance().navigateToView((FragmentActivity)getContext(), "NEWS_DETAIL", b);
						
						genericImage.setOnClickListener(GenericContentPlaceholder.this);
					}
					
				}
				@Override
				public void onError(DigitalPlatformClientException exception) {
					genericImage.setOnClickListener(GenericContentPlaceholder.this);
				}}, false));
		}else if(navigationType.equalsIgnoreCase(VIDEOS)){
			Bundle b = new Bundle();
			b.putString("ContentType", contentType);
			NavigationHandler.getInstance().navigateToView((FragmentActivity)getContext(), "VIDEOS", b);
		}else if(navigationType.equalsIgnoreCase(CONTENTS)){
			Bundle b = new Bundle();
			b.putString("ContentType", contentType);
			NavigationHandler.getInstance().navigateToView((FragmentActivity)getContext(), "NEWS", b);
		}else if(navigationType.equalsIgnoreCase(RELATED_CONTENTS)){
			// Related contents open the same NEWS screen as plain contents, with relatedContent
			// set to true.
			Bundle b = new Bundle();
			b.putString("ContentType", contentType);
			b.putBoolean("relatedContent", true);
			NavigationHandler.getInstance().navigateToView((FragmentActivity)getContext(), "NEWS", b);
		}
	}
	
	/**
	 * Returns true only when the matching locale entry has a non-empty background URL, content
	 * type and navigation type. Because the locals start as "", a missing locale or malformed JSON
	 * both yield false.
	 */
	public static boolean findParametersValues(Context c, Home home) {
		
		boolean parametersWereFound = false;
		
		try {
			String bkgUrl = "";
			String contentType = "";
			String navigationType = "";
			
			JSONArray jsonArray = new JSONArray("["+home.getParameters()+"]");
			
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject object = jsonArray.getJSONObject(i);
				String locale = object.getString("locale");
				if(locale.equalsIgnoreCase(LanguageUtils.getLanguage(c))){
					
					bkgUrl = object.optString("backgroundImageUrl");
					contentType = object.optString("ContentType");
					navigationType = object.optString("NavigationType");
					
					break;
					
				}
			}
			
			if(!bkgUrl.isEmpty() && !contentType.isEmpty() && !navigationType.isEmpty()){
				parametersWereFound = true;
			}
		} catch (JSONException e) {}
		
		return parametersWereFound;
	}
}
