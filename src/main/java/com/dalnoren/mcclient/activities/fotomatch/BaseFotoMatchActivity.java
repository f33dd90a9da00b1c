/*
 * Shows the photo contest's welcome page in a WebView, or skips straight to the main contest
 * screen, depending on a welcome-page mode sent by the server. Building the content reads the
 * brand, user, nickname, language and server URL, shows a progress dialog and asks the controller
 * for the configuration. The configuration comes back to handleDataMessage, which stores it in
 * conf and only then requests the current promotion with this activity as listener, so onSuccess
 * can rely on conf. onSuccess sets promoId and either renders the page through setWebview or opens
 * BaseMainFotoMatchActivity.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.fotomatch.Configuration;
import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;
import com.dalnoren.mcclient.adapters.fotomatch.OnSuccessListener;
import com.dalnoren.mcclient.adapters.fotomatch.Promotion;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

public class BaseFotoMatchActivity extends FotoMatchAbstractActivity implements OnSuccessListener{

	ProgressDialog pd;
	String brand;
	String username;
	String nick;
	String photoMatchServerUrl;
	
	Configuration conf;
	
	String appLanguage;

	WebView welcome;
	GridView gv;
	
	int promoId;
	
	/**
	 * Preference keys; PREF_CURRENT_PROMOTION_ID is the same "promotionId" key that setWebview
	 * writes and that the main screen reads as a fallback.
	 */
	public static String PREF_SHOWN_ONLY_FIRST_TIME = "SHOWN_ONLY_FIRST_TIME"; 
	public static String PREF_SHOWN_ONLY_FIRST_TIME_USER_ACCESS_PROMOTION = "SHOWN_ONLY_FIRST_TIME_USER_ACCESS_PROMOTION"; 
	public static String PREF_CURRENT_PROMOTION_ID = "promotionId";
	
	/**
	 * Compared with conf.getWelcomePageMode(); any mode other than 1 or 2 falls through to showing
	 * the welcome page every time.
	 */
	public static int SHOWN_ONLY_FIRST_TIME = 1;
	public static int SHOWN_ONLY_FIRST_TIME_USER_ACCESS_PROMOTION = 2;
	public static int SHOWN_ALWAYS = 3;
	
	@Override
	protected String getNavigationPath() {
		
		return "f_fotomatch/s_welcome";
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		
		return new CommonAbstractActivity.ControllerTuple[] {
				new CommonAbstractActivity.ControllerTuple(FotoMatchController.getInstance(), allHandlerFilter),
		};
	}

	
	@Override
	public void handleDataMessage(Message msg) {
		// Only the configuration message is handled, and a null payload is ignored, so no
		// promotion request is made in that case.
		switch (msg.what) {
		case MSG_FOTOMATCH_CONFIGURATION:

			if (msg.obj!= null){
				
				this.conf = (Configuration) msg.obj;
								
				//comprobar si se muestra o no la c_welcome_fotomatch page dependiendo de los preferences 
				if (conf.getWelcomePageMode() == SHOWN_ONLY_FIRST_TIME){

					// The flag defaults to true, so the first run clears it and keeps the welcome
					// flow; on later runs promoId is still 0 here, so openBaseMainActivity falls
					// back to the stored promotion id.
					if (PreferencesUtils.getBooleanPreference(this, PREF_SHOWN_ONLY_FIRST_TIME, true)){
						PreferencesUtils.setBooleanPreferenceValue(this, PREF_SHOWN_ONLY_FIRST_TIME, false);
						
					}else{
						if (pd != null){
							pd.dismiss();
						}
						openBaseMainActivity(promoId);
						finish();
					}
				}
				
				// The reply arrives in onSuccess; this request is made after the mode check
				// whichever branch ran.
				fotomatchController.getPromotion(brand, username, nick, appLanguage, photoMatchServerUrl, this);

			}
			break;
		
		default:
			break;
		}
	}
	@Override
	protected View generateFotoMatchConcreteContent() {
		View view = getLayoutInflater().inflate(
				R.layout.fotomatch_welcome_layout, null);
		
		welcome = (WebView) view.findViewById(R.id.webview);
		gv = (GridView) view.findViewById(R.id.tab1);
		
		photoMatchServerUrl = HelpController.getInstance().getConfigurationProperty("fotomatch.baseUrl");
		brand = res.getString(R.string.net_conf_brand);

		
		username = PreferencesUtils.getUsername(ctx);
		
		nick = PreferencesUtils.getNickname(ctx);
		
		appLanguage = CommonUtils.getAppLanguage(this);
				
		// Indeterminate dialog that stays up until onSuccess or the skip path in handleDataMessage
		// dismisses it.
		pd = new ProgressDialog(this);
		pd.setIndeterminate(true);
		pd.setMessage(getString(R.string.c_load_data_progress_title));
		pd.show();

		// The answer is delivered as MSG_FOTOMATCH_CONFIGURATION to handleDataMessage.
		fotomatchController.getConfiguration(brand, username, nick, appLanguage, photoMatchServerUrl);
				

		return view;
	}
	
	@Override
	protected boolean mustPaintPromotionBackground() {
		return false;
	}

	@Override
	public void onSuccess(String response) {
		
		if (pd != null)
			pd.dismiss();
		
		Promotion c_promo = fotomatchController.getCurrentPromotion();
		
		promoId = c_promo.getPromotionId();
		String fonCol = c_promo.getFontColor();
		String WelcomePage = c_promo.getWelcomePage();
		
		// Mode 2 shows the page only when a promotion id was stored before, the once-flag is still
		// true and the stored id differs; e.g. stored "7", new id 8 shows the page and clears the
		// flag, while stored "8" goes straight to the main screen. With no stored id the page is
		// shown.
		if (conf.getWelcomePageMode() == SHOWN_ONLY_FIRST_TIME_USER_ACCESS_PROMOTION
				&& PreferencesUtils.getStringPreference(this, PREF_CURRENT_PROMOTION_ID) != null){
			
			int lastPromo = Integer.parseInt(PreferencesUtils.getStringPreference(this, PREF_CURRENT_PROMOTION_ID));
			
			if (PreferencesUtils.getBooleanPreference(this, PREF_SHOWN_ONLY_FIRST_TIME_USER_ACCESS_PROMOTION, true) && lastPromo != promoId){
				PreferencesUtils.setBooleanPreferenceValue(this, PREF_SHOWN_ONLY_FIRST_TIME_USER_ACCESS_PROMOTION, false);
				setWebview(fonCol, response, c_promo, WelcomePage);
			}else{
				openBaseMainActivity(promoId);
				finish();
			}
			
		}else{
			setWebview(fonCol, response, c_promo, WelcomePage);
		}

	}
	
	public void setWebview(String fonCol, String response, Promotion c_promo, String WelcomePage){
		// The "#" is required because the preview screen passes this value to Color.parseColor;
		// e.g. "FF0000" is stored as "#FF0000".
		PreferencesUtils.setPreferenceValue(ctx, "fontColor", "#" + fonCol); //ojo que va # forzzozamente
		PreferencesUtils.setPreferenceValue(ctx, "promotionJson", response);
		PreferencesUtils.setPreferenceValue(ctx, "promotionId", promoId+"");
		
		// The preferences above are written even when the activity is already closing.
		if (isFinishing()) {
			return;
		}
		
		printConcretePromotion(c_promo);
		
		welcome.getSettings().setLoadsImagesAutomatically(true);
		welcome.getSettings().setUseWideViewPort(true);
		welcome.getSettings().setLoadsImagesAutomatically(true);
		welcome.getSettings().setLoadWithOverviewMode(true);
		
		// Every link is intercepted and true is returned, so the WebView never navigates by
		// itself; the prefix checks ignore case and other URLs do nothing.
		welcome.setWebViewClient(new WebViewClient(){
			@Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				if (url.toLowerCase().startsWith("clientaction://service?name=fotomatch"))
				{	
					openBaseMainActivity(promoId);
				}else if (url.toLowerCase().startsWith("clientaction://navigate?url="))
				{
					Intent intent = new Intent(BaseFotoMatchActivity.this, BaseTermsFotoMatchActivity.class);
			    	int equalsPos = url.indexOf("=");
			    	String termsUrl = url.substring(equalsPos + 1 );
			    	
			    	intent.putExtra("termsUrl", termsUrl );
			    	startActivity(intent);
				}
				return true;
	         }
		});
		
		welcome.loadUrl(WelcomePage);
	}
	
	/**
	 * A promoId of 0 means no promotion is known yet, so the stored "promotionId" preference is
	 * parsed instead; this method does not finish the current activity, so callers do that.
	 */
	public void openBaseMainActivity(int promoId){
		
		int promotionId;
		if (promoId == 0){
			promotionId = Integer.parseInt(PreferencesUtils.getStringPreference(this, PREF_CURRENT_PROMOTION_ID));
		}else
		{
			promotionId = promoId;
		}
		
		Intent intent = new Intent(this, BaseMainFotoMatchActivity.class);
		
		intent.putExtra("promotionId", promotionId );
		intent.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
		startActivity(intent);
	}
	
}
