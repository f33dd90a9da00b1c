/*
 * Shows one tweet whose fields come from intent extras, or from the values last saved in
 * preferences when an extra is missing. A header above a ListView shows the tweet; replies fill
 * the list below it and load page by page. The header is filled only after a background fetch of
 * the full status returns. Like, reply, retweet, Facebook and email actions call TweetController
 * or SocialUtils, mostly through AsyncTasks. Their onPostExecute methods update the shared fields
 * favorited, loading and noMoreReplies and the header views. generateConcreteContent runs the
 * setup in order: read the extras, build the header, wire the buttons and start the first reply
 * fetch. Without a Twitter login it hands over to the login activity and finishes instead.
 */
package com.dalnoren.mcclient.activities.tweet;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.adapters.twitter.TwitterConfiguration;
import com.dalnoren.mcclient.util.MyWebViewClient;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.SocialUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.WelcomeDialogViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import twitter4j.MediaEntity;

public class TweetDetail extends CommonAbstractActivity {


	ImageView image;
	TextView nickname;
	TextView date;
	TextView tweet;
	TextView username;
	WebView web_tweet;
	LinearLayout like;
	LinearLayout comment;
	TweetController controller;
	Vector<twitter4j.Status> totalTweets;
	/**
	 * Screen width in pixels, read in generateConcreteContent; the header avatar is sized to a
	 * quarter of it.
	 */
	int matchViewWidth=-1;
	ListView tweetCarrousel = null;
	TextView numberOfLikes;
	/**
	 * Whether the shown tweet is liked; it is set from the fetched status and changed only after a
	 * like or unlike call succeeds, and it decides which task the like button starts.
	 */
	boolean favorited = false;
	Intent intent;
	long tweetId;
	String accountName;
	String userName;
	/**
	 * Set in getView just before another reply page is requested and cleared when that request
	 * returns, so drawing the last row again meanwhile does not start a second request.
	 */
	boolean loading=false;
	/**
	 * Set once a reply fetch leaves controller.replyTweetMaxId unchanged; after that getView stops
	 * asking for more pages.
	 */
	boolean noMoreReplies=false;
	String createdAt;
	String imageUrl;
	String text;
	String repliesCount;
	TwitterConfiguration twitterConf;
	ImageView mediaEntity;
	/**
	 * Like count taken from the intent or preferences; the header shows it, or it plus one when
	 * the fetched status is already liked.
	 */
	int favoriteCount;
	ListAdapter listAdapter;
	View mainScreen;
	/**
	 * Static, so it outlives this activity; it holds the like count shown after each successful
	 * like or unlike, keyed by tweet id.
	 */
	public static Map<Long, Integer> mapLikes= new HashMap<Long, Integer>();

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.twitter_service_title);
	}

	@Override
	protected ControllerTuple[] getControllers() {
		// Pairs the FacebookController singleton with allHandlerFilter; handleDataMessage below
		// acts only on MSG_FACEBOOK_ACTION.
		return new ControllerTuple[] { new ControllerTuple(FacebookController.getInstance(), allHandlerFilter) };
	}

	@Override
	public void handleDataMessage(Message msg) {
		switch (msg.what) {
		case MSG_FACEBOOK_ACTION: 
			startPostFacebookWallDialog();

			break;

		default:
			break;

		}
	}

	@Override
	protected View generateConcreteContent() {

		// Stored first because getTweetInformation reads every extra from this field.
		intent=getIntent();
		getResources();
		controller = TweetController.getInstance();
		twitterConf = controller.getTwitterConfiguration();
		// Each GetMentionsInReplyStatus captures this cursor when it is created and treats an
		// unchanged value after its fetch as the end of replies, so it is reset before the first
		// fetch.
		controller.replyTweetMaxId=-1;
		// Holds every reply loaded so far; each page is appended to it, and the list adapter is
		// built over this same Vector.
		totalTweets=new Vector<twitter4j.Status>();
		matchViewWidth = getScreenMetrics().widthPixels;
		mainScreen = getLayoutInflater().inflate(R.layout.tweet_detail_layout, null);
		// Must run before createHeaderView, which starts a fetch using tweetId.
		getTweetInformation();
		tweetCarrousel = (ListView) mainScreen.findViewById(R.id.tweetCarrousel);

		if(controller.isTwitterLoggedInAlready(this)) {

			// The header is added before printTweets sets the adapter; on older Android versions
			// addHeaderView must come before setAdapter.
			View headerView = createHeaderView();
			tweetCarrousel.addHeaderView(headerView);

			like = (LinearLayout) mainScreen.findViewById(R.id.twitter_like_button);
			comment=(LinearLayout) mainScreen.findViewById(R.id.twitter_comment_button);
			// Comes after both button lookups because it dereferences like and comment.
			stablishConfiguration();


			if(twitterConf.getFavoriteEnabled()) {
				like.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Toggles the like: an already liked tweet is unliked, any other tweet is
						// liked.
						if(favorited){
							DestroyFavourite destroyFavourite= new DestroyFavourite();
							destroyFavourite.execute(tweetId);
						}
						else{
							SetFavourite setFavourite = new SetFavourite();
							setFavourite.execute(tweetId);
						}	
					}
				});
			}
			if(twitterConf.getReplyEnabled()) {
				comment=(LinearLayout) mainScreen.findViewById(R.id.twitter_comment_button);
				comment.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The reply box is prefilled with "@" plus the author's account name, and
						// the reply targets this tweet's id.
						startSendReplyDialog("@"+accountName,tweetId);


					}
				});
			}

			LinearLayout moreOptions=(LinearLayout)mainScreen.findViewById(R.id.twitter_more_actions_button);
			moreOptions.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showCustomDialog();
				}
			});



			// Loads the first page of replies; its onPostExecute creates the list adapter through
			// printTweets.
			GetMentionsInReplyStatus getMentionsInReply = new GetMentionsInReplyStatus();
			getMentionsInReply.execute();
		} else {			
			// Without a Twitter login the detail screen is not built: the login activity opens
			// with lastActivityId "tweetDetail" and this one finishes, though mainScreen is still
			// returned.
			Intent i = new Intent(this, TwitterCommunicationActivity.class);
			i.putExtra("lastActivityId", "tweetDetail");
			startActivity(i);
			finish();
		}

		return mainScreen;
	}

	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on to the active Facebook session, so a Facebook login started from
		// this screen can finish.
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}

	/**
	 * Each extra present in the intent is saved to preferences under its own key, and each missing
	 * one is read back from there, so the screen can be rebuilt when it is reopened without
	 * extras.
	 */
	public void getTweetInformation(){
		accountName=intent.getStringExtra("accountName");
		userName=intent.getStringExtra("userName");
		createdAt=intent.getStringExtra("createdAt");
		imageUrl=intent.getStringExtra("imageUrl");
		text=intent.getStringExtra("text");
		// -1 marks a missing id; the same sentinel is used for a missing like count.
		tweetId=intent.getLongExtra("id", -1);
		favoriteCount=(int)intent.getLongExtra("favoriteCount", -1);


		if (accountName != null) {
			PreferencesUtils.setPreferenceValue(this, "accountName", accountName);
		} else {
			accountName= PreferencesUtils.getStringPreference(this, "accountName");
		}
		if (userName != null) {
			PreferencesUtils.setPreferenceValue(this, "userName", userName);
		} else {
			userName= PreferencesUtils.getStringPreference(this, "userName");
		}
		if (createdAt != null) {
			PreferencesUtils.setPreferenceValue(this, "createdAt", createdAt);
		} else {
			createdAt= PreferencesUtils.getStringPreference(this, "createdAt");
		}
		if (imageUrl != null) {
			PreferencesUtils.setPreferenceValue(this, "imageUrl", imageUrl);
		} else {
			imageUrl= PreferencesUtils.getStringPreference(this, "imageUrl");
		}
		if (text != null) {
			PreferencesUtils.setPreferenceValue(this, "text", text);
		} else {
			text= PreferencesUtils.getStringPreference(this, "text");
		}
		if (tweetId != -1) {
			PreferencesUtils.setPreferenceValue(this, "tweetId", "" + tweetId);
		} else {
			tweetId= Long.parseLong(PreferencesUtils.getStringPreference(this, "tweetId"));
		}
		if (favoriteCount == -1) {
			favoriteCount=(int)intent.getLongExtra("favoriteCount", -1);
		}
		// Counts are saved as strings, for example 12 is stored as "12".
		if (favoriteCount != -1) {
			PreferencesUtils.setPreferenceValue(this, "favoriteCount", "" + favoriteCount);
		} else {
			// If the stored text does not fit an int, it is parsed as a long and narrowed. For
			// example, "3000000000" fails Integer.parseInt, and the cast turns 3000000000 into
			// -1294967296.
			try{
				 favoriteCount=  Integer.parseInt(PreferencesUtils.getStringPreference(this, "favoriteCount"));
			}
			 catch(Exception e){
				 favoriteCount=  (int)Long.parseLong(PreferencesUtils.getStringPreference(this, "favoriteCount"));
			 }
		}
	}

	private void startSendReplyDialog(String replyUser,final long inReplyToStatusId) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.twitter_comment);
		getLayoutInflater();
		final EditText usernameInput;
		
			usernameInput = new EditText(this);
			String s=replyUser+ " ";
			usernameInput.setText(s);
			alert.setView(usernameInput);
			usernameInput.setSelection(s.length());

		alert.setPositiveButton(R.string.twitter_send_comment, 
				new DialogInterface.OnClickListener() {public void onClick(DialogInterface arg0, int arg1) {
					SendReplyMessage  sendReplyMessage = new SendReplyMessage(usernameInput);
					sendReplyMessage.execute(inReplyToStatusId);
				}
				});
		
		alert.show();
	}

	/**
	 * INVISIBLE hides a disabled button but keeps its space in the layout.
	 */
	private void stablishConfiguration() {
		if(!twitterConf.getFavoriteEnabled()) {
			like.setVisibility(View.INVISIBLE);
		}

		if(!twitterConf.getReplyEnabled()) {
			comment.setVisibility(View.INVISIBLE);
		}

	}


	/**
	 * Prefilled with the tweet text; whatever the user leaves in the field is passed to
	 * SocialUtils.postToFacebookWall.
	 */
	private void startPostFacebookWallDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.twitter_comment);
		getLayoutInflater();
		final EditText usernameInput;
		
			usernameInput= new EditText(this);
			usernameInput.setText(text);
			alert.setView(usernameInput);

		alert.setPositiveButton(R.string.twitter_send_comment,
				new DialogInterface.OnClickListener() {public void onClick(DialogInterface arg0, int arg1) {
					
					SocialUtils.postToFacebookWall(TweetDetail.this, usernameInput.getText().toString(), null);
				}
				});
		
		alert.show();


	}

	/**
	 * Binds the header views to the fields that GetMediaEntitieFromTweet fills later, then starts
	 * that task. Until it returns, the header shows only the layout's defaults.
	 */
	private View createHeaderView() {
		View headerView =getLayoutInflater().inflate(R.layout.tweet_header_layout,null);
		image = (ImageView) headerView.findViewById(R.id.tweetImage);
		nickname = (TextView) headerView.findViewById(R.id.tweetName);
		date = (TextView) headerView.findViewById(R.id.tweetDate);
		tweet = (TextView) headerView.findViewById(R.id.tweet);
		web_tweet = (WebView) headerView.findViewById(R.id.web_tweet);
		username = (TextView) headerView.findViewById(R.id.accountName);
		numberOfLikes=(TextView) headerView.findViewById(R.id.tweet_likes_header);
		mediaEntity=(ImageView)headerView.findViewById(R.id.mediaEntity);
		like = (LinearLayout) headerView.findViewById(R.id.twitter_like_button);
		web_tweet.setWebViewClient(new MyWebViewClient(this));
		GetMediaEntitieFromTweet getMedia=new GetMediaEntitieFromTweet();
		getMedia.execute(tweetId);
		return headerView;
	}


	@Override
	protected String getNavigationPath() {
		return "f_twitter/s_detail";
	}	

	/**
	 * The first call creates the adapter over totalTweets. Later calls append to that same Vector,
	 * so notifying the adapter is enough to show the new rows.
	 */
	private  void printTweets (List<twitter4j.Status> tweets){
		totalTweets.addAll(tweets);
		if (listAdapter==null) {

			listAdapter = new ListAdapter(totalTweets);
			tweetCarrousel.setAdapter(listAdapter);
		} 
		else {
				listAdapter.notifyDataSetChanged();
				tweetCarrousel.invalidate();
				tweetCarrousel.requestLayout();
		}
	}

	/**
	 * Caches a reply row's child views in the row's tag, so recycled rows skip the findViewById
	 * lookups.
	 */
	static class ViewHolder{
		ImageView image;
		TextView nickname;
		TextView date;
		TextView tweet;
		TextView username;
		WebView web_tweet;
		TextView numberOfLikes;
	}

	/**
	 * Offers three rows handled by position in onItemClick: 0 retweets, 1 posts to Facebook, 2
	 * shares by email. Reordering listElements means changing those checks too.
	 */
	protected void showCustomDialog() {
		final ArrayList<String> listElements = new ArrayList<String>();
		listElements.add(getString(R.string.fotocall_share_twitter));
		listElements.add(getString(R.string.fotocall_share_facebook));
		listElements.add(getString(R.string.fotocall_share_email));
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.fotomatch_list_layout);
		dialog.setTitle(getString(R.string.fotocall_choose_option));
		ListView listView = (ListView) dialog.findViewById(R.id.fotomatch_list);
		ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
				R.layout.fotomatch_single_item_layout,
				R.id.fotomatch_singleItem, listElements);
		listView.setAdapter(ad);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (arg2 == 0) {
					Retweet retweet=new Retweet();
					retweet.execute(tweetId);
				} else if(arg2==1){				
					// Without a Facebook login, the welcome dialog is shown instead, and it is
					// kept in the inherited facebookDialog field.
					if (FacebookController.isLoggedInFacebook(TweetDetail.this)) {
						startPostFacebookWallDialog();
					} else {
						facebookDialog = WelcomeDialogViewUtils.createFacebookDialog(TweetDetail.this, null);
					}
				} else if (arg2 == 2) {
					// Hands the tweet text to an app that handles ACTION_SEND with type text/html.
					Intent intent = new Intent(android.content.Intent.ACTION_SEND); 
					intent.setType("text/html");
					intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
					startActivity(intent);
				}
				// Dismissed for every choice, including one that matches no branch.
				dialog.dismiss();	
			}
		});
		dialog.show();
	}

	/**
	 * Draws reply rows and asks for the next page when the last row is drawn.
	 */
	public class ListAdapter extends AbstractListAdapter{
		int matchViewWidth = -1;
		public <T> ListAdapter (List<T> items) {
			super(items);
			matchViewWidth = getScreenMetrics().widthPixels;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// Drawing the row at getCount()-1 requests the next page. loading blocks a second
			// request while one is pending, and noMoreReplies stops requests after the last page.
			if( position == getCount() -1 && !loading && !noMoreReplies) {
				loading = true;
				GetMentionsInReplyStatus getMentionsInReply = new GetMentionsInReplyStatus();
				getMentionsInReply.execute();
			}
			twitter4j.Status item = (twitter4j.Status)elements.get(position); 
			ViewHolder holder;
			if (convertView == null) {
				convertView = (LinearLayout) LinearLayout.inflate(parent.getContext(),R.layout.tweet_reply_item_layout, null);
				holder = new ViewHolder();
				holder.image=(ImageView)convertView.findViewById(R.id.tweetImage);
				holder.nickname=(TextView)convertView.findViewById(R.id.tweetName);
				holder.date=(TextView)convertView.findViewById(R.id.tweetDate);
				holder.web_tweet = (WebView)convertView.findViewById(R.id.web_tweet);
				holder.tweet=(TextView)convertView.findViewById(R.id.tweet);
				holder.username=(TextView)convertView.findViewById(R.id.accountName);
				holder.numberOfLikes=(TextView)convertView.findViewById(R.id.tweet_likes_header);
				holder.web_tweet.setWebViewClient(new MyWebViewClient(TweetDetail.this));
				// setLayerType exists only from API 11, so older devices skip this call.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					holder.web_tweet.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
				}
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Every view is set again on each call because a recycled row may still show another
			// status.
			resManager.setImageForSource(item.getUser().getBiggerProfileImageURL(), holder.image);
			holder.nickname.setText("@"+item.getUser().getScreenName());			
			holder.date.setText(item.getCreatedAt().toString());
			holder.tweet.setText(item.getText());
			holder.username.setText(item.getUser().getName());
			holder.numberOfLikes.setText(""+item.getFavoriteCount());

			// The formatted date replaces the raw Date.toString text set above.
			Date d = item.getCreatedAt();
			String str = StringUtils.getStringFormatDateAsTwitter(d);
			holder.date.setText(str);

			// Drops the alpha prefix from the color resource string, turning "#ffRRGGBB" into
			// "#RRGGBB".
			String blueColor = getResources().getString(R.color.tweet_blue).replace("#ff", "#");
			StringUtils.setMentionsAndLinksAndHashtagHighlights(holder.tweet, item
					.getText(), blueColor);
			
			holder.web_tweet.setVisibility(View.GONE);
			// The final text is the HTML built from highlighted mentions, links and hashtags;
			// LinkMovementMethod makes those links clickable.
			holder.tweet.setText(Html.fromHtml(StringUtils.getMentionsAndLinksAndHashtagHighlights(item.getText(), blueColor)));
			holder.tweet.setMovementMethod(LinkMovementMethod.getInstance());
			
			// Square avatar a quarter of the screen wide; for example, a 1080 px screen gives 270
			// by 270.
			holder.image.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth/4,matchViewWidth/4));
			
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			return convertView;
		}

	}

	/**
	 * Calls controller.retweet off the main thread, then reports success or failure with a toast.
	 */
	protected class Retweet extends AsyncTask<Long, Void, Boolean> {

		@Override
		protected void onPostExecute(Boolean result) {
			String message;
			if (result) {
				message=getString(R.string.operation_successful);
			}
			else{
				message=getString(R.string.operation_not_successful);
			}
			Toast t = Toast.makeText(TweetDetail.this,message,Toast.LENGTH_SHORT);
			t.show();
			
		}


		@Override
		protected Boolean doInBackground(Long... params) {	
			long id=params[0];
			boolean result = controller.retweet(id);
			return result;						
		}
	}

	/**
	 * Keeps the reply dialog's EditText; its text is read when the task runs and is sent as a
	 * reply to the given status id.
	 */
	protected class SendReplyMessage extends AsyncTask<Long, Void, Boolean> {

		EditText editText;
		public SendReplyMessage(EditText editText){
			this.editText=editText;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			String message;
			if (result) {
				message=getString(R.string.operation_successful);
			}
			else{
				message=getString(R.string.operation_not_successful);
			}
			Toast t = Toast.makeText(TweetDetail.this,message,Toast.LENGTH_SHORT);
			t.show();
			
		}


		@Override
		protected Boolean doInBackground(Long... params) {	
			long id=params[0];
			boolean result = controller.sendReplyMessage(editText.getText().toString(),id);
			return result;						
		}
	}


	/**
	 * Fetches the full status for the header. A null result shows an error toast and closes the
	 * activity; otherwise the header fields, like state and first media image are filled.
	 */
	protected class GetMediaEntitieFromTweet extends AsyncTask<Long, Void, twitter4j.Status> {

		@Override
		protected void onPostExecute(final twitter4j.Status status) {
			if (status != null){
				
				// Only the first media entity is shown; tapping it opens its media URL in
				// BaseHTMLServiceActivity through the serviceUrl extra.
				if(status.getMediaEntities().length>0){
					final MediaEntity[] entity =status.getMediaEntities();
					mediaEntity.setVisibility(View.VISIBLE);
					mediaEntity.setOnClickListener(new View.OnClickListener() {
						
						
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(TweetDetail.this,BaseHTMLServiceActivity.class);
							intent.putExtra("serviceUrl", entity[0].getMediaURL());
							startActivity(intent);
							
						}
					});
					resManager.setImageForSource(entity[0].getMediaURL(), mediaEntity);
				}
				// A tweet already liked shows favoriteCount plus one, for example 4 becomes 5.
				// favorited is set so the next tap unlikes it.
				if (status.isFavorited()) {
					favorited=true;
					like.setBackgroundResource(R.drawable.xfsm_like_on_btn);

					numberOfLikes.setText(""+(favoriteCount+1));
				}
				else{
					numberOfLikes.setText(""+(favoriteCount));
				}
				String str = StringUtils.getStringFormatDateAsTwitter(status.getCreatedAt());
				date.setText(str);
				resManager.setImageForSource(imageUrl, image);

				nickname.setText("@"+accountName);

				tweet.setText(text);

				username.setText(userName);
				// A fixed highlight color is used only when R.string.net_conf_brand has this
				// value. That branch also leaves the WebView visible and keeps the plain text
				// instead of the HTML version.
				if (getResources().getString(R.string.net_conf_brand).equals("MyValencia/Android")){
					StringUtils.setMentionsAndLinksAndHashtagHighlights(
							tweet, text, "#E56B00");

				}else{
					String blueColor = getResources().getString(R.color.tweet_blue).replace("#ff", "#");
					StringUtils.setMentionsAndLinksAndHashtagHighlights(tweet, text, blueColor);
					web_tweet.setVisibility(View.GONE);
					tweet.setText(Html.fromHtml(StringUtils.getMentionsAndLinksAndHashtagHighlights(text, blueColor)));
					tweet.setMovementMethod(LinkMovementMethod.getInstance());
				}

				image.setLayoutParams( new LinearLayout.LayoutParams(matchViewWidth/4,matchViewWidth/4));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else  {
				Toast.makeText(TweetDetail.this, 
						TweetDetail.this.getString(R.string.twitter_retrieve_error), 
						Toast.LENGTH_SHORT).show();
				TweetDetail.this.finish();
			}
		}



		@Override
		protected twitter4j.Status doInBackground(Long... params) {
			long tweetId=params[0];
			twitter4j.Status status = controller.getMediaEntitieFromTweet(TweetDetail.this,tweetId);
			return status;
		}
	}


	/**
	 * Loads one page of replies to tweetId. maxIdBefore is read from the controller when the task
	 * is created, before doInBackground can move the cursor, and is compared with it afterwards.
	 */
	protected class GetMentionsInReplyStatus extends AsyncTask<Void, Void, List<twitter4j.Status>> {
		ProgressDialog pd;
		long maxIdBefore = controller.replyTweetMaxId;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The last argument makes the progress dialog cancelable.
			pd = ProgressDialog.show(TweetDetail.this, "", getString(R.string.c_load_data_progress_title), false, true);
			pd.show();
		}

		@Override
		protected void onPostExecute(List<twitter4j.Status> tweets) {
				pd.dismiss();
				// Cleared so that drawing the last row later can request another page.
				loading=false;
				// Only a search with no older tweets leaves the max id unchanged.
				if (controller.replyTweetMaxId == maxIdBefore) {
					noMoreReplies = true;
				}
				printTweets(tweets);			
		}


		@Override
		protected List<twitter4j.Status> doInBackground(Void... params) {	
			// Paging depends on the controller's replyTweetMaxId, which this call reads and
			// updates.
			List<twitter4j.Status> tweets = controller.getMentionsInReplyToStatus(tweetId, TweetDetail.this, accountName);
			return tweets;
		}
	}

	/**
	 * Unlikes the tweet. On success it lowers the shown count by one, resets the button and
	 * records the new count in mapLikes; on failure only a toast is shown.
	 */
	protected class DestroyFavourite extends AsyncTask<Long, Void, Boolean> {

		EditText editText;


		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				favorited = false;
				like.setBackgroundResource(R.drawable.xfsm_like_btn);
				String likes = numberOfLikes.getText().toString();
				// Works from the number currently displayed, for example "5" becomes 4, so the
				// header must already show a number, which GetMediaEntitieFromTweet sets.
				int likesInt = Integer.parseInt(likes)-1;
				numberOfLikes.setText(""+likesInt);
				mapLikes.put(tweetId, likesInt);
			}
			else{
				Toast t = Toast.makeText(TweetDetail.this,getString(R.string.operation_not_successful),Toast.LENGTH_SHORT);
				t.show();
			}
		}


		@Override
		protected Boolean doInBackground(Long... params) {	
			long id=params[0];
			boolean result = controller.destroyFavourite(id);
			return result;						
		}
	}

	/**
	 * Likes the tweet. On success it raises the displayed count by one, for example "4" becomes 5,
	 * marks the button and records the count in mapLikes; on failure it shows a toast and leaves
	 * favorited unchanged.
	 */
	protected class SetFavourite extends AsyncTask<Long, Void, Boolean> {

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				favorited = true;
				like.setBackgroundResource(R.drawable.xfsm_like_on_btn);
				String likes = numberOfLikes.getText().toString();
				int likesInt = Integer.parseInt(likes)+1;
				numberOfLikes.setText(""+likesInt);
				
				mapLikes.put(tweetId, likesInt);
			}
			else{
				Toast t = Toast.makeText(TweetDetail.this,getString(R.string.operation_not_successful),Toast.LENGTH_SHORT);
				t.show();
			}
		}


		@Override
		protected Boolean doInBackground(Long... params) {	
			long id=params[0];
			boolean result = controller.setFavourite(id);
			return result;						
		}
	}
	
}
