/*
 * Talks to the photo contest server over HTTP for configuration, promotion data, picture pages,
 * comments, votes, reports and uploads, and binds the results to Android grid and list views.
 * There is a single shared instance, so the accumulated picture lists, their page counters, the
 * comment list and elementsPerPage outlive any one activity. Loading starts in getPromotionImages,
 * which builds the query URL from the current page counter of the chosen filter. sendTask then
 * parses the JSON page with Gson, appends it to that filter's list and calls printPictures to
 * install a fresh GalleryImagesAdapter. When that adapter draws its last cell it raises the
 * counter and calls getPromotionImages again, so scrolling drives paging until an empty page sets
 * the counter to 0; comments page the same way through getComments, printComments and
 * CommentsListAdapter.
 */
package com.dalnoren.mcclient.adapters.fotomatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.fotomatch.BaseDetailFotoMatchActivity;
import com.dalnoren.mcclient.activities.fotomatch.BaseFotoMatchActivity;
import com.dalnoren.mcclient.activities.fotomatch.BaseMainFotoMatchActivity;
import com.dalnoren.mcclient.activities.fotomatch.FotoMatchAbstractActivity;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.billing.util.Base64;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.CustomTextView;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses ctx, notifyHandlers and composeMessage, which are not declared here and so come from
 * CommonAbstractDataController.
 */
public class FotoMatchController extends CommonAbstractDataController {

	public static String LOG_TAG = FotoMatchController.class.getSimpleName();
	/**
	 * Created eagerly when the class loads; getInstance hands out this one object, so every caller
	 * shares the state fields below.
	 */
	private static FotoMatchController instance = new FotoMatchController();
	/**
	 * The grid that printPictures bound last; it is reassigned on each call according to the tab
	 * id.
	 */
	GridView imagesGridView;
	CommentsListAdapter commentsListAdapter;
	Configuration configuration;
	/**
	 * One client is reused for every request this controller makes.
	 */
	AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * Accumulated results per filter: each sendTask response is appended to the list for its
	 * filter, and the gallery adapter reads these sizes to decide when to fetch another page.
	 */
	Pictures teamPictures = new Pictures();
	public Pictures searchedPictures = new Pictures();
	Pictures recentsPictures = new Pictures();
	Pictures votedPictures = new Pictures();
	Pictures votedByUserPictures = new Pictures();
	Pictures publishedByUserPictures = new Pictures();
	Comments comments = new Comments();

	/**
	 * Next page to request per filter. They start at 1 and the gallery adapter increments them.
	 * sendTask sets one to 0 when a page comes back empty, which stops further requests for that
	 * filter both in getPromotionImages and in the adapter.
	 */
	int pageByTeam = 1;
	int pageRecent = 1;
	int pageVoted = 1;
	public int pageSearched = 1;
	int pagePublishedByUser = 1;
	int pageVotedByUser = 1;
	/**
	 * Page size learned from the first non-empty page 1 response; it stays 0 until such a response
	 * arrives.
	 */
	int elementsPerPage = 0;
	/**
	 * Next comment page; 0 means the server returned an empty page, so CommentsListAdapter stops
	 * asking.
	 */
	int commentPage = 1;
	/**
	 * Set by the success callback of getPromotion and null until then.
	 */
	Promotion currentPromotion = null;

	public static FotoMatchController getInstance() {
		return instance;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;

	}

	/**
	 * Fetches /config/main with the caller's identity. On success it stores the parsed
	 * Configuration and broadcasts it to the registered handlers as MSG_FOTOMATCH_CONFIGURATION.
	 * Failures are only logged, so the stored configuration keeps its previous value.
	 */
	public void getConfiguration(String brand, String username, String nick, String language, String url) {
		RequestParams params = new RequestParams();
		params.put("brand", brand);
		params.put("username", username);
		params.put("nick", nick);
		params.put("lang", language);

		client.get(url + "/config/main", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				// This instance only serves to call the parser; what gets stored is the value
				// jsonToConfiguration returns, not c itself.
				Configuration c = new Configuration();
				setConfiguration(c.jsonToConfiguration(response));
				notifyHandlers(composeMessage(MSG_FOTOMATCH_CONFIGURATION, getConfiguration()));
			}

			@Override
			public void onFailure(Throwable e, String response) {
				Log.e(LOG_TAG, "Error getting the fotomatch configuration", e);
			}

		});
	}

	public Promotion getCurrentPromotion() {
		return currentPromotion;
	}

	/**
	 * Unlike the other requests, the identity parameters come from the app's string resources and
	 * preferences, and the server base URL comes from the help controller's fotomatch.baseUrl
	 * property. The activity and matchId arguments do not enter the request.
	 */
	public void getPromotionBanner(CommonAbstractActivity activity, final ImageView imageView, int matchId) {

		RequestParams params = new RequestParams();
		params.put("brand", ctx.getString(R.string.net_conf_brand));
		params.put("username", PreferencesUtils.getUsername(ctx));
		params.put("nick", PreferencesUtils.getNickname(ctx));
		params.put("lang", CommonUtils.getAppLanguage(ctx));

		String photoMatchServerUrl = HelpController.getInstance().getConfigurationProperty("fotomatch.baseUrl");

		client.get(photoMatchServerUrl + "/promotion/banner", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				try {
					// A response that is not JSON, or that lacks a bannerUrl field, lands in the
					// catch and leaves the image view unchanged.
					String bannerUrl = new JSONObject(response).getString("bannerUrl");

					ResourcesManagerFactory.getResourcesManager().setImageForSource(bannerUrl, imageView);
				} catch (JSONException e) {
					Log.e(LOG_TAG, "Error getting the promotion banner:" + response, e);
				}
			}

			@Override
			public void onFailure(Throwable e, String response) {
				Log.e(LOG_TAG, "Error getting the promotion banner:" + response, e);
			}

		});
	}

	/**
	 * Stores the parsed promotion before calling the activity back with the raw response, so
	 * getCurrentPromotion already returns it inside activity.onSuccess. On failure the activity is
	 * not called at all.
	 */
	public void getPromotion(String brand, String username, String nick, String language, String url,
			final BaseFotoMatchActivity activity) {
		RequestParams params = new RequestParams();
		params.put("brand", brand);
		params.put("username", username);
		params.put("nick", nick);
		params.put("lang", language);

		client.get(url + "/promotion/config", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				currentPromotion = Promotion.jsonToPromotion(response);
				activity.onSuccess(response);
			}

			@Override
			public void onFailure(Throwable e, String response) {
				Log.e(LOG_TAG, "Error getting the promotion:" + response, e);
			}

		});
	}

	/**
	 * Requests one page of comments for a picture with status 1. The page is merged into the
	 * shared comments list and shown through printComments.
	 */
	public void getComments(final int pictureId, final String brand, final String username, final String nick,
			final int page, final String url, final BaseDetailFotoMatchActivity activity) {
		RequestParams params = new RequestParams();
		params.put("pictureId", "" + pictureId);
		params.put("brand", brand);
		params.put("username", username);
		params.put("nick", nick);
		params.put("page", "" + page);
		params.put("status", "1");

		// pictureId is sent both in the path and as a query parameter.
		client.get(url + "/picture/" + pictureId + "/comments", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {

				Gson gson = new Gson();
				Comments currentComments = gson.fromJson(response, Comments.class);
				// Page 1 starts a new list and resets the counter, so opening another picture does
				// not append to the comments of the previous one.
				if (page == 1) {
					comments = new Comments();
					commentPage = 1;
				}
				// An empty page marks the end, because commentPage 0 stops CommentsListAdapter
				// from asking for more. Example: pages 1 and 2 return 10 comments each and page 3
				// returns none, so the list holds 20 and the counter becomes 0.
				if (currentComments.getComments().size() == 0) {
					commentPage = 0;
				}

				comments.addComments(currentComments.getComments());

				printComments(comments, activity, url, pictureId, brand, username, nick, page);

			}

			@Override
			public void onFailure(Throwable e, String response) {

				Log.e(LOG_TAG, "Error getting the comments: " + response, e);
			}

		});
	}

	/**
	 * Binds the shared comments to the comment list view of the given activity.
	 */
	protected void printComments(Comments comments, final BaseDetailFotoMatchActivity activity, final String url,
			final int pictureId, final String brand, final String username, final String nick, final int page) {
		final ListView commentList = (ListView) activity.findViewById(R.id.commentListView);

		// The adapter is created for the first page and kept on the singleton. Later pages only
		// refresh it, posted to the UI thread, and getView then reads the appended comments from
		// the controller.
		if (commentsListAdapter == null || page == 1) {
			commentsListAdapter = new CommentsListAdapter(comments.getComments(), activity, url, pictureId, brand,
					username, nick, page);
			commentList.setAdapter(commentsListAdapter);
		} else {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					commentsListAdapter.notifyDataSetChanged();
					commentList.invalidate();
					commentList.requestLayout();
				}
			});

		}
	}

	/**
	 * Builds the pictures query for one filter and hands it to sendTask. The page in the URL is
	 * the controller's own counter for that filter, not the page argument, and an empty filter
	 * selects the recent list. filter must be non-null. Nothing is sent when the counter for the
	 * filter is 0 or the filter is not one of the names below. Example: filter byVotes with
	 * pageVoted 3 yields a URL ending in filter=byVotes&page=3.
	 */
	public void getPromotionImages(final String url, final int promotionId, final String brand, final String username,
			final String nick, final String teamId, final int page, final String filter, final String keyWord,
			final String tabId, final FotoMatchAbstractActivity activity, final ResourcesManagerI resManager) {

		// The values are URL-encoded here because the query string is built by hand rather than
		// through RequestParams; brand and username must be non-null. nick and teamId are appended
		// only when present.
		String task = url + "/promotion/" + promotionId + "/pictures?" + "brand=" + URLEncoder.encode(brand)
				+ "&username=" + URLEncoder.encode(username);
		if (nick != null) {
			task += "&nick=" + URLEncoder.encode(nick);
		}
		if (teamId != null) {
			task += "&teamId=" + URLEncoder.encode(teamId);
		}

		if (filter.length() != 0) {
			task += "&filter=" + URLEncoder.encode(filter);
			if (filter.equals("byVotes") && pageVoted != 0) {
				task += "&page=" + pageVoted;
				sendTask(task, url, promotionId, brand, username, nick, page, filter, keyWord, tabId, activity,
						resManager);
			} else if (filter.equals("search") && pageSearched != 0) {
				task += "&page=" + pageSearched;
				// The keyword is encoded as well, so it must be non-null for a search.
				task += "&keyWord=" + URLEncoder.encode(keyWord);
				sendTask(task, url, promotionId, brand, username, nick, page, filter, keyWord, tabId, activity,
						resManager);
			} else if (filter.equals("publishedByUser") && pagePublishedByUser != 0) {
				task += "&page=" + pagePublishedByUser;
				sendTask(task, url, promotionId, brand, username, nick, page, filter, keyWord, tabId, activity,
						resManager);

			} else if (filter.equals("votedByUser") && pageVotedByUser != 0) {
				task += "&page=" + pageVotedByUser;
				sendTask(task, url, promotionId, brand, username, nick, page, filter, keyWord, tabId, activity,
						resManager);

			} else if (filter.equals("byTeam") && pageByTeam != 0) {
				task += "&page=" + pageByTeam;
				sendTask(task, url, promotionId, brand, username, nick, page, filter, keyWord, tabId, activity,
						resManager);

			}
		} else if (pageRecent != 0) {
			task += "&page=" + pageRecent;
			sendTask(task, url, promotionId, brand, username, nick, page, filter, keyWord, tabId, activity, resManager);

		}

	}

	/**
	 * Issues the prepared GET and routes the response by filter: the page is appended to that
	 * filter's list and the whole list is bound to the grid again through printPictures.
	 */
	public void sendTask(String task, final String url, final int promotionId, final String brand,
			final String username, final String nick, final int page, final String filter, final String keyWord,
			final String tabId, final FotoMatchAbstractActivity activity, final ResourcesManagerI resManager) {

		// Both callbacks dismiss the dialog shown here.
		final ProgressDialog dialog = ProgressDialog.show(activity, "", activity.getString(R.string.c_load_data_progress_title));
		// The task already carries its query string, so no RequestParams are passed.
		client.get(task, new AsyncHttpResponseHandler() {

			@SuppressLint("NewApi")
			@Override
			public void onSuccess(String response) {

				dialog.dismiss();
				Gson gson = new Gson();
				Pictures pictures = gson.fromJson(response, Pictures.class);
				// elementsPerPage is the size of whatever non-empty page 1 returned, and the paging
				// checks in the gallery adapter take list sizes modulo this value.
				if (page == 1 && pictures.getPictures().size() > 0) {
					elementsPerPage = pictures.getPictures().size();
				}
				// Filters for which Utils.isStringVoid is true go to the recent list, matching the
				// no-filter path of getPromotionImages.
				if (Utils.isStringVoid(filter)) {
					if (pictures.getPictures().size() == 0) {
						pageRecent = 0;
					}

					// searchImagesById compares only the last picture of the new page with the
					// stored list. When it matches, the page counts as already present and is not
					// appended again, but the grid is still redrawn.
					if (!searchImagesById(pictures.getPictures(), recentsPictures.getPictures())) {

						recentsPictures.addPictures(pictures.getPictures());

					}
					printPictures(recentsPictures, activity, tabId, resManager, url, promotionId, brand, username,
							nick, pageRecent, filter, "");
				} else if (filter.equals("byVotes")) {
					// The byVotes and byTeam branches append without the duplicate check.
					if (pictures.getPictures().size() == 0) {
						pageVoted = 0;
					}

					votedPictures.addPictures(pictures.getPictures());

					printPictures(votedPictures, activity, tabId, resManager, url, promotionId, brand, username, nick,
							pageVoted, filter, "");
				} else if (filter.equals("byTeam")) {
					if (pictures.getPictures().size() == 0) {
						pageByTeam = 0;
					}

					teamPictures.addPictures(pictures.getPictures());

					printPictures(teamPictures, activity, tabId, resManager, url, promotionId, brand, username, nick,
							pageByTeam, filter, "");
				} else if (filter.equals("search")) {
					if (pictures.getPictures().size() == 0) {
						pageSearched = 0;
					}

					if (!searchImagesById(pictures.getPictures(), searchedPictures.getPictures())) {

						searchedPictures.addPictures(pictures.getPictures());

					}

					// search, votedByUser and publishedByUser pass the requested page on, while
					// the branches above pass their counter.
					printPictures(searchedPictures, activity, tabId, resManager, url, promotionId, brand, username,
							nick, page, filter, keyWord);
				} else if (filter.equals("votedByUser")) {
					if (pictures.getPictures().size() == 0) {
						pageVotedByUser = 0;
					}

					if (!searchImagesById(pictures.getPictures(), votedByUserPictures.getPictures())) {

						votedByUserPictures.addPictures(pictures.getPictures());

					}

					printPictures(votedByUserPictures, activity, tabId, resManager, url, promotionId, brand, username,
							nick, page, filter, "");

				} else if (filter.equals("publishedByUser")) {
					if (pictures.getPictures().size() == 0) {
						pagePublishedByUser = 0;
					}

					if (!searchImagesById(pictures.getPictures(), publishedByUserPictures.getPictures())) {

						publishedByUserPictures.addPictures(pictures.getPictures());

					}

					printPictures(publishedByUserPictures, activity, tabId, resManager, url, promotionId, brand,
							username, nick, page, filter, "");
				}

			}

			@Override
			public void onFailure(Throwable e, String response) {
				dialog.dismiss();
				Log.e(LOG_TAG, "Error getting the images: " + response, e);
			}

		});
	}

	/**
	 * Shows a progress dialog while requesting one page of pictures for a filter. The success
	 * callback only dismisses the dialog; it does not parse or store the response. The parameters
	 * go into the URL without encoding.
	 */
	public void getSearchImages(String url, final int promotionId, String brand, String username, String nick,
			final int page, final String filter, final Activity activity) {

		final ProgressDialog dialog = ProgressDialog.show(activity, "", activity.getString(R.string.c_load_data_progress_title));

		String task = url + "/promotion/" + promotionId + "/pictures?" + "brand=" + brand + "&username=" + username
				+ "&nick=" + nick + "&page=" + page + "&filter=" + filter;

		client.get(task, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String response) {
				dialog.dismiss();

			}

			@Override
			public void onFailure(Throwable e, String response) {

				dialog.dismiss();
				Log.e(LOG_TAG, "Error getting the search images: " + response, e);
			}

		});
	}

	/**
	 * Picks the grid for the tab: mitab0 to mitab2 map to the activity's three grids and any other
	 * id to the layout's gridview. Each call replaces the old adapter with a new
	 * GalleryImagesAdapter over the full list.
	 */
	public void printPictures(Pictures pictures, final FotoMatchAbstractActivity activity, String tabId,
			ResourcesManagerI resManager, final String url, final int promotionId, final String brand,
			final String username, final String nick, final int page, final String filter, String keyword) {

		if (tabId.equals("mitab0")) {
			imagesGridView = activity.gv0;
		} else if (tabId.equals("mitab1")) {
			imagesGridView = activity.gv1;
		} else if (tabId.equals("mitab2")) {
			imagesGridView = activity.gv2;
		} else {
			imagesGridView = (GridView) activity.findViewById(R.id.gridview);
		}

		imagesGridView.setNumColumns(GridView.AUTO_FIT);
		imagesGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		Parcelable state = imagesGridView.onSaveInstanceState();// guardamos la
																// posicion del
																// GridView
		activity.gallery = new GalleryImagesAdapter(pictures.getPictures(), activity, imagesGridView,
				resManager, url, promotionId, brand, username, nick, page, filter, tabId, keyword);
		imagesGridView.setAdapter(activity.gallery);

		imagesGridView.onRestoreInstanceState(state);// nos situamos en la
														// antigua posicion del
														// GridView
	}

	/**
	 * Posts the image with its title and the caller's identity; teamId is added only when present.
	 * On success it shows a toast and replaces the current activity with the main screen. On
	 * failure the dialog is closed and the error is logged.
	 */
	public void publishPicture(final int promotionId, String brand, String username, String nick, String teamId,
			byte[] image, String imageTitle, final String url, final Activity activity) {
		RequestParams params = new RequestParams();
		params.put("promotionId", "" + promotionId);
		params.put("brand", brand);
		params.put("username", username);
		params.put("nick", nick);
		params.put("title", imageTitle);
		// The bytes travel as a Base64 string field, not as a multipart file.
		params.put("image", Base64.encode(image));
		if (teamId != null) {
			params.put("teamId", teamId);
		}

		final ProgressDialog dialog = ProgressDialog.show(activity, "", activity.getString(R.string.c_load_data_progress_title));

		client.post(url + "/picture/publish", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String response) {
				System.out.println("publish picture succeded");
				dialog.dismiss();
				Toast t = Toast.makeText(activity, activity.getString(R.string.fotocall_upload_image), Toast.LENGTH_LONG);
				t.show();
				// The promotion id is passed along so the main screen receives the promotion the
				// picture was published to.
				Intent i = new Intent(activity, BaseMainFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				activity.startActivity(i);
				activity.finish();
			}

			@Override
			public void onFailure(Throwable e, String response) {
				dialog.dismiss();
				Log.e(LOG_TAG, "Error publishing picture: " + response, e);
			}

		});

	}

	/**
	 * Posts one comment without a progress dialog; this method does not refresh the comments on
	 * screen.
	 */
	public void commentPicture(final int pictureId, final String brand, final String username, final String nick,
			final String comment, final String url, final Activity activity) {

		RequestParams params = new RequestParams();
		params.put("pictureId", "" + pictureId);
		params.put("brand", brand);
		params.put("username", username);
		params.put("nick", nick);
		params.put("comment", comment);
		client.post(url + "/picture/" + pictureId + "/publishComment", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String response) {
				System.out.println("picture commented");
				Toast t = Toast.makeText(activity, activity.getString(R.string.fotocall_comment), Toast.LENGTH_SHORT);
				t.show();

			}

			@Override
			public void onFailure(Throwable e, String response) {
				Log.e(LOG_TAG, "Error when you comment the picture: " + response, e);
			}

		});

	}

	/**
	 * Posts a vote behind a progress dialog; the local vote counts and like icons are not updated
	 * here.
	 */
	public void votePicture(final int pictureId, String brand, String username, String nick, final String url,
			final Activity activity) {
		final ProgressDialog dialog = ProgressDialog.show(activity, "", activity.getString(R.string.c_load_data_progress_title));

		RequestParams params = new RequestParams();
		params.put("pictureId", "" + pictureId);
		params.put("brand", brand);
		params.put("username", username);
		params.put("nick", nick);
		client.post(url + "/picture/" + pictureId + "/vote", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String response) {
				System.out.println("picture voted");
				dialog.dismiss();

			}

			@Override
			public void onFailure(Throwable e, String response) {
				dialog.dismiss();
				Log.e(LOG_TAG, "Error voting a picture: " + response, e);
			}

		});

	}

	/**
	 * Posts a report with a free-text reason; the user sees a toast only on success.
	 */
	public void reportPicture(final int pictureId, String brand, String username, String nick, String reason,
			final String url, final Activity activity) {

		RequestParams params = new RequestParams();
		params.put("pictureId", "" + pictureId);
		params.put("brand", brand);
		params.put("username", username);
		params.put("nick", nick);
		params.put("reason", reason);
		client.post(url + "/picture/" + pictureId + "/report", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String response) {
				Toast t = Toast
						.makeText(activity, (activity.getString(R.string.fotocall_report)), Toast.LENGTH_SHORT);
				t.show();

				System.out.println("picture reported");

			}

			@Override
			public void onFailure(Throwable e, String response) {
				Log.e(LOG_TAG, "Error reporting the picture: " + response, e);
			}

		});

	}

	/**
	 * Shows a dialog to choose whether the photo comes from the gallery or the camera
	 * 
	 * @param activity
	 *            activity that receives the result
	 * @param CALLBACK
	 *            request code passed to startActivityForResult
	 */
	public void startCameraOrGalleryDialog(final Activity activity, final int CALLBACK) {
		// The positive button opens the gallery picker and the negative button the camera. Both
		// deliver to the activity under the same request code, so the code alone does not tell
		// which source was chosen.
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
		myAlertDialog.setTitle(R.string.settings_upload_image_msg1);
		myAlertDialog.setMessage(R.string.settings_upload_image_msg2);

		myAlertDialog.setPositiveButton(R.string.settings_upload_option_gallery,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						final Intent pictureActionIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
						pictureActionIntent.setType("image/*");
						// These extras ask the picker for a square 280 by 280 crop returned inline
						// in the result; whether they are honoured depends on the app that handles
						// the intent.
						pictureActionIntent.putExtra("return-data", true);
						pictureActionIntent.putExtra("crop", "true");
						pictureActionIntent.putExtra("aspectX", 1);
						pictureActionIntent.putExtra("aspectY", 1);
						pictureActionIntent.putExtra("outputX", 280);
						pictureActionIntent.putExtra("outputY", 280);
						activity.startActivityForResult(pictureActionIntent, CALLBACK);

					}
				});

		myAlertDialog.setNegativeButton(R.string.settings_upload_option_camera, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// The camera intent gets the same crop extras but no return-data extra.
				final Intent pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				pictureActionIntent.putExtra("crop", "true");
				pictureActionIntent.putExtra("aspectX", 1);
				pictureActionIntent.putExtra("aspectY", 1);
				pictureActionIntent.putExtra("outputX", 280);
				pictureActionIntent.putExtra("outputY", 280);
				activity.startActivityForResult(pictureActionIntent, CALLBACK);
			}
		});

		myAlertDialog.show();
	}

	/**
	 * Caches the child views of one grid cell on its tag, so recycled cells skip findViewById.
	 */
	static class ViewHolder {
		ImageView imageView;
		ImageView crestView;
		ImageView likeView;
		Drawable likeOffDrawable;
		CustomTextView numberComments;
		CustomTextView numberLikes;
		CustomTextView title;
		CustomTextView publisherNick;

	}

	/**
	 * Returns true when the last element of pictures has the same id as any element of
	 * allPictures; an empty pictures list gives false. Example: new ids [11, 12] against stored
	 * [10, 11, 12] give true through 12, while new ids [11, 13] give false, because only 13 is
	 * compared.
	 */
	public boolean searchImagesById(List<Picture> pictures, List<Picture> allPictures) {
		boolean result = false;
		for (int i = 0; i < allPictures.size(); i++) {
			if (pictures.size() > 0 && (pictures.get(pictures.size() - 1).getId() == allPictures.get(i).getId())) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Grid adapter over one filter's accumulated list. It sizes each cell from the screen width,
	 * loads images through resManager, requests the next page when the last cell is drawn and
	 * opens the detail screen on tap.
	 */
	public class GalleryImagesAdapter extends AbstractListAdapter {

		FotoMatchAbstractActivity activity = null;
		ResourcesManagerI resManager = null;
		GridView gv = null;
		String url = null;
		private LayoutInflater inflater = null;
		int promotionId;
		String brand;
		String username;
		String nick;
		String teamId;
		int page;
		String filter;
		String tabId;
		String keyword;

		@SuppressWarnings("deprecation")
		public GalleryImagesAdapter(List<Picture> elements, FotoMatchAbstractActivity activity, GridView gv,
				ResourcesManagerI resManager, String url, int promotionId, String brand, String username, String nick,
				int page, String filter, String tabId, String keyword) {

			super(elements);
			this.activity = activity;
			this.resManager = resManager;
			this.gv = gv;
			this.url = url;
			this.promotionId = promotionId;
			this.brand = brand;
			this.username = username;
			this.nick = nick;
			this.teamId = teamId;
			this.page = page;
			this.filter = filter;
			this.tabId = tabId;
			this.keyword = keyword;
			inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.fotomatch_image_item_layout, parent, false);

				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.fotomatch_image);
				holder.crestView = (ImageView) convertView.findViewById(R.id.fotomatch_image_crest);
				holder.likeView = (ImageView) convertView.findViewById(R.id.like_view);
				// Captured once, when the cell is first inflated, so it holds the layout's own
				// icon from before any picture marked the cell as liked.
				holder.likeOffDrawable = holder.likeView.getDrawable();
				holder.numberComments = (CustomTextView) convertView.findViewById(R.id.number_comments);
				holder.numberLikes = (CustomTextView) convertView.findViewById(R.id.number_likes);
				holder.title = (CustomTextView) convertView.findViewById(R.id.fotomatch_title);
				holder.publisherNick = (CustomTextView) convertView.findViewById(R.id.fotomatch_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Picture image = (Picture) elements.get(position);

			// The cell is half of the screen width less two margins, the crest a fifth of that and
			// the title budget a third. Example: a 1080 px screen with 20 px spacing gives 1040,
			// so a 520 px square image, a 208 px crest and 346 px for the title.
			int margin = activity.getResources().getDimensionPixelSize(R.dimen.fotomatch_grid_vertical_spacing);
			int matchViewWidth = activity.getScreenMetrics().widthPixels - margin * 2;
			android.widget.RelativeLayout.LayoutParams paramsImage = new android.widget.RelativeLayout.LayoutParams(
					matchViewWidth / 2, matchViewWidth / 2);
			holder.imageView.setLayoutParams(paramsImage);
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			android.widget.RelativeLayout.LayoutParams paramsCrest = new android.widget.RelativeLayout.LayoutParams(
					matchViewWidth / 5, matchViewWidth / 5);
			paramsCrest.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			holder.crestView.setLayoutParams(paramsCrest);

			holder.numberComments.setText("" + image.getTotalComments());
			holder.numberLikes.setText("" + image.getTotalVotes());

			resManager.setImageForSource(image.getUrl(), holder.imageView);
			resManager.setImageForSource(image.getPublisherBrandCrestUrl(), holder.crestView);
			// Both branches set the icon because a recycled cell may still show the previous
			// picture's state.
			if (image.getVotedByUser()) {
				holder.likeView.setImageResource(R.drawable.fotomatch_like_icon_on);
			} else {
				holder.likeView.setImageDrawable(holder.likeOffDrawable);
			}

			// The preference must hold a colour string that Color.parseColor accepts, otherwise
			// the calls below throw.
			final String fontColor = PreferencesUtils.getStringPreference(activity, "fontColor");

			holder.title.setText(stringFitted(image.getTitle(), matchViewWidth / 3, holder.title));
			holder.publisherNick.setText(image.getPublisherNick());
			holder.title.setTextSize(16);
			holder.title.setTextColor(Color.parseColor(fontColor));
			holder.publisherNick.setTextColor(Color.parseColor(fontColor));

			// Drawing the last cell triggers loading more. The next page is requested only when
			// the list size is a whole multiple of elementsPerPage, the filter's counter is not 0
			// and the list does not hold exactly one picture. Example: with 12 per page and 24
			// recent pictures, pageRecent becomes 3 and page 3 is fetched; with 20 the last page
			// was short, so nothing is requested.
			if (position == (this.getCount() - 1)) {

				if (filter.equals("")) {
					int recentsPicturesSize = recentsPictures.getPictures().size();
					// The counter is raised before the request, because getPromotionImages reads
					// the field, not the argument, to build the URL.
					if (((recentsPicturesSize % elementsPerPage) == 0) && (pageRecent != 0) && (recentsPicturesSize != 1)) {
						pageRecent += 1;
						getPromotionImages(url, promotionId, brand, username, nick, teamId, pageRecent, filter, "", tabId,
								activity, resManager);
					}

				} else if (filter.equals("byTeam")) {
					int teamPicturesSize = teamPictures.getPictures().size();
					if (((teamPicturesSize % elementsPerPage) == 0) && (pageByTeam != 0) && (teamPicturesSize != 1)) {
						pageByTeam += 1;
						getPromotionImages(url, promotionId, brand, username, nick, teamId, pageByTeam, filter, "", tabId,
								activity, resManager);

					}
				} else if (filter.equals("byVotes")) {
					int votedPicturesSize = votedPictures.getPictures().size();
					if (((votedPicturesSize % elementsPerPage) == 0) && (pageVoted != 0) && (votedPicturesSize != 1)) {
						pageVoted += 1;
						getPromotionImages(url, promotionId, brand, username, nick, teamId, pageVoted, filter, "", tabId,
								activity, resManager);

					}
				} else if (filter.equals("votedByUser")) {
					int votedByUserPicturesSize = votedByUserPictures.getPictures().size();
					if (((votedByUserPicturesSize % elementsPerPage) == 0) && (pageVotedByUser != 0)
							&& (votedByUserPicturesSize != 1)) {
						pageVotedByUser += 1;
						getPromotionImages(url, promotionId, brand, username, nick, teamId, pageVotedByUser, filter, "",
								tabId, activity, resManager);

					}
				} else if (filter.equals("publishedByUser")) {
					int publishedByUserPicturesSize = publishedByUserPictures.getPictures().size();
					if (((publishedByUserPicturesSize % elementsPerPage) == 0) && (pagePublishedByUser != 0)
							&& (publishedByUserPicturesSize != 1)) {
						pagePublishedByUser += 1;
						getPromotionImages(url, promotionId, brand, username, nick, teamId, pagePublishedByUser, filter,
								"", tabId, activity, resManager);

					}
				} else if (filter.equals("search")) {
					int searchedPicturesSize = searchedPictures.getPictures().size();
					if (((searchedPicturesSize % elementsPerPage) == 0) && (pageSearched != 0) && (searchedPicturesSize != 1)) {
						pageSearched += 1;
						getPromotionImages(url, promotionId, brand, username, nick, teamId, pageSearched, filter, keyword,
								tabId, activity, resManager);

					}
				}
			}

			// Opening the detail screen stores the position on the activity, passes every shown
			// field as extras and finishes this activity.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final Intent intent = new Intent(activity, BaseDetailFotoMatchActivity.class);
					activity.itemClickedPosition = position;
					intent.putExtra("promotionId", promotionId);
					intent.putExtra("pictureId", image.getId());
					intent.putExtra("imageUrl", image.getUrl());
					intent.putExtra("votedByUser", image.getVotedByUser());
					intent.putExtra("title", image.getTitle());
					intent.putExtra("publisherNick", image.getPublisherNick());
					intent.putExtra("publisherBrandCrestUrl", image.getPublisherBrandCrestUrl());
					intent.putExtra("date", image.getPubDate());
					intent.putExtra("totalComments", image.getTotalComments());
					intent.putExtra("totalVotes", image.getTotalVotes());
					activity.startActivity(intent);
					activity.finish();

				}
			});

			return convertView;

		}

		/**
		 * Returns the longest prefix whose measured width stays within srcSize pixels, with an
		 * ellipsis added when characters were dropped. Example: if the first 9 characters fit and
		 * the 10th pushes past the limit, the loop breaks at i = 10 and returns 9 characters plus
		 * the ellipsis. A text that fits ends the loop at length + 1 and comes back whole, and one
		 * whose first character is already too wide becomes the ellipsis alone.
		 */
		public String stringFitted(String text, int srcSize, CustomTextView titleText) {
			boolean cutted = false;
			Paint paint = titleText.getPaint();
			int i;
			for (i = 1; i <= text.length(); i++) {
				float intermediateSize = paint.measureText(text, 0, i);
				if (intermediateSize > srcSize) {
					cutted = true;
					break;
				}
			}
			String stringFitted = text.substring(0, i - 1);
			if (cutted)
				stringFitted = stringFitted + "...";
			return stringFitted;
		}

	}

	/**
	 * List adapter for one picture's comments. getView reads each item from the controller's
	 * comments field rather than from the list handed to the constructor.
	 */
	public class CommentsListAdapter extends AbstractListAdapter {

		BaseDetailFotoMatchActivity activity = null;
		String url = null;
		int pictureId;
		String brand;
		String username;
		String nick;
		int page;

		public CommentsListAdapter(List<Comment> elements, BaseDetailFotoMatchActivity activity, String url,
				int pictureId, String brand, String username, String nick, int page) {
			super(elements);
			this.activity = activity;
			this.url = url;
			this.pictureId = pictureId;
			this.brand = brand;
			this.username = username;
			this.nick = nick;
			this.page = page;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View resultView;
			final Comment item = comments.getComments().get(position);
			// Rows are inflated without a parent and reused as they are; their views are looked up
			// on every call because no holder is kept.
			if (convertView == null) {
				LinearLayout matchView = (LinearLayout) View.inflate(parent.getContext(),
						R.layout.fotomatch_comment_item_layout, null);

				resultView = matchView;
			} else {
				resultView = convertView;
			}

			final String fontColor = PreferencesUtils.getStringPreference(activity, "fontColor");

			CustomTextView nickView = (CustomTextView) resultView.findViewById(R.id.commentNick);
			nickView.setText(item.getPublisherNick());
			nickView.setTextColor(Color.parseColor(fontColor));

			CustomTextView date = (CustomTextView) resultView.findViewById(R.id.commentDate);
			date.setText(item.getPubDate());
			date.setTextColor(Color.parseColor(fontColor));

			CustomTextView comment = (CustomTextView) resultView.findViewById(R.id.commentView);
			comment.setText(item.getText());
			comment.setTextColor(Color.parseColor(fontColor));

			// Drawing the last row requests the next comment page unless an empty page has already
			// set commentPage to 0. Example: after page 1 with 10 comments, showing row 9 raises
			// commentPage to 2 and fetches it, and that reply takes the notify path in
			// printComments.
			if ((position == (this.getCount() - 1)) && commentPage != 0) {
				commentPage += 1;
				getComments(pictureId, brand, username, nick, commentPage, url, activity);
			}

			return resultView;
		}

	}

}
