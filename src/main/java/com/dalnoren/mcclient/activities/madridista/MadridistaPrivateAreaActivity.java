/*
 * Shows the logged-in member's private area as three button tabs: the membership card, the
 * magazine issues and the promotions. Each tab's view is built by createTabContent, which the tab
 * host calls as its TabContentFactory. The card tab shows the card image from cache or from a
 * background download. Once the image is shown, an orientation listener opens
 * MadridistaCarnetActivity when the device is turned sideways, and tab changes, onPause and
 * onResume switch that listener on and off. Promotions come from the controller's memory cache or
 * its RSS reader and are laid out two per row, while magazine issues are fetched as JSON over
 * HTTP, mapped with Gson and added as child views of a vertical layout.
 */
package com.dalnoren.mcclient.activities.madridista;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.madridista.MadridistaController;
import com.dalnoren.mcclient.adapters.madridista.PromotionBean;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.ButtonTabHost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MadridistaPrivateAreaActivity extends MadridistaAbstractActivity implements TabHost.TabContentFactory {

	private static final String LOG_TAG = "MadridistaPrivateAreaActivity";

	private static final String TAG_CARNET = "TAG_CARNET";
	private static final String TAG_PROMOTIONS = "TAG_PROMOTIONS";
	private static final String TAG_MAGAZINE = "TAG_MAGAZINE";

	/**
	 * Checked by createMagazineTabLayout: the HTTP fetch of issues runs only when
	 * Utils.isCollectionVoid reports this list as void.
	 */
	static List<Magazine> magazines; 

	private LinearLayout mainPanel = null;
	private ButtonTabHost tab;
	private ScrollView carnetTabView;
	/**
	 * Created in createCarnetTabLayout, so it is null until the card tab's content exists; onPause
	 * and onResume check for that, while the tab listener and the click handlers call it directly.
	 */
	private OrientationEventListener orientationEventListener;
	private MadridistaController.MadridistaUserBean userInfo;
	private LinearLayout listView;

	/**
	 * True while the card tab is current; onResume uses it so the orientation listener is
	 * re-enabled only on that tab.
	 */
	boolean carnetTab = true;
	/**
	 * Set once the card image has been placed in its view, from cache or after download; until
	 * then a sideways rotation does not open MadridistaCarnetActivity.
	 */
	private boolean isCarnetShown = false;
	/**
	 * Sent as the plataforma query parameter of the magazine request.
	 */
	private static String PLATFORM = "android";
	


	@Override
	protected View generateConcreteContent() {


		mainPanel = (LinearLayout) View.inflate(this, R.layout.madridista_private_area_layout, null);

		userInfo = controller.getMadridistaUserInfo();

		// Without user info no tabs or access button are set up, and the bare panel is returned
		// after a short toast.
		if (userInfo != null) {

			TextView usernameView = (TextView) mainPanel.findViewById(R.id.usernameView);
			usernameView.setText(userInfo.getCardOwner());

			tab = (ButtonTabHost) mainPanel.findViewById(R.id.privateAreaTabs);

			// Prepare tabs

			tab.addButtonTab(TAG_CARNET, getString(R.string.madridista_my_carnet_tab_label), null, false, this);
			tab.addButtonTab(TAG_MAGAZINE, getString(R.string.madridista_magazine_tab_label), null, false, this);
			tab.addButtonTab(TAG_PROMOTIONS, getString(R.string.madridista_promotions_tab_label), null, false, this);

			// Rotation only opens the card screen while the card tab is current; every tab change
			// also calls sendNavigationNotification.
			tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
				
				@Override
				public void onTabChanged(String tabId) {
					if (tabId.equalsIgnoreCase(TAG_CARNET)) {
						MadridistaPrivateAreaActivity.this.carnetTab = true;
						MadridistaPrivateAreaActivity.this.orientationEventListener.enable();
					} else {
						MadridistaPrivateAreaActivity.this.carnetTab = false;
						MadridistaPrivateAreaActivity.this.orientationEventListener.disable();
					}
					sendNavigationNotification();
				}
			});
			getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
			int horizonatalPadding = getResources().getDimensionPixelSize(R.dimen.calendar_selectors_horizontal_margin);
			// Same horizontal padding on both sides of the tab widget, none vertically.
			tab.setTabWidgetPadding(horizonatalPadding, 0, horizonatalPadding, 0);


			Button advantagesButton = (Button) mainPanel.findViewById(R.id.accessButton);

			advantagesButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(MadridistaPrivateAreaActivity.this, MadridistaAccessActivity.class));
				}
			}); 

		} else {
			Toast.makeText(this, "Madridista user not logged", Toast.LENGTH_SHORT).show();
		}

		return mainPanel;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Null until the card tab content has been created.
		if (orientationEventListener != null) {
			orientationEventListener.disable();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (carnetTab && orientationEventListener != null) {
			orientationEventListener.enable();
		}
	}

	@Override
	public View createTabContent(String tag) {
		View view = null;

		// Tags other than the three constants fall through and yield a null view.
		if (tag.equals(TAG_CARNET)) {
			view = createCarnetTabLayout();
		} else if (tag.equals(TAG_MAGAZINE)) {
			view = createMagazineTabLayout();
		} else if (tag.equals(TAG_PROMOTIONS)) {
			view = createPromotionsTabLayout();
		}

		return view;
	}



	private View createCarnetTabLayout() {

		carnetTabView = (ScrollView) View.inflate(this, R.layout.madridista_carnet_tab_layout, null);

		final ImageView carnetImage = (ImageView) carnetTabView.findViewById(R.id.carnetImage);

		// A cached image is set synchronously and the card is marked shown at once; otherwise a
		// BaseAsyncTask downloads it off the main thread and sets it in onPostExecute2.
		boolean existInCache = resManager.existsInCache(userInfo.getCardImageUrl());

		if (existInCache) {
			resManager.setImageForSource(userInfo.getCardImageUrl(), carnetImage);
			sendEventToPositionateCarnetViews();
			isCarnetShown = true;
		} else {
			new BaseAsyncTask<Void, Void, Drawable>(this) {
				
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected Drawable doInBackground2(Void... params) throws Exception {
					return resManager.getImage(userInfo.getCardImageUrl());
				}

				@Override
				protected void onPostExecute2(Drawable result) {

					// A null drawable counts as a failed download: isCarnetShown stays false, so
					// rotation never opens the card screen.
					if (result != null) {
						carnetImage.setImageDrawable(result);
						sendEventToPositionateCarnetViews();
						isCarnetShown = true;
					} else {
						Toast.makeText(MadridistaPrivateAreaActivity.this, "Error downloading carnet image", Toast.LENGTH_SHORT).show();
					}
				}
				
				@Override
				protected void processError(Throwable e) {
					// Logs the failure, shows a toast and hands the error on to BaseAsyncTask's
					// own handling.
					Log.i(LOG_TAG, "Error downloading carnet image ", e);
					Toast.makeText(MadridistaPrivateAreaActivity.this, "Error downloading carnet image", Toast.LENGTH_SHORT).show();
					super.processError(e);
				}
			}.execute();
		}

		// Tapping opens the card screen and disables the listener, so later rotations cannot
		// launch a second copy; onResume re-enables it on return if the card tab is still current.
		carnetImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startActivity(new Intent(MadridistaPrivateAreaActivity.this, MadridistaCarnetActivity.class));
				MadridistaPrivateAreaActivity.this.orientationEventListener.disable();
			}
		});

		orientationEventListener = new OrientationEventListener(
				this, SensorManager.SENSOR_DELAY_NORMAL) {

			@Override
			public void onOrientationChanged(int ori) {
				Log.i("DDDDDDDDDDDDDDD", "Changed " + ori);

				// Fires for readings strictly between 80 and 100 or between 260 and 280 degrees,
				// the device held sideways either way: 90 opens the card screen, while 100 or 45
				// do not. The extra marks the start as rotation-driven, and disabling the listener
				// stops the stream of readings from starting it repeatedly.
				if (isCarnetShown && (ori > 80 && ori < 100 || ori > 260 && ori < 280)) {
					Intent intent = new Intent(MadridistaPrivateAreaActivity.this, MadridistaCarnetActivity.class);
					intent.putExtra("fromChageOrientation", true);
					startActivity(intent);
					MadridistaPrivateAreaActivity.this.orientationEventListener.disable();
				}

			}
		};

		return carnetTabView;
	}

	/**
	 * Runs positionateCarnetViews once, after the first layout that gives the card container a
	 * non-zero size, not right after the image is set. Both callers run on the main thread.
	 */
	private void sendEventToPositionateCarnetViews() {
		positionateCarnetViewsAfterLayout(carnetTabView, userInfo);
	}

	private View createPromotionsTabLayout() {

		LinearLayout promotionsView = (LinearLayout) View.inflate(this, R.layout.madridista_promotions_tab_layout, null);



		final ListView promotionsGridView = (ListView) promotionsView.findViewById(R.id.promotionsGridView);

		// 5 dp converted to pixels with the screen metrics, used as the height of an empty header
		// view that leaves a gap above the first row.
		int verticalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getScreenMetrics());

		View headerLayout = new View(this);
		headerLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, verticalMargin));
		promotionsGridView.addHeaderView(headerLayout);

		// If promotions are in memory cache

		List<PromotionBean> elements = controller.getPromotions();

		// Promotions already held by the controller are used directly; otherwise they are read
		// from the user's RSS URL in the background.
		if (Utils.isCollectionVoid(elements)) {

			// We need to load them asynchronously 
			
			new BaseAsyncTask<Void, Void, List<PromotionBean>>(this) {
				
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected List<PromotionBean> doInBackground2(Void... params) throws Exception {
					return controller.readPromotionRSS(userInfo.getPromotionsRSSUrl());

				}

				@Override
				protected void onPostExecute2(List<PromotionBean> result) {
					// The adapter receives only row placeholders; getView reads the actual beans
					// by index from controller.getPromotions().
					List<Object> rows = getHalfList(result);

					promotionsGridView.setAdapter(new PromotionsAdapter(rows));
				}
			}.execute();

		} else {

			List<Object> rows = getHalfList(elements);

			promotionsGridView.setAdapter(new PromotionsAdapter(rows));
		}

		return promotionsView;
	}


	/**
	 * Returns one placeholder per two-promotion row, the size halved and rounded up: 5 items give
	 * 2 full rows plus 1 for the odd one, so 3; 4 give 2; an empty list gives none. A null list
	 * fails at size().
	 */
	private List<Object> getHalfList(List<?> list) {

		int elements = list.size();

		List<Object> newList = new ArrayList<Object>();
		for (int i = 0 ; i < (elements/2) ; i ++) {
			newList.add(new Object());
		}

		if ((elements % 2) > 0) {
			newList.add(new Object());
		}

		return newList;
	}


	/**
	 * Renders each placeholder row as a pair of promotion cells, taking index position*2 on the
	 * left and position*2+1 on the right from controller.getPromotions().
	 */
	protected class PromotionsAdapter extends AbstractListAdapter {

		private DateFormat dateFormatterRssPubDate = new SimpleDateFormat("dd/MM/yyyy");

		public PromotionsAdapter(List<Object> elements) {
			super(elements);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A fresh view is inflated on every call; convertView is not reused.
			LinearLayout view = (LinearLayout) View.inflate(MadridistaPrivateAreaActivity.this, R.layout.madridista_promotion_grid_item, null);

			int margin = getResources().getDimensionPixelOffset(R.dimen.screen_horizontal_padding);
			// Each cell gets half the screen width less two margins and one pixel: with a 720 px
			// width and a 16 px margin, 360 - 32 - 1 = 327 px.
			int promotionWidth = (getScreenMetrics().widthPixels / 2) - (margin * 2) - 1;

			PromotionBean leftPromotionData = controller.getPromotions().get(position * 2);
			View leftPromotion = view.findViewById(R.id.leftPromotion);
			leftPromotion.getLayoutParams().width = promotionWidth;
			int smallPadding = margin; 
			int largePadding = margin * 2;
			// Small padding on the outer edge and double padding towards the centre; the right
			// cell mirrors this.
			leftPromotion.setPadding(smallPadding, 0, largePadding, 0);
			updatePromotionData(leftPromotion, leftPromotionData);
			leftPromotion.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MadridistaPrivateAreaActivity.this, MadridistaItemDetailActivity.class);
					// The detail screen gets the promotion's index in the controller's list,
					// flagged as not an advantage.
					intent.putExtra("IS_ADVANTAGE_INTENT_PARAM", false);
					intent.putExtra("ADVANTAGE_INDEX_INTENT_PARAM", position * 2);
					startActivity(intent);
				}
			});

			// The right cell is filled only when that promotion exists: with 5 promotions, row 2
			// shows index 4 alone and the right view keeps its layout defaults.
			if (controller.getPromotions().size() > ((position * 2) + 1)) {

				final PromotionBean rightPromotionData = controller.getPromotions().get((position * 2) + 1);
				View rightPromotion = view.findViewById(R.id.rightPromotion);
				rightPromotion.getLayoutParams().width =  promotionWidth;
				rightPromotion.setPadding(largePadding, 0, smallPadding, 0);
				updatePromotionData(rightPromotion, rightPromotionData);
				rightPromotion.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MadridistaPrivateAreaActivity.this, MadridistaItemDetailActivity.class);
						intent.putExtra("IS_ADVANTAGE_INTENT_PARAM", false);
						intent.putExtra("ADVANTAGE_INDEX_INTENT_PARAM", position * 2 + 1);
						startActivity(intent);
					}
				});

			}

			View dividerControl = view.findViewById(R.id.rowDivider);

			// The last row hides its divider; elements here is the adapter's row list, so its size
			// is the row count.
			if (position == (elements.size() -1)) {
				dividerControl.setVisibility(View.GONE);
			} else {
				dividerControl.setVisibility(View.VISIBLE);
			}

			paintCellBackground(view, position, elements.size());

			int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.screen_horizontal_padding);
			view.setPadding(horizontalPadding, 0, horizontalPadding, 0);

			return view;
		}

		/**
		 * Picks a background by place in the list: a single cell gets the boxed background,
		 * otherwise with 3 cells position 0 gets the top cell, 1 the middle one and 2 the bottom
		 * one.
		 */
		protected void paintCellBackground(View cellView, int position, int totalCells) {

			if (totalCells == 1) {
				cellView.setBackgroundResource(R.drawable.box_white_bg);

			} else {
				if (position == 0) {
					cellView.setBackgroundResource(R.drawable.top_cell);
				} else if (position == totalCells - 1) {
					cellView.setBackgroundResource(R.drawable.bottom_cell);
				} else {
					cellView.setBackgroundResource(R.drawable.mid_cell);
				}
			}

		}

		private void updatePromotionData(View promotionView, PromotionBean promotionData) {

			ImageView imageView = (ImageView) promotionView.findViewById(R.id.promotionImage);
			resManager.setImageForSource(promotionData.getThumbnailUrl(), imageView);

			TextView promotionDate = (TextView) promotionView.findViewById(R.id.promotionDate);
			// Publication date shown as day/month/four-digit year.
			promotionDate.setText(dateFormatterRssPubDate.format(promotionData.getPubDate()));

			TextView titleView = (TextView) promotionView.findViewById(R.id.promotionTitle);
			titleView.setText(promotionData.getTitle());

			TextView shortDescView = (TextView) promotionView.findViewById(R.id.promotionDescription);
			shortDescView.setText(promotionData.getDescription());
		}

	}

	@Override
	protected String getNavigationPath() {

		String navigationPath = "";

		// Maps the current tab tag to its navigation path; an unmatched tag leaves the empty
		// string.
		String currenTab = tab.getCurrentTabTag();

		if (currenTab.equalsIgnoreCase(TAG_CARNET)) {
			navigationPath = "f_madridista_private/s_carnet";
		} else if (currenTab.equalsIgnoreCase(TAG_MAGAZINE)) {
			navigationPath =  "f_madridista_private/s_magazine";
		} else if (currenTab.equalsIgnoreCase(TAG_PROMOTIONS)) {
			navigationPath = "f_madridista_private/s_promotions";
		}

		return navigationPath;
	}

	private View createMagazineTabLayout() {
		
		View magazineTab = View.inflate(this, R.layout.madridista_magazine_tab, null);
		
		listView = (LinearLayout) magazineTab.findViewById(R.id.issuesListView);
		
		// Issues are appended as children of this LinearLayout, which is stretched to fill its
		// parent.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
		        ViewGroup.LayoutParams.MATCH_PARENT,
		        ViewGroup.LayoutParams.MATCH_PARENT);
		listView.setLayoutParams(params);
		
		//If Magazines are in memory cache
		
		if (Utils.isCollectionVoid(magazines)) {
			
			new BaseAsyncTask<Void, Void, String>() {
				
				@Override
				protected String doInBackground2(Void... params) {
					// Base URL comes from the madridista.api.url preference, with a built-in
					// fallback when it is unset.
					String madridistaUrl = PreferencesUtils.getStringPreference(MadridistaPrivateAreaActivity.this, "madridista.api.url");
					if(madridistaUrl == null)
						madridistaUrl = "http://magazine-api.example/rest.json";
					String responseStr = null;
					HttpClient httpclient = new DefaultHttpClient();
					try {
						
						String carnetType = userInfo.getCardType();
						String ambit = "";
						String appLanguage = PreferencesUtils.getStringPreference(MadridistaPrivateAreaActivity.this, "LANGUAGE_PREFERENCE_PROP");
						// National cards always use Nacional-es; international ones pick Spanish
						// only when the app language is exactly es, and anything else gives
						// Internacional-en.
						if(userInfo.isNational()){
							ambit = "Nacional-es";
						} else {
							if(appLanguage.equals("es")) {
								ambit =  "Internacional-es";
							} else {
								ambit = "Internacional-en";
							}
						}
						// Builds, for example, base?tipoCarnet=<card
						// type>&ambitoCarnet=Internacional-en&plataforma=android.
						String completeUrl = madridistaUrl + "?tipoCarnet=" + carnetType + "&ambitoCarnet=" + ambit + "&plataforma=" + PLATFORM;
						Log.d(LOG_TAG, completeUrl);
						HttpResponse response = httpclient.execute(new HttpGet(completeUrl));
						StatusLine statusLine = response.getStatusLine();
						// Only a 200 response body is read, into memory as a string; any other
						// status closes the content stream and throws, and the catch blocks below
						// then leave the result null.
						if(statusLine.getStatusCode() == HttpStatus.SC_OK){
							ByteArrayOutputStream out = new ByteArrayOutputStream();
							response.getEntity().writeTo(out);
							out.close();
							responseStr = out.toString();
						}else{
							//Closes the connection.
							response.getEntity().getContent().close();
							throw new IOException(statusLine.getReasonPhrase());
						}
					} catch (ClientProtocolException e) {
					} catch (IOException e) {
					}
					// Null on any HTTP or protocol failure; onPostExecute2 reports it as a
					// connection error.
					return responseStr;
				}
				
				@Override
				protected void onPostExecute2(String jsonString) {
					
					// No response means the download failed
					if (jsonString == null) {
						Toast.makeText(MadridistaPrivateAreaActivity.this, getString(R.string.madridista_magazine_connection_error), Toast.LENGTH_LONG).show();
						return;
					}
					// Issues are read from the revistaMadridista array of the top-level object;
					// each parsing step that fails shows the same connection-error toast and stops
					// before anything is displayed.
					JSONObject json = null;
					try {
						json = new JSONObject(jsonString);
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(MadridistaPrivateAreaActivity.this, getString(R.string.madridista_magazine_connection_error), Toast.LENGTH_LONG).show();
						return;
					}
					JSONArray array = null;
					try {
						array = (JSONArray) json.get("revistaMadridista");
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(MadridistaPrivateAreaActivity.this, getString(R.string.madridista_magazine_connection_error), Toast.LENGTH_LONG).show();
						return;
					}
					// Gson needs the TypeToken's full generic type to build Magazine elements
					// rather than untyped maps.
					Type listType = new TypeToken<ArrayList<Magazine>>(){}.getType();
					List<Magazine> magazines = new Gson().fromJson(array.toString(), listType);
					displayMagazines(magazines);

				};
				
				@Override
				protected void processError(Throwable e) {
					e.printStackTrace();
				    Toast.makeText(MadridistaPrivateAreaActivity.this, getString(R.string.madridista_magazine_connection_error), Toast.LENGTH_LONG).show();
				};
				
			}.execute();
			
			
		}
		
		return magazineTab;
	}
	
	private void displayMagazines(List<Magazine> magazines) {
		String logMessage = "Updating list of issues with " + magazines.size();
		Log.i(LOG_TAG, logMessage);
		// Adds one issue view per element in list order; an empty list adds nothing.
		for (int i = 0; i < magazines.size(); i++) {
			View issueView = getMagazineView(magazines, i);
			listView.addView(issueView);
		}
	}

	private View getMagazineView(List<Magazine> elements, int position) {
		
		LinearLayout view = (LinearLayout) View.inflate(MadridistaPrivateAreaActivity.this, R.layout.madridista_magazine_issue, null);
		View listElementView = view;
		final Magazine magazineData = elements.get(position);
		listElementView.setTag(magazineData);

		ImageView imageView = (ImageView) view.findViewById(R.id.issueImage);
		resManager.setImageForSource(magazineData.getThumbnailUrl(), imageView);
		
		TextView titleView = (TextView) view.findViewById(R.id.issueTitle);
		titleView.setText(magazineData.getTitle());
		
		// A number of -1 leaves the number view as inflated, with no label set.
		if (magazineData.getMagazineNumber() != -1) {
			TextView numberView = (TextView) view.findViewById(R.id.issueNumber);
			numberView.setText(getString(R.string.madridista_magazine_number_label) + " " + magazineData.getMagazineNumber());
		}
		
		final TextView promotionDate = (TextView) view.findViewById(R.id.issueDate);
		promotionDate.setText(magazineData.getPublishDate());
		
		Button downloadButton = (Button) view.findViewById(R.id.downloadButton);
		
		View separator = view.findViewById(R.id.separator);
		
		// Only the last issue hides its separator.
		if (elements.size() == position + 1) {
			separator.setVisibility(View.GONE);
		}
		
		paintCellBackground(view, position, elements.size());
		
		downloadButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// URLs containing ".pdf" are opened through an embedded document viewer page. The
				// Magazine keeps its original URL.
				String url = magazineData.getMagazineUrl();
				if (url.contains(".pdf")){
					url = "http://docs.google.com/gview?embedded=true&url=" +url;
				}
				// serviceUrl is the extra that MagazineViewerHTMLActivity reads and loads into its
				// WebView.
				Intent i = new Intent(MadridistaPrivateAreaActivity.this, MagazineViewerHTMLActivity.class);
				i.putExtra("serviceUrl", url);
				startActivity(i);
			}
		});
		
		return view;
	}

	/**
	 * This function sets the background of the passed in cell view given its
	 * position and the total number of cells
	 * 
	 * @param cellView
	 *            The cell view to set background
	 * @param position
	 *            The position of the cell view in the adapter
	 * @param totalCells
	 *            The total number of cells
	 */
	protected void paintCellBackground(View cellView, int position,
			int totalCells) {

		// With 2 cells the list gets a top and a bottom cell and no middle; the promotions adapter
		// declares its own method with this signature.
		if (totalCells == 1) {
			cellView.setBackgroundResource(R.drawable.box_white_bg);

		} else {
			if (position == 0) {
				cellView.setBackgroundResource(R.drawable.top_cell);
			} else if (position == totalCells - 1) {
				cellView.setBackgroundResource(R.drawable.bottom_cell);
			} else {
				cellView.setBackgroundResource(R.drawable.mid_cell);
			}
		}
	}
}
