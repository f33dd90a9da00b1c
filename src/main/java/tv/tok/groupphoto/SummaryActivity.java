/*
 * Displays a finished group photo, saves it to external storage on a background thread and wires
 * four share buttons to the saved file. onCreate takes the message URL, image URL, title and tags
 * from the saved state or from the launching intent, then picks a destination file. It shows a
 * loading dialog and starts SaveImageTask with the activity, the folder and the file, and the same
 * File object goes to every share listener. onDestroy recycles the bitmap, deletes the temporary
 * file and, when a message URL is set, opens it in the message screen.
 */
package tv.tok.groupphoto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import tv.tok.AppConfig;
import tv.tok.BaseActivity2;
import tv.tok.LoadingDialog;
import tv.tok.R;
import tv.tok.TokTvMessageActivity;
import tv.tok.utils.ActivityUtils;
import tv.tok.utils.PermissionUtils;

public class SummaryActivity extends BaseActivity2
{
	static final String TAG = AppConfig.TAG_PREFIX + ".SummaryActivity";
	
	private String messageUrl;
	/**
	 * Fields without private can be reached by other classes in this package that are handed the
	 * activity; bitmap and tempFile stay null until assigned, and onDestroy releases whatever they
	 * hold.
	 */
	String imageUrl;
	private String title;
	private String tags;
	
	ImageView groupPhotoView;
	View shareBar;
	private Button facebookButton;
	private Button twitterButton;
	private Button instagramButton;
	private Button androidButton;
	
	ProgressDialog progressDialog;
	
	boolean usePublicPictures;

	Bitmap bitmap;
	
	// Temporary image file, deleted when the activity is destroyed
	File tempFile;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

    	super.onCreate(savedInstanceState);
    	// A saved state wins over the intent, so after recreation the intent extras are not read
    	// again.
    	if (savedInstanceState != null)
    	{
    		messageUrl = savedInstanceState.getString("message_url");
    		imageUrl = savedInstanceState.getString("image_url");
    		title = savedInstanceState.getString("title");
    		tags = savedInstanceState.getString("tags");
    	}
    	else
    	{
    		messageUrl = getIntent().getStringExtra("message_url");
    		imageUrl = getIntent().getStringExtra("image_url");
    		title = getIntent().getStringExtra("title");
    		tags = getIntent().getStringExtra("tags");
    	}
    	if (isAborted()) return;

    	// Storage permission picks the destination: with it the photo goes to a visible file in
    	// the public Pictures folder, without it to a hidden temporary file in the external
    	// storage root.
    	usePublicPictures = PermissionUtils.hasStoragePermission(this);
    	
        setContentView(R.layout.toktv_activity_group_photo_summary);
       
        groupPhotoView = (ImageView) findViewById(R.id.toktv_groupphoto);
        shareBar = findViewById(R.id.toktv_sharebar);
        
        facebookButton = (Button) findViewById(R.id.toktv_share_facebook);
		twitterButton = (Button) findViewById(R.id.toktv_share_twitter);
		instagramButton = (Button) findViewById(R.id.toktv_share_instagram);
		androidButton = (Button) findViewById(R.id.toktv_share_android);
        
        ImageView backButton = (ImageView) findViewById(R.id.toktv_actionbar_back);
		backButton.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.toktv_actionbar_fg), PorterDuff.Mode.MULTIPLY));
		backButton.setOnClickListener(new BackClickListener(this));
    	
    	// The dialog is shown before the save thread starts and is kept in a field, so it can
    	// still be reached after onCreate returns.
    	progressDialog = new LoadingDialog(this);
        progressDialog.show();
        
        // Starting from null lets onDestroy skip recycling and deletion when nothing was assigned.
        bitmap = null;
		tempFile = null;
        
        File dir;
        File imageFile;
        if (usePublicPictures)
        {
        	dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConfig.PICTURES_DIR);
        	// Both names use the current time in milliseconds, for example <millis>.jpg inside the
        	// app folder or .toktvgptmp-<millis>.jpg in the root; the leading dot hides the second
        	// one.
        	imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
        }
        else
        {
			dir = Environment.getExternalStorageDirectory();
			imageFile = new File(dir, ".toktvgptmp-" + System.currentTimeMillis() + ".jpg");
        }
        // The save runs on a plain thread, off the UI thread, and its task receives this activity,
        // the folder and the target file.
        new Thread(new SaveImageTask(this, dir, imageFile)).start();
        
        facebookButton.setOnClickListener(new FacebookShareListener(this, imageFile));
        twitterButton.setOnClickListener(new TwitterShareListener(this, imageFile));
        instagramButton.setOnClickListener(new InstagramShareListener(this, imageFile));
        androidButton.setOnClickListener(new AndroidShareListener(this, imageFile));
        
		if (AppConfig.options.isKeepScreenOn())
        {
         	groupPhotoView.setKeepScreenOn(true);
        }
    }
    
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	// Only message_url is skipped when null; the others are stored even if null, and getString
    	// returns null for a missing key, so either way a null comes back on restore.
    	if (messageUrl != null)
    	{
    		outState.putString("message_url", messageUrl);
    	}
    	outState.putString("image_url", imageUrl);
    	outState.putString("title", title);
    	outState.putString("tags", tags);
    }
    
	@Override
	public void onDestroy()
	{		
		super.onDestroy();
		// An aborted start never set up these fields, so cleanup and the message launch are
		// skipped.
		if (isAborted()) return;
		if (bitmap != null)
		{
			bitmap.recycle();
			bitmap = null;
		}
		
        if (tempFile != null)
        {
        	// The result of delete is not checked, and the reference is cleared either way.
        	tempFile.delete();
        	tempFile = null;
        }
        
        // After teardown, a non-empty message URL is opened in the message screen, unless the
        // screen is only recreated for a configuration change.
        if (!isChangingConfigurations() && messageUrl != null && messageUrl.length() > 0)
        {
        	Intent intent = new Intent(this, TokTvMessageActivity.class);
        	// The URL goes in the "message" extra, tagged with type "url".
        	intent.putExtra("type", "url");
        	intent.putExtra("message", messageUrl);
        	ActivityUtils.startActivity(this, intent);
        }
	}
}
