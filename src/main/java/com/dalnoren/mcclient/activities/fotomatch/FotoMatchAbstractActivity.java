package com.dalnoren.mcclient.activities.fotomatch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.settings.BaseSetNicknameActivity;
import com.dalnoren.mcclient.adapters.dwres.expire.InfiniteExpiration;
import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;
import com.dalnoren.mcclient.adapters.fotomatch.Promotion;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.SocialUtils;

/**
 * This abstract Activity includes the logic common to all the screens of the photo call. For example the header
 * or the camera button.
 * 
 *
 */
public abstract class FotoMatchAbstractActivity extends CommonAbstractActivity {

	public GridView gv0;
	public GridView gv1;
	public GridView gv2;

	/**
	 * Starts as an empty Promotion so that painting the background has an object even when no
	 * promotion is stored in preferences.
	 */
	Promotion promotion = new Promotion();
	
	/**
	 * Header layout. Its background color and logo come from the current
	 * promotion.
	 **/
	public RelativeLayout title;

	public FotoMatchController.GalleryImagesAdapter gallery;
	public FotoMatchController.CommentsListAdapter commentsListAdapter;

	// Logic
	String nick;
	String username;
	String brand;
	String photoMatchServerUrl;

	Resources res;
	Context ctx;
	FotoMatchController fotomatchController;
	SocialUtils social;

	Intent intent;
	public int itemClickedPosition;

	// Camera button of the screen, if its layout has one
	View cameraView = null;
	/**
	 * The request code handed to the camera/gallery dialog. Subclasses match it in
	 * onActivityResult.
	 */
	public final static int CAMERA_OR_GALLERY_CALLBACK = 0;
	
	
	@Override
	protected String getSectionNameForHeader() {
		return null;
	}

	@Override
	protected View generateConcreteContent() {
		
		// These fields must be set before generateFotoMatchConcreteContent runs, because
		// subclasses read intent, brand, username, nick, photoMatchServerUrl and
		// fotomatchController while building their content.
		ctx = this;
		res = ctx.getResources();
		intent = getIntent();
		fotomatchController = FotoMatchController.getInstance();
		social = new SocialUtils();
		brand = res.getString(R.string.net_conf_brand);
		username = PreferencesUtils.getUsername(ctx);
		nick = PreferencesUtils.getNickname(ctx);
		photoMatchServerUrl = HelpController.getInstance()
				.getConfigurationProperty("fotomatch.baseUrl");

		View fotoMatchContent = generateFotoMatchConcreteContent();

		// A photo is only asked for when the user has a nickname and the
		// promotion is not closed
		cameraView = (ImageView) fotoMatchContent.findViewById(R.id.cameraButton);
		
		// Layouts without a cameraButton give null here, and then no listener is attached.
		if(cameraView != null) {
			cameraView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Reads the nickname again at click time instead of using the cached nick, so
					// a nickname set after the screen was built is honoured. State 2 counts as a
					// closed promotion.
					if (PreferencesUtils.getNickname(ctx) != null) {
						if (fotomatchController.getCurrentPromotion().getState() != 2) {
							fotomatchController.startCameraOrGalleryDialog(
									FotoMatchAbstractActivity.this,
									CAMERA_OR_GALLERY_CALLBACK);
						} else {
							Toast.makeText(
									FotoMatchAbstractActivity.this,
									getString(R.string.fotocall_promotion_closed),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						showMessage(getString(R.string.fotocall_no_profile));
					}
				}
			});
		}
		
		// The header is built first because getHeaderLayout fills the promotion field from
		// preferences. The background painted on the next line then uses that promotion.
		screen.addView(generateHeader());
		printBackgroundPromotion(promotion, fotoMatchContent);
		return fotoMatchContent;
	}

	/**
	 * Method used for inserting the header in the correct place
	 */
	protected View generateHeader() {
		View header = (View) getHeaderLayout();
		return header;
	}

	/**
	 * Inflates the header and paints it with the promotion stored in the
	 * preferences, if any.
	 * 
	 * @return RelativeLayout: the header layout
	 * 
	 */
	protected RelativeLayout getHeaderLayout() {

		// Inflated again on every call, replacing the previous title layout.
		title = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.c_app_fotomatch_header, null);

		// The menu button is only shown with the facebook style menu
		if (getResources().getBoolean(R.id.hasFacebookStyleMenu)) {
			// Menu button of the header opens the menu drawer
			ImageView backView = (ImageView) title
					.findViewById(R.id.c_fotomatch_back);
			backView.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					getMenuDrawerManager().openDrawer(Gravity.LEFT);

				}
			});
		} else {
			// Otherwise the menu button is hidden
			title.findViewById(R.id.c_fotomatch_back).setVisibility(
					View.GONE);

		}

		// Values from preferences set and printed
		String promotionJson = PreferencesUtils.getStringPreference(ctx,
				"promotionJson");

		// With no stored promotion, the promotion field keeps its previous value and the header
		// stays unpainted.
		if (PreferencesUtils.getStringPreference(ctx,
				"promotionJson") != null) {
			promotion = Promotion.jsonToPromotion(promotionJson);
			printConcretePromotion(promotion);
		}

		return title;
	}

	protected void backBehaviour() {
		finish();
	}

	/**
	 * Override so that no navigationPath
	 */
	@Override
	protected String getNavigationPath() {
		return null;
	}

	/**
	 * Override so that no title is show
	 */
	@Override
	protected boolean showTitle() {
		return false;
	}

	/**
	 * This method is abstract for consistence in this type of inheritance, an
	 * abstract method. Every subClass has to implement it.
	 */
	protected abstract View generateFotoMatchConcreteContent();

	/**
	 * Prints the header background color and logo of the promotion
	 * 
	 * @param promotion
	 */
	protected void printConcretePromotion(Promotion promotion) {

		// The stored color has no leading '#', for example "FF8800" becomes "#FF8800".
		// Color.parseColor throws IllegalArgumentException on a value it cannot parse.
		title.setBackgroundColor(Color.parseColor("#"
				+ promotion.getBackgroundColor()));

		ImageView fotomatchLogo = (ImageView) title
				.findViewById(R.id.c_fotomatch_logo);

		// The logo image is requested at the full screen width.
		final int matchViewWidth = getScreenMetrics().widthPixels;

		if (promotion.getHeaderImageUrl() != null) {
			resManager.setImageForSource(promotion.getHeaderImageUrl(),
					fotomatchLogo, new InfiniteExpiration(), -1, matchViewWidth);
		}

	}

	/**
	 * Prints the image for the background
	 * 
	 * @param promotion
	 */
	protected void printBackgroundPromotion(Promotion promotion,
			View backgroundFrame) {

		// With no background image URL, nothing is painted and the frame keeps its current
		// background.
		if (promotion.getBackgroundImgUrl() != null) {
			resManager.setImageForBackground(promotion.getBackgroundImgUrl(),
					backgroundFrame);
		}

	}

	/**
	 * Generates a simple dialog
	 * 
	 * @param message
	 */
	protected void showInformationalMessage(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(message);
		alertDialog.show();
	}

	/**
	 * Shows a dialog whose button goes to the nickname screen
	 * 
	 * @param message
	 */
	protected void showMessage(final String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(message);
		// The only button leads to the nickname screen. This dialog is shown when the user has no
		// nickname yet.
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				goToSetNicknameActivity();
			}

		});
		alertDialog.show();
	}

	/**
	 * Goes to the BaseSetNicknameActivity
	 */
	protected void goToSetNicknameActivity() {
		Intent intent = new Intent(this, BaseSetNicknameActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//after the onResume, the view is already generated and contains the header drawn.
		if(mustPaintPromotionBackground()){
			// Repaints on every resume, including after returning from another screen, unless a
			// subclass turns this off.
			printBackgroundPromotion(promotion,getActivityConcreteContent());
		}
	}
	
	/**
	 * We override this method because some activities here, have a common logic to print a background, but
	 * others not. So if some of them should not need to print the background promotion, they override this method
	 * returning false.
	 */
	protected boolean mustPaintPromotionBackground(){
		// Subclasses return false to skip the promotion background.
		return true;
	}

}
