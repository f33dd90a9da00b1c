/*
 * Shows one news item in detail: a header with image, title, date, article text and like, comment
 * and share buttons, optionally followed by a paged list of tweets for the item's hashtag.
 * generateConcreteContent reads the item's fields from the launching Intent, falling back to
 * values kept in preferences, then builds the header and asks NewsSPController for the content.
 * Results come back through handleDataMessage, which fills in the article, sets the like state and
 * applies the news configuration that hides disabled buttons. When a Twitter login exists, the
 * header sits at the top of a ListView whose adapter fetches another batch of tweets each time its
 * last row is drawn. Sharing goes through a three-option dialog that first saves the item's image
 * to a public file, then tweets, posts to Facebook or opens an email share.
 */
package com.dalnoren.mcclient.activities.news;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;
import com.dalnoren.mcclient.activities.tweet.TwitterCommunicationActivity;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.newsSP.New;
import com.dalnoren.mcclient.adapters.newsSP.NewsConfiguration;
import com.dalnoren.mcclient.adapters.newsSP.NewsSPController;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.MyWebViewClient;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.SocialUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.WelcomeDialogViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class BaseNewDetail extends CommonAbstractActivity {

	TweetController tweetsController;
	NewsSPController newsController;
	ListView tweetCarrousel;
	/**
	 * Every tweet fetched so far, in arrival order; ListAdapter reads rows from this same vector,
	 * so appending here and notifying is enough to grow the list.
	 */
	Vector<twitter4j.Status> totalTweets;
	String hashtag, username, language,brand ,newsSPUrl,imageUrl,publishedDate,title;
	/**
	 * Both use -1 as "not supplied" when read from the Intent or from preferences.
	 */
	long newId, likeCount;
	LinearLayout more, like, comment, mainScreen;
	int matchViewWidth;
	/**
	 * Set by the adapter before it starts a fetch and cleared in GetHashtagTweets.onPostExecute,
	 * so only one paging task runs at a time.
	 */
	boolean loading = false;
	/**
	 * Becomes true once a fetch returns an empty list; after that, reaching the last row no longer
	 * starts another fetch.
	 */
	boolean noMoreTweets = false;
	TextView numberOfLikes;
    TextView article;
    ListAdapter listAdapter;
    Intent intent;
	
    
    protected String getSectionNameForHeader() {
    	
    	// Brands whose name contains "Carrusel" get the news_title string; every other brand gets
    	// news_header.
    	if(brand.contains("Carrusel")){
    		
        	return getString(R.string.news_title);
        	
        }else {
        
        	return getString(R.string.news_header);
        	
        }
		
	}
	
	protected String getNavigationPath() {
		// For example, a newId of 42 yields "f_news/s_details/p_42".
		return "f_news/s_details/p_" + newId;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected ControllerTuple[] getControllers() {
		
		// Messages from both the news controller and the Facebook controller are routed to
		// handleDataMessage through allHandlerFilter.
		return new ControllerTuple[] { new ControllerTuple(NewsSPController.getInstance(), allHandlerFilter),
									new ControllerTuple(FacebookController.getInstance(), allHandlerFilter)};
	}
		   
    @Override
    public void handleDataMessage(Message msg) {
    	   
    	switch (msg.what) {
    	case MSG_NEWS_CONFIGURATION:
		    
    		// A null payload is ignored, so the buttons keep whatever visibility they already
    		// have.
    		if (msg.obj != null) {
    		
    			newsConf =  (NewsConfiguration)msg.obj;
	    		
	    		stablishConfiguration();
    		}
	    		
    		break;
    	case MSG_NEWS_DETAIL:
		    
    		if (msg.obj != null) {
    		
    			news = (New)msg.obj;
	    		
    			article.setText(news.getContent());
    			
    			// A null newsConf means no configuration has arrived yet; in that case the liked
    			// state is still shown.
    			if(news.getIsLikedByUser() && (newsConf == null || newsConf.getLikeEnabled())){
    				
    				like.setBackgroundResource(R.drawable.xfsm_like_on_btn);
        			
        			int likes= Integer.parseInt(numberOfLikes.getText().toString());
        			numberOfLikes.setText(likes+"");
    				
        			// The like button's listener is swapped to match the state, so the next tap
        			// sends the opposite value to the server.
        			setLikedListener();
        		}else{
        			
        			setNotLikedListener();
        		}
    			
    			
    			// HTML content replaces the plain TextView with the WebView; any other content
    			// type stays as plain text in the article view set above.
    			if(news.getContentType().contains("html")){
    				
    				article.setVisibility(View.GONE);
    				detailWebView.setVisibility(View.VISIBLE);
    				detailWebView.getSettings().setDefaultTextEncodingName("utf-8");
    				// A null base URL means the HTML is loaded with no base address for resolving
    				// relative links.
    				detailWebView.loadDataWithBaseURL(null, news.getContent(), "text/html", "utf-8", null);
    			}
    			
    		}
	    		
    		break;
    	   
    	case MSG_FACEBOOK_ACTION:
    			 
	    	// newImage holds the file saved by the most recent share-dialog choice, or null if no
	    	// image was saved.
	    	startPostFacebookWallDialog(news.getLink(), newImage);
	    	
	    break;
		}
    }
   
    New news;
    WebView detailWebView;
    NewsConfiguration newsConf;
    File newImage;
    
	
	/**
	 * Only hides buttons and never re-shows them, so calling it again with a different
	 * configuration cannot restore a hidden button.
	 */
	private void stablishConfiguration() {
		
		// more, like and comment are assigned in createHeaderView, which must run before this
		// method does.
		if(!newsConf.getShareEnabled()){
   			
   			more.setVisibility(View.GONE);
   		}
   		
		if(!newsConf.getLikeEnabled()){
   			
   			like.setVisibility(View.GONE);
   		}
		
   		if(!newsConf.getCommentEnabled()){
   			
   			comment.setVisibility(View.GONE);
   		}
		
	}

	@Override
	protected View generateConcreteContent() {
		
		intent = getIntent();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Converts 6 dp to pixels and rounds to the nearest whole pixel: at density 1.5 this gives
		// 9.0 + 0.5, which truncates to 9.
		float px = 6 * (metrics.density);
		int paddingTop = (int) (px + 0.5f);
    	LayoutInflater inflater = getLayoutInflater();
		mainScreen = (LinearLayout) inflater.inflate(R.layout.tweet_detail_layout, null);
		
    	Resources resources = getResources();
		int margin = resources.getDimensionPixelSize(R.dimen.fotomatch_grid_vertical_spacing);

    	// Header content spans the screen width less the grid spacing on both sides; for example,
    	// 720 px width with a 10 px margin gives 700.
    	matchViewWidth = getScreenMetrics().widthPixels - margin * 2;
    	totalTweets = new Vector<twitter4j.Status>();
		tweetCarrousel = (ListView) mainScreen.findViewById(R.id.tweetCarrousel);
		
		brand = getResources().getString(R.string.net_conf_brand);
		if(brand.contains("MyAtletico")){
			
			tweetCarrousel.setPadding(0, paddingTop, 0, 0);
		}
		
		// Must run before createHeaderView, which reads imageUrl, title, likeCount and
		// publishedDate.
		getNewsInformation();
		
		
		newsSPUrl=HelpController.getInstance().getConfigurationProperty("newsSP.baseUrl");
		brand=getResources().getString(R.string.net_conf_brand);
		username=PreferencesUtils.getUsername(this);
		language=CommonUtils.getAppLanguage(this);
		
		newsController= NewsSPController.getInstance();
		
		tweetsController = TweetController.getInstance();
		//Setting variables
		tweetsController.hashtagMaxId=-1;
		
		// With a Twitter login, the header becomes a ListView header so tweets scroll beneath it.
		// Without one, the list is hidden and a different header layout is added directly to the
		// screen.
		if (tweetsController.isTwitterLoggedInAlready(BaseNewDetail.this)) {
			
			LinearLayout tweetHeaderXml = (LinearLayout) inflater.inflate(R.layout.new_header_layout, null);
			tweetCarrousel.addHeaderView(createHeaderView(tweetHeaderXml));
			GetHashtagTweets getHashtagTweetsTask = new GetHashtagTweets();
			// This first fetch fills the list; later fetches are started by ListAdapter.getView
			// when the last row is shown.
			getHashtagTweetsTask.execute();
		} else {
			
			tweetCarrousel.setVisibility(View.GONE);
			
			LinearLayout completeTweetHeaderXml = (LinearLayout) inflater.inflate(R.layout.new_complete_header_layout, null);
			mainScreen.addView(createHeaderView(completeTweetHeaderXml));
		}
		
		
		// handleDataMessage fills the article when a MSG_NEWS_DETAIL message carries a New.
		newsController.getContentNew(brand, username, language, newId, newsSPUrl);
		
		return mainScreen;
	}

	/**
	 * Each value taken from the Intent is also stored in preferences. When the Intent lacks a
	 * value (-1 for the longs, null for the strings), the stored value is used instead, so
	 * re-entering the screen without extras shows the last item opened.
	 */
	private void getNewsInformation() {
		
		newId = intent.getLongExtra("newId",-1);
		hashtag = intent.getStringExtra("hashtag");
		publishedDate = intent.getStringExtra("publishedDate");
		imageUrl = intent.getStringExtra("imageUrl");
		likeCount = intent.getLongExtra("likeCount", -1);
		title = intent.getStringExtra("title");
		
		if(newId!=-1){
			
			PreferencesUtils.setLongPreferenceValue(this, "newId", newId);
		}else{
			
			newId = PreferencesUtils.getLongPreference(this, "newId", -1);
		}
		
		if(hashtag!=null){
			
			PreferencesUtils.setPreferenceValue(this, "hashtag", hashtag);
		}else{
			
			hashtag = PreferencesUtils.getStringPreference(this, "hashtag");
		}
		
		if(publishedDate!=null){
			
			PreferencesUtils.setPreferenceValue(this, "publishedDate", publishedDate);
		}else{
			
			publishedDate = PreferencesUtils.getStringPreference(this, "publishedDate");
		}
		
		if(imageUrl!=null){
			
			PreferencesUtils.setPreferenceValue(this, "imageUrl", imageUrl);
		}else{
			
			imageUrl = PreferencesUtils.getStringPreference(this, "imageUrl");
		}
		
		
		if(likeCount!=-1){
			
			PreferencesUtils.setLongPreferenceValue(this, "likeCount", likeCount);
		}else{
			
			likeCount = PreferencesUtils.getLongPreference(this, "likeCount", -1);
		}
		
		if(title!=null){
			
			PreferencesUtils.setPreferenceValue(this, "title", title);
		}else{
			
			title = PreferencesUtils.getStringPreference(this, "title");
		}
	}

	/**
	 * Assigns the shared fields article, detailWebView, numberOfLikes, more, like and comment,
	 * which handleDataMessage and the like listeners rely on later.
	 */
	private View createHeaderView(LinearLayout headerView) {

		ImageView image = (ImageView)headerView.findViewById(R.id.newImage);
		TextView date = (TextView) headerView.findViewById(R.id.new_date);
		TextView title = (TextView) headerView.findViewById(R.id.newTitle);
		article = (TextView) headerView.findViewById(R.id.newArticle);
		detailWebView = (WebView) headerView.findViewById(R.id.newWebview);
		detailWebView.setWebViewClient(new MyWebViewClient(this));
		
		
		
		LinearLayout blackBar = (LinearLayout) headerView.findViewById(R.id.bottom_bar);
		numberOfLikes = (TextView) headerView.findViewById(R.id.number_likes);
		more = (LinearLayout)headerView.findViewById(R.id.twitter_more_actions_button);
		like = (LinearLayout)headerView.findViewById(R.id.twitter_like_button);
		comment = (LinearLayout)headerView.findViewById(R.id.twitter_comment_button);
		
		// A configuration returned here is applied at once; one delivered later through
		// MSG_NEWS_CONFIGURATION is applied in handleDataMessage.
		newsConf= newsController.getNewsConfiguration(brand, username, language, newsSPUrl);
		if(newsConf !=null){
			
			stablishConfiguration();
		}
		
		comment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The comment box is prefilled with the item's hashtag and sends no image.
				startSendTwitterDialog(hashtag, null);
				
			}
		});
		
		more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				showCustomDialog();
				
			}
		});
		
		// An empty image URL hides the picture and leaves it without a click handler.
		if(imageUrl.equals("")){
			
			image.setVisibility(View.GONE);
		}else{
			
			image.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent intent = new Intent(BaseNewDetail.this, BaseHTMLServiceActivity.class);
					// Passes only the part of the URL starting at its first "http" occurrence,
					// dropping any prefix before it.
					intent.putExtra("serviceUrl", imageUrl.substring(imageUrl.indexOf("http")));
					startActivity(intent);
				}
			});
			
			resManager.setImageForSource(imageUrl, image);
			
		}
		
		title.setText(this.title);
		// Shows the count received with the item; the like listeners later add or subtract one
		// from whatever this text holds.
		numberOfLikes.setText(likeCount+"");
		
		if(brand.contains("Carrusel")){
		
			date.setText(getString(R.string.news_time_label, publishedDate));
		}else {
		
			date.setText(publishedDate);
		}
		
		// The bottom bar is one twelfth of the content width tall: 700 px wide gives a 58 px bar.
		RelativeLayout.LayoutParams column3RowLayoutParams = new RelativeLayout.LayoutParams(matchViewWidth,
				matchViewWidth / 12);

		column3RowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		blackBar.setLayoutParams(column3RowLayoutParams);
		
		
		// The image is half as tall as it is wide (700 by 350 px, for example), cropped from the
		// centre to fill that box.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(matchViewWidth, matchViewWidth / 2);
		image.setLayoutParams(layoutParams);
		image.setScaleType(ScaleType.CENTER_CROP);
		

		return headerView;
	}

	/**
	 * Only the first call creates and attaches the adapter; later calls just tell it the shared
	 * vector has grown.
	 */
	private void printTweets(List<twitter4j.Status> tweets) {

		totalTweets.addAll(tweets);

		if (listAdapter == null) {
			listAdapter = new ListAdapter(totalTweets);
			tweetCarrousel.setAdapter(listAdapter);
		} else {

			listAdapter.notifyDataSetChanged();
			tweetCarrousel.invalidate();
			tweetCarrousel.requestLayout();
		}
		
	}

	private void startSendTwitterDialog(String messagePredefined, final File file) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle(R.string.twitter_comment);

		// Set an EditText view to get user input
		final EditText usernameInput = new EditText(this);
		// A space is appended and the cursor placed after it so the user can type straight after
		// the prefilled text.
		String text = messagePredefined + " ";
		usernameInput.setText(text);
		alert.setView(usernameInput);
		usernameInput.setSelection(text.length());

		alert.setPositiveButton(R.string.twitter_send_comment, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Login is checked again at send time. Without it, the Twitter login screen is
				// opened with "baseNewDetail" as the return marker, and this activity finishes.
				if (tweetsController.isTwitterLoggedInAlready(BaseNewDetail.this)) {
					SendTweet sendTweet = new SendTweet(usernameInput.getText().toString(), file);
					sendTweet.execute();

				} else {
					Intent twitterIntent = new Intent(BaseNewDetail.this, TwitterCommunicationActivity.class);
					twitterIntent.putExtra("lastActivityId", "baseNewDetail");
					startActivity(twitterIntent);
					finish();
				}

			}
		});


		alert.show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the active Facebook session so its login and permission flows can
		// complete.
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}
	
	public void setNotLikedListener(){
		
		like.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Sends the like to the server, turns the button on, switches to the unlike
				// listener and raises the shown count by one.
				newsController.setLike( brand, username, language,newId,true, newsSPUrl);
				
				like.setBackgroundResource(R.drawable.xfsm_like_on_btn);
				
				setLikedListener();
				
				int likes= Integer.parseInt(numberOfLikes.getText().toString());
				
				numberOfLikes.setText((likes+1)+"");
			}
		});
		
	}
	
	public void setLikedListener(){
		
		like.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Mirror of the like listener: sends an unlike, turns the button off, switches
				// back and lowers the shown count by one.
				newsController.setLike( brand, username, language,newId,false, newsSPUrl);
				
				like.setBackgroundResource(R.drawable.xfsm_like_btn);
				
				setNotLikedListener();
				
				int likes= Integer.parseInt(numberOfLikes.getText().toString());
				
				numberOfLikes.setText((likes-1)+"");
			}
		});
		
	}

	protected void showCustomDialog() {
		// Items shown in the share options list
		
		ArrayList<String> listElements = new ArrayList<String>();
		listElements.add(getString(R.string.fotocall_share_twitter));
		listElements.add(getString(R.string.fotocall_share_facebook));
		listElements.add(getString(R.string.fotocall_share_email));

		// Create a list view dialog with custom layout
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.fotomatch_list_layout);
		dialog.setTitle(getString(R.string.fotocall_choose_option));
		
		final ListView listView = (ListView) dialog.findViewById(R.id.fotomatch_list);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.fotomatch_single_item_layout, R.id.fotomatch_singleItem, listElements);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Cleared on every choice so an image saved for an earlier share is not reused
				// when this save fails or is skipped.
				newImage = null;
				Uri uri = null;
				
				try {
					
					if(!imageUrl.equals("")){
						
						// The image is saved to the public camera folder before the choice is
						// handled, so all three options can attach it; on IOException newImage and
						// uri stay null and the share goes out as text only.
						newImage = ImageUtils.saveImageToPublicFile(imageUrl, "/DCIM/Camera",1);
						uri = Uri.parse(newImage.toURI().toString());
					}
					
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// Positions follow the order the three labels were added: 0 Twitter, 1 Facebook, 2
				// email.
				if (position == 0) {
					
					startSendTwitterDialog(news.getLink(), newImage);
		  				
				} else if (position == 1) {
					
					if (FacebookController.isLoggedInFacebook(BaseNewDetail.this)) {

						startPostFacebookWallDialog(news.getLink(), newImage);

					} else {
						
						// Without a Facebook login, a login dialog is shown instead of posting.
						facebookDialog = WelcomeDialogViewUtils.createFacebookDialog(BaseNewDetail.this, null);
					}

				} else if (position == 2) {

					SocialUtils.shareToGMail(uri, null, null, news.getLink(), BaseNewDetail.this);
					
				}

				dialog.dismiss();
			}
		});

		dialog.show();
	}

	private void startPostFacebookWallDialog(String predefinedMessage,final File file){
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle(R.string.twitter_comment);

		// Set an EditText view to get user input
		final EditText usernameInput = new EditText(this);
		usernameInput.setText(predefinedMessage);
		alert.setView(usernameInput);
		
		alert.setPositiveButton(R.string.twitter_send_comment, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				// Posting happens only when the positive button is pressed; dismissing the dialog
				// sends nothing.
				SocialUtils.postToFacebookWall(BaseNewDetail.this, usernameInput.getText().toString(), file);
				
			}
		});
		
		alert.show();
	}
	
	/**
	 * Sends a tweet off the UI thread and reports the outcome in a toast.
	 */
	protected class SendTweet extends AsyncTask<Void, Void, Boolean> {
		String message;
		File file;

		protected SendTweet(String message, File file) {
			this.message = message;
			this.file=file;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				// The message field is reused for the toast text once the tweet has been sent.
				message = getString(R.string.operation_successful);
			} else {
				message = getString(R.string.operation_not_successful);
			}
			Toast toast = Toast.makeText(BaseNewDetail.this, message, Toast.LENGTH_SHORT);
			toast.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			boolean result = false;
			// With no file, only the text is tweeted; otherwise the picture is uploaded along with
			// it, and any exception leaves the result false.
			if(file==null){
				result = tweetsController.sendMessage(message, BaseNewDetail.this);
			}else {
				try {
					result = tweetsController.uploadPic(file, message, BaseNewDetail.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return result;
		}
	}

	protected class GetHashtagTweets extends AsyncTask<Void, Void, List<twitter4j.Status>> {

		@Override
		protected void onPostExecute(List<twitter4j.Status> tweets) {
			loading = false;
			// An empty page marks the end of the tweets; a null result does not set the flag.
			if (tweets != null && tweets.isEmpty()) {
				noMoreTweets = true;
			}
			printTweets(tweets);
		}

		@Override
		protected List<twitter4j.Status> doInBackground(Void... params) {
			List<twitter4j.Status> tweets = tweetsController.getHashtagTweets(BaseNewDetail.this, hashtag);
			return tweets;
		}
	}
	
	/**
	 * Caches a row's child views in the row's tag so a recycled row skips the findViewById
	 * lookups.
	 */
	static class ViewHolder {
		TextView date;
		ImageView image;
		TextView nickname;
		TextView numberOfLikes;
		TextView tweet;
		TextView username;
	}

	public class ListAdapter extends AbstractListAdapter{

		/**
		 * Unlike the activity's field of the same name, this is the full screen width; it sizes
		 * each avatar at one quarter of that width, so 720 px gives 180 px squares.
		 */
		int matchViewWidth = getScreenMetrics().widthPixels;
		
		public <T> ListAdapter(List<T> items) {
			super(items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reaching the last row loads the next page of tweets
			if (position == getCount() - 1 && !loading && !noMoreTweets) {
				loading = true;
				GetHashtagTweets getHashtagTweets = new GetHashtagTweets();
				getHashtagTweets.execute();
			}
			final twitter4j.Status uits = (twitter4j.Status) elements.get(position);

			ViewHolder holder;

			if (convertView == null) {

				convertView = (LinearLayout) View.inflate(parent.getContext(), R.layout.tweet_item_layout, null);

				holder = new ViewHolder();

				holder.image = (ImageView) convertView.findViewById(R.id.tweetImage);
				holder.nickname = (TextView) convertView.findViewById(R.id.tweetName);
				holder.date = (TextView) convertView.findViewById(R.id.tweetDate);
				holder.tweet = (TextView) convertView.findViewById(R.id.tweet);
				holder.username = (TextView) convertView.findViewById(R.id.accountName);
				holder.numberOfLikes = (TextView) convertView.findViewById(R.id.tweet_likes_header);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			resManager.setImageForSource(uits.getUser().getBiggerProfileImageURL(), holder.image);
			holder.nickname.setText("@" + uits.getUser().getScreenName());
			holder.date.setText(uits.getCreatedAt().toString());
			holder.tweet.setText(uits.getText());
			holder.username.setText((uits.getUser().getName()));
			holder.numberOfLikes.setText(uits.getFavoriteCount() + "");

			Date date = uits.getCreatedAt();

			String newDate = StringUtils.getStringFormatDateAsTwitter(date);

			// Replaces the raw date text set above with the Twitter-style format from StringUtils.
			holder.date.setText(newDate);

			// Re-applies the tweet text with mentions and hashtags highlighted.
			StringUtils.setMentionsAndHashtagHighlights(holder.tweet, uits.getText());

			holder.image.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth / 4, matchViewWidth / 4));
			holder.image.setScaleType(ScaleType.CENTER_CROP);

			return convertView;
		}

	}

}
