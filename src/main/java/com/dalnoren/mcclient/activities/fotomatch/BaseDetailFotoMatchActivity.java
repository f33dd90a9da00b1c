/*
 * Shows the detail screen for one photo of a photo contest and lets the user vote on it, comment,
 * report, share it to Twitter, Facebook or email, or save it. The screen is built by
 * generateFotoMatchConcreteContent, which first calls getDetailInformation so that every field is
 * filled before any view reads it. That method takes each value from the launching intent and
 * saves it in preferences, or reads the saved value back when the extra is absent. The rows of the
 * options dialog and the Twitter login result share the imageFile field, and each row dismisses
 * the options dialog through the dialog field. Every navigation path passes promotionId on and
 * finishes this activity.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.tweet.TwitterCommunicationActivity;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.adapters.fotomatch.Configuration;
import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;
import com.dalnoren.mcclient.adapters.newsSP.NewsSPController;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.SocialUtils;
import com.dalnoren.mcclient.view.WelcomeDialogViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own click listener for the like button and the more-actions button, and its onClick
 * tells the two apart by view reference.
 */
public class BaseDetailFotoMatchActivity extends FotoMatchAbstractActivity
        implements View.OnClickListener {

    private static final String LOG_TAG = "BaseDetailFotoMatchActivity";
    int promotionId;// Promotion id to use it in back button
    int pictureId;
    String imageUrl;
    /**
     * Boxed so that null can mean the intent had no such extra, until getDetailInformation
     * resolves it from preferences.
     */
    Boolean votedByUser =null;
    String title;
    String publisher;
    String crestUrl;
    String date;
    /**
     * Set to -1 when the intent has no value, which sends getDetailInformation to the saved
     * preference; totalComments uses the same rule.
     */
    int totalVotes;
    int totalComments;
    /**
     * Holds the image last fetched by an options row, so that the Twitter login result and the
     * Facebook message handler can share that same file later; it may be null.
     */
    File imageFile = null;
    TextView totalVotesView;
    TextView totalCommentsView;
    ImageView moreActions;
    View view;
    LinearLayout likeAction;
    ImageView numberLikes;
    /**
     * Used here only to request the comment list; votes, comments and reports go through the
     * inherited fotomatchController.
     */
    FotoMatchController controller;
    TweetController tweetController;
    /**
     * Request code for the Twitter login activity, matched again in onActivityResult.
     */
    private static final int TWITTER_CALLBACK = 2;




    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    protected CommonAbstractActivity.ControllerTuple[] getControllers() {
        // Each tuple pairs a controller singleton with the inherited allHandlerFilter, and the
        // messages they emit reach handleDataMessage.
        return new CommonAbstractActivity.ControllerTuple[] {
                        new CommonAbstractActivity.ControllerTuple(NewsSPController.getInstance(), allHandlerFilter),
                        new CommonAbstractActivity.ControllerTuple(FacebookController.getInstance(), allHandlerFilter) };
    }
    /**
     * Method to overwrite for a more particular handling behaviour
     *
     * @param msg Message
     */
    @Override
    public void handleDataMessage(Message msg) {
        // Only MSG_FACEBOOK_ACTION is acted on, and any other message code is ignored. It opens
        // the wall post with whatever imageFile the last options row stored, which can be null.
        switch(msg.what) {
        case MSG_FACEBOOK_ACTION:
            // An empty string is passed as the predefined post text.
            social.startPostFacebookWallDialog("", imageFile, BaseDetailFotoMatchActivity.this);
            break;
        }
    }

    @Override
    protected View generateFotoMatchConcreteContent() {
        // Creating the view with its listeners
        view = getLayoutInflater().inflate(R.layout.fotomatch_image_detail_layout, null);


        // The header is inflated separately and added to the comment list, so it scrolls together
        // with the comments.
        View headerLayout = getLayoutInflater().inflate(R.layout.fotomatch_header_detail_layout, null);

        final ListView lv;
        View list = view.findViewById(R.id.commentListView);
        // This is the same view as list, cast to ListView so that a header can be added to it.
        lv = (ListView) view.findViewById(R.id.commentListView);
        lv.addHeaderView(headerLayout);


        // Creating the controller for manage the server communications
        controller = new FotoMatchController();
        // A shared singleton, unlike the FotoMatchController created fresh on each build.
        tweetController = TweetController.getInstance();


        // Get the details information
        getDetailInformation();


        // Get the views from the xml
        totalVotesView = (TextView)headerLayout.findViewById(R.id.number_likes);
        // The count views are kept in fields because onClick updates the vote count later.
        totalCommentsView = (TextView)headerLayout.findViewById(R.id.number_comments);
        likeAction = (LinearLayout) headerLayout.findViewById(R.id.fotomatch_like);
        // Kept as a field so that onClick can switch the like icon to its on state.
        numberLikes = (ImageView) headerLayout.findViewById(R.id.like_view);

        // Construct the header
        TextView imageTitle = (TextView) headerLayout.findViewById(R.id.fotomatch_title_detail);
        TextView imagePublisher = (TextView) headerLayout.findViewById(R.id.fotomatch_name_detail);
        TextView dateView = (TextView) headerLayout.findViewById(R.id.fotomatch_date);
        imageTitle.setText(title);
        imagePublisher.setText(publisher);
        dateView.setText(date);

        // Load styles
        String fontColor = PreferencesUtils.getStringPreference(BaseDetailFotoMatchActivity.this, "fontColor");

        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour and throws
        // IllegalArgumentException on anything else, so the stored fontColor must be in one of
        // those forms.
        imageTitle.setTextColor(Color.parseColor(fontColor));
        imagePublisher.setTextColor(Color.parseColor(fontColor));
        dateView.setTextColor(Color.parseColor(fontColor));

        // Set the number of likes and comments
        totalCommentsView.setText(""+totalComments);
        // Concatenating with an empty string turns the int into text; a count of 0 shows as "0".
        totalVotesView.setText(""+totalVotes);

        // Create the menu buttons
        ImageView listView = (ImageView) view.findViewById(R.id.listButton);
        ImageView likeView = (ImageView) view.findViewById(R.id.likeButton);
        ImageView userView = (ImageView) view.findViewById(R.id.userButton);
        ImageView searchView = (ImageView) view.findViewById(R.id.searchButton);



        // Image dimensions management, the image is shown as a square
        int margin = getResources().
                getDimensionPixelSize(R.dimen.screen_horizontal_padding);
        // Gives the image the full screen width minus the side padding on both sides. For example,
        // a width of 1080 px with a 32 px padding gives 1080 - 64 = 1016 px.
        int matchViewWidth = getScreenMetrics().widthPixels - 2*margin;


        // Loading the image
        ImageView detail = (ImageView) view.findViewById(R.id.fotomatch_image_preview_background);
        ImageView crest = (ImageView) view.findViewById(R.id.image_crest);
        // The same value is used for width and height, which makes the image view square.
        detail.setLayoutParams(new RelativeLayout.LayoutParams(matchViewWidth, matchViewWidth));

        // Loading the image
        resManager.setImageForSource(imageUrl, detail);
        // The image and the publisher's crest are loaded through the inherited resManager from the
        // two resolved URLs.
        resManager.setImageForSource(crestUrl, crest);

        // Cheking if the picture was voted by the user
        if(votedByUser){
            // Only the on state is set here; when the photo has not been voted, the drawables from
            // the layout stay as they are.
            likeAction.setBackgroundResource(R.drawable.fotomatch_like_btn_on);
            numberLikes.setImageResource(R.drawable.fotomatch_like_icon_on);
        }

        // OnClick for configuration buttons
        searchView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(BaseDetailFotoMatchActivity.this,
                        BaseSearchFotoMatchActivity.class);
                // Each navigation button passes promotionId so that the target screen stays in the
                // same promotion, then finishes this activity so the detail screen leaves the back
                // stack.
                i.putExtra("promotionId", promotionId);
                startActivity(i);
                finish();
            }
        });

        // OnClick for configuration buttons
        listView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(BaseDetailFotoMatchActivity.this,
                        BaseMainFotoMatchActivity.class);
                i.putExtra("promotionId", promotionId);
                startActivity(i);
                finish();
            }
        });

        // OnClick for configuration buttons
        likeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(BaseDetailFotoMatchActivity.this,
                        BaseLikeFotoMatchActivity.class);
                i.putExtra("promotionId", promotionId);
                startActivity(i);
                finish();
            }
        });

        // OnClick for configuration buttons
        userView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(BaseDetailFotoMatchActivity.this,
                        BaseUserFotoMatchActivity.class);
                i.putExtra("promotionId", promotionId);
                startActivity(i);
                finish();
            }
        });

        // OnClick for like action
        likeAction.setOnClickListener(this);

        //OnClick for share action
        moreActions = (ImageView) view.findViewById(R.id.fotomatch_more_actions);
        // Clicks on the like button and on this button both go to the activity's own onClick.
        moreActions.setOnClickListener(this);

        // Loading all the comments
        controller.
        getComments(pictureId,
                brand,
                username,
                PreferencesUtils.getNickname(ctx),1,photoMatchServerUrl, this);

        // setPadding takes raw pixels, so this bottom inset is 70 px whatever the screen density.
        list.setPadding(0,0,0,70);
        // Returning the view
        return view;
    }

    /**
     * Each value follows the same rule: if the intent carries it, it is written to preferences; if
     * not, the value saved on an earlier visit is read back. For example, with no pictureId extra
     * getIntExtra returns -1, so the stored "pictureId" string is parsed instead. The integer
     * fallbacks need a numeric string saved by an earlier visit. The publisher and crest are saved
     * under the keys "publisher" and "crestUrl", which differ from the intent extra names.
     */
    public void getDetailInformation(){

        // Get the details
        pictureId = intent.getIntExtra("pictureId", -1);
        imageUrl = intent.getStringExtra("imageUrl");
        // hasExtra separates a missing extra (null) from an explicit false, so that only a missing
        // value falls back to preferences.
        votedByUser = intent.hasExtra("votedByUser") ? intent.getBooleanExtra("votedByUser", false) : null;
        title = intent.getStringExtra("title");
        publisher = intent.getStringExtra("publisherNick");
        crestUrl = intent.getStringExtra("publisherBrandCrestUrl");
        date = intent.getStringExtra("date");
        // A count that really is -1 can't be passed, since it reads as missing; 0 passes normally.
        totalVotes = intent.getIntExtra("totalVotes", -1);
        totalComments = intent.getIntExtra("totalComments", -1);

        // Storing the picture id
        if(pictureId!=-1)
            PreferencesUtils.
            setPreferenceValue(this, "pictureId", pictureId+"");
        else
            pictureId = Integer.parseInt(PreferencesUtils.
                    getStringPreference(BaseDetailFotoMatchActivity.this, "pictureId"));

        // Storing the url
        if(imageUrl!=null)
            PreferencesUtils.
            setPreferenceValue(this,"imageUrl",imageUrl);
        else
            imageUrl = PreferencesUtils.
            getStringPreference(BaseDetailFotoMatchActivity.this,"imageUrl");

        // Storing the votedByUser variable
        if(votedByUser!=null)
            PreferencesUtils.setBooleanPreferenceValue(this, "votedByUser", votedByUser);
        else
            votedByUser=PreferencesUtils.getBooleanPreference(BaseDetailFotoMatchActivity.this, "votedByUser", false);

        // Storing the title
        if(title != null)
            PreferencesUtils.setPreferenceValue(this,"title",title);
        else
            title = PreferencesUtils.getStringPreference(BaseDetailFotoMatchActivity.this,"title");

        // Storing the publisher
        if(publisher!=null)
            PreferencesUtils.setPreferenceValue(this,"publisher",publisher);
        else
            publisher= PreferencesUtils.getStringPreference(BaseDetailFotoMatchActivity.this,"publisher");

        // Storing the crest url
        if(crestUrl!=null)
            PreferencesUtils.setPreferenceValue(this,"crestUrl",crestUrl);
        else
            crestUrl = PreferencesUtils.getStringPreference(BaseDetailFotoMatchActivity.this,"crestUrl");

        // Storing the date
        if(date!=null)
            PreferencesUtils.setPreferenceValue(this,"date",date);
        else
            date = PreferencesUtils.getStringPreference(BaseDetailFotoMatchActivity.this,"date");

        // Storing the total votes
        if(totalVotes!=-1)
            PreferencesUtils.setPreferenceValue(this,"totalVotes",totalVotes+"");
        else
            totalVotes = Integer.parseInt(PreferencesUtils.getStringPreference(BaseDetailFotoMatchActivity.this,"totalVotes"));

        // Storing the total comments
        if(totalComments!=-1)
            PreferencesUtils.setPreferenceValue(this,"totalComments",totalComments+"");
        else
            totalComments = Integer.parseInt(PreferencesUtils.getStringPreference(BaseDetailFotoMatchActivity.this,"totalComments"));

        // Storing the promotion id
        promotionId = intent.getIntExtra("promotionId", 0);
        // The promotion uses 0 as its missing marker, unlike the -1 used for the picture and the
        // counts.
        if(promotionId!=0)
            PreferencesUtils.setPreferenceValue(this,"promotionId",promotionId+"");
        else
            promotionId = Integer.parseInt(PreferencesUtils.getStringPreference(BaseDetailFotoMatchActivity.this,"promotionId"));
    }


    public void onClick(View v) {
        // Views are matched by reference against the fields set in
        // generateFotoMatchConcreteContent.
        if(v==likeAction){
            // If like action voted
            if(!votedByUser){
                // Voting needs a saved nickname; without one the no-profile message is shown and
                // nothing changes.
                if(PreferencesUtils.getNickname(ctx)!=null){
                    // Server call
                    fotomatchController.votePicture(pictureId,
                            brand,
                            username,
                            PreferencesUtils.getNickname(ctx),
                            photoMatchServerUrl, this);

                    // Change the style
                    likeAction.setBackgroundResource(R.drawable.fotomatch_like_btn_on);
                    // The style, the count and votedByUser change right away, without waiting for
                    // the server's reply that is sent back to this activity.
                    numberLikes.setImageResource(R.drawable.fotomatch_like_icon_on);

                    // Increment likes
                    totalVotes++;
                    // The shown count goes up by one locally, for example from 12 to 13.
                    totalVotesView.setText(""+totalVotes);

                    // Pic voted, so update value
                    votedByUser=true;
                }else
                    showMessage(res.getString(R.string.fotocall_no_profile));
            }else{
                // A second tap after voting only shows this toast, because votedByUser is already
                // true.
                Toast t = Toast.makeText(BaseDetailFotoMatchActivity.this, res.getString(R.string.fotocall_photo_already_voted), Toast.LENGTH_SHORT);
                t.show();
            }
        }else if (v==moreActions){
            // Show custom dialog
            showCustomDialog(brand, username, PreferencesUtils.getNickname(ctx), photoMatchServerUrl, pictureId, imageUrl);
        }
    }

    // Here we create the modal
    protected void showCustomDialog(final String brand, final String username, final String nick,
            final String photoMatchServerUrl, final int pictureId,
            final String imageUrl){

        // The options are added in a fixed order, comment, Twitter, Facebook, email, save and
        // report, and each group appears only when the configuration enables it. If every flag is
        // off, the dialog shows an empty list.
        ArrayList<String> listElements = new ArrayList<String>();
        // The Configuration comes from the inherited fotomatchController, so the menu follows
        // whatever configuration it currently holds.
        Configuration conf = fotomatchController.getConfiguration();
        if(conf.getCommentEnabled())
            listElements.add(getString(R.string.fotocall_send_comment));
        // One share flag turns on all three share targets together.
        if(conf.getShareEnabled()){
            listElements.add(getString(R.string.fotocall_share_twitter));
            listElements.add(getString(R.string.fotocall_share_facebook));
            listElements.add(getString(R.string.fotocall_share_email));
        }
        if(conf.getSavePhotoEnabled())
            listElements.add(getString(R.string.fotocall_save_photo));
        if(conf.getReportEnabled())
            listElements.add(getString(R.string.fotocall_send_report));

        // The created dialog is stored in the dialog field so that each adapter row can dismiss it
        // after a click.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.fotocall_choose_option));

        // We create the listview
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.fotomatch_list_layout, null);

        // Get the listview from his layout
        ListView listView = (ListView)layout.findViewById(R.id.fotomatch_list);

        // Menu elements
        android.widget.ListAdapter ad;

        // Creating the adapter
        ad =
                new CustomAdapter(BaseDetailFotoMatchActivity.this,
                        listElements);

        // Adding the adapter to the listview
        listView.setAdapter(ad);

        // Adding the listview to the builder
        builder.setView(layout);

        // Display the list
        dialog = builder.create();


        // Show the list
        dialog.show();
    }

    /**
     * Builds a one-field text dialog whose title, action, also decides what OK does. The text
     * entered is sent as a comment or a report for pictureId, with the nickname read again from
     * preferences at click time.
     */
    public void buildEditDialog(final String action,final String brand, final String username,
            final String nick,
            final String photoMatchServerUrl, final int pictureId){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(action);

        // Set up the input
        final EditText input = new EditText(this);
        // Specify the type of input expected, plain text
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String text = input.getText().toString();
                // The title is compared with fixed Spanish, English and Catalan texts. A comment
                // or report is sent only when the localized resource text equals one of them; any
                // other title makes OK do nothing.
                if(action.equals("Enviar un comentario")||action.equals("Send a comment")||action.equals("Enviar un comentari"))
                    // Make the comment
                    fotomatchController.
                    commentPicture(pictureId,
                            brand,
                            username,
                            PreferencesUtils.getNickname(ctx),
                            text,
                            photoMatchServerUrl, BaseDetailFotoMatchActivity.this);
                // Make the report
                else if(action.equals("Denunciar")||action.equals("Report"))
                    fotomatchController.
                    reportPicture(pictureId,
                            brand,
                            username,
                            PreferencesUtils.getNickname(ctx),
                            text,
                            photoMatchServerUrl, BaseDetailFotoMatchActivity.this);

            }
        });
        // Cancel just closes the dialog and sends nothing.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // show() both creates the dialog and displays it.
        builder.show();
    }

    /**
     * Adapter to show the options list
     *
     */
    public class CustomAdapter extends BaseAdapter{
        /**
         * Keeps the list passed in by showCustomDialog, and each row's label is also what its
         * click handler matches.
         */
        ArrayList<String> elements = null;

        /** Constructor */
        public CustomAdapter(Context context,ArrayList<String> elements){
            // Loading the needed parameters
            this.elements = elements;

        }

        @Override
        public int getCount() {
            // The dialog shows one row per enabled option.
            return elements.size();
        }

        @Override
        public Object getItem(int position) {
            return elements.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so every position returns 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated for every call and convertView is not reused; with at most
            // seven options this stays small.
            final String item=elements.get(position);

            LinearLayout linear = (LinearLayout) View.inflate(parent.getContext(),
                    R.layout.fotomatch_single_item_layout, null);

            TextView view = (TextView) linear.
                    findViewById(R.id.fotomatch_singleItem);

            view.setText(item);

            // The listener is attached to the row's TextView itself, not to the list item click,
            // and it acts by comparing the label with each option string.
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Cleared on every choice, so a later share never reuses a file from an
                    // earlier option.
                    imageFile=null;
                    // Send comment
                    if(item.equals(getString(R.string.fotocall_send_comment))){
                        // If we have a nickname then we can make a comment
                        if(PreferencesUtils.getNickname(ctx)!=null){
                            buildEditDialog(getString(R.string.fotocall_send_comment), brand, username,PreferencesUtils.getNickname(ctx),photoMatchServerUrl, pictureId);
                        }
                        else
                            showMessage(res.getString(R.string.fotocall_no_profile));
                    }
                    // Share by twitter
                    else if(item.equals(getString(R.string.fotocall_share_twitter))){

                        try {
                            // If the cached image can't be read, the error is logged, a toast is
                            // shown and imageFile stays null, which makes SendTweet post text
                            // only.
                            imageFile = ImageUtils.getCachedImageFile(imageUrl);
                        } catch (IOException e) {
                            Log.e(LOG_TAG, "Error geting the image : ", e);
                            Toast.makeText(ctx, getResources().getString(R.string.c_load_image_error_msg),
                                    Toast.LENGTH_SHORT).show();
                        }
                        // When the user is not logged in, imageFile is kept in the field so that
                        // onActivityResult can open the tweet dialog with it after login.
                        if(tweetController.isTwitterLoggedInAlready(BaseDetailFotoMatchActivity.this))
                            startSendTwitterDialog("",imageFile);
                        else {
                            // Not logged in, starting the Twitter login for result
                            Intent i = new Intent(BaseDetailFotoMatchActivity.this,TwitterCommunicationActivity.class);
                            // Tells the Twitter login activity which screen started it.
                            i.putExtra("lastActivityId", "baseDetailFotoMatchActivity");
                            startActivityForResult(i, TWITTER_CALLBACK);
                        }
                    }
                    // Share by facebook
                    else if(item.equals(getString(R.string.fotocall_share_facebook))){
                        try {
                            imageFile = ImageUtils.getCachedImageFile(imageUrl);
                        } catch (IOException e) {
                            Log.e(LOG_TAG, "Error geting the image : ", e);
                            Toast.makeText(ctx, getResources().getString(R.string.c_load_image_error_msg),
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Without a Facebook login, the welcome dialog is created and kept in the
                        // inherited facebookDialog, and no post is made now.
                        if (FacebookController.isLoggedInFacebook(BaseDetailFotoMatchActivity.this))
                            social.startPostFacebookWallDialog("",imageFile, BaseDetailFotoMatchActivity.this);
                        else
                            facebookDialog = WelcomeDialogViewUtils.createFacebookDialog(BaseDetailFotoMatchActivity.this, null);                    }
                    // Save img locally
                    else if(item.equals(getString(R.string.fotocall_save_photo))){
                        try {
                            // The image is saved into the app's public image directory; the saved
                            // file replaces imageFile, and any IOException shows the failure
                            // toast.
                            imageFile = ImageUtils.saveImageToPublicFile(imageUrl,
                                    ImageUtils.getPublicDirectoryNameForImages(ctx), 1);
                            Toast t = Toast.makeText(BaseDetailFotoMatchActivity.this, getString(R.string.fotocall_save_photo_correctly), Toast.LENGTH_SHORT);
                            t.show();
                        }
                        catch (IOException e) {
                            Toast t = Toast.makeText(BaseDetailFotoMatchActivity.this, getString(R.string.fotocall_save_photo_not_correctly), Toast.LENGTH_SHORT);
                            t.show();
                            e.printStackTrace();
                        }
                    }
                    //Report
                    else if(item.equals(getString(R.string.fotocall_send_report))){
                        // Send a report
                        if(PreferencesUtils.getNickname(ctx)!=null)
                            buildEditDialog(getString(R.string.fotocall_send_report), brand, username,PreferencesUtils.getNickname(ctx),photoMatchServerUrl, pictureId);
                        else
                            showMessage(res.getString(R.string.fotocall_no_profile));
                    }
                    else if(item.equals(getString(R.string.fotocall_share_email))){
                        // Share by email
                        if (imageFile == null) {
                            // imageFile was cleared at the start of this click, so the cached file
                            // is always looked up here.
                            try {
                                imageFile = ImageUtils.getCachedImageFile(imageUrl);
                            } catch (IOException e) {
                                Log.e(LOG_TAG, "Error geting the image : ", e);
                                Toast.makeText(ctx, getResources().getString(R.string.c_load_image_error_msg),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                        // If the lookup failed, no email is started, since only the toast has been
                        // shown.
                        if (imageFile != null) {
                            // The file is handed over as a file URI string parsed back into a Uri.
                            SocialUtils.shareToGMail(Uri.parse(imageFile.toURI().toString()), null, null, null, BaseDetailFotoMatchActivity.this);
                        }

                    }

                    // When we click we destroy the menu
                    dialog.dismiss();
                }
            });
            // Returns the LinearLayout with the adapter
            return linear;

        }


    }

    /**
     * We overwritte onActivityResult to handle the photo capture and the twitter and facebook logins
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 0 carries the captured picture as a Bitmap in the "data" extra.
        if (requestCode == 0){
            // If we have a result OK
            if(resultCode==RESULT_OK){
                // We get our image as a bitmap
                Bitmap bitmap = (Bitmap) intent.getExtras().get("data");

                // Get the resized image and put it in tempFile
                Uri imageUri = ImageUtils.getImageUri(BaseDetailFotoMatchActivity.this, bitmap);

                // Saving the uri
                String imageUriString = imageUri.toString();

                // The captured bitmap is turned into a content Uri by ImageUtils and passed as a
                // string to the preview screen, along with the promotion.
                Intent i = new Intent(BaseDetailFotoMatchActivity.this,BaseImagePreviewFotoMatchActivity.class);
                i.putExtra("imageUriString", imageUriString);
                i.putExtra("promotionId", promotionId);
                startActivity(i);
                // Finishing here means going back from the preview does not return to this detail
                // screen.
                finish();

            }
        }else {
            // A successful Twitter login opens the tweet dialog with the imageFile saved before
            // the login started; a cancelled login does nothing.
            if (requestCode == TWITTER_CALLBACK){
                if(resultCode==RESULT_OK){
                    startSendTwitterDialog("",imageFile);
                }
            }
            else{
                //We send to facebook sdk
                Session facebookSession = Session.getActiveSession();
                // Any other request code goes to the active Facebook Session, if there is one, so
                // that its login flow can finish.
                if (facebookSession != null){
                    Session.getActiveSession().onActivityResult(this, requestCode, resultCode, intent);
                }
            }
        }

    }

    /**
     * Overwrite
     */
    @Override
    public void onBackPressed(){
        // Back always goes through backBehaviour and not through the default back-stack behaviour.
        backBehaviour();
    }

    @Override
    protected String getSectionNameForHeader() {
        // Fixed section identifier passed to the inherited header logic.
        return "f_fotomatch/s_picture_detail";
    }

    @Override
    protected void backBehaviour() {
        // Back always opens the main list for the current promotion, whichever screen came before.
        Intent result = new Intent(BaseDetailFotoMatchActivity.this,BaseMainFotoMatchActivity.class);
        result.putExtra("promotionId", promotionId);
        startActivity(result);
        finish();

    }

    /**
     * Set by showCustomDialog and dismissed by each row of the options list.
     */
    Dialog dialog;

    /**
     * Opens a text prompt for the tweet. OK sends the text, together with file when it is not
     * null, on a background task.
     */
    private void startSendTwitterDialog(String messagePredefined ,File file) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.twitter_comment);

        getLayoutInflater();
        final EditText usernameInput = new EditText(this);

        // A space is appended and the cursor is placed after it, so with an empty predefined text
        // the field starts as " " with the cursor at 1.
        messagePredefined += " ";
        usernameInput.setText(messagePredefined);
        usernameInput.setSelection(messagePredefined.length());
        alert.setView(usernameInput);

        alert.setPositiveButton(R.string.twitter_send_comment, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int which) {
                // The task captures file as it was when the dialog opened, not any later value of
                // imageFile.
                SendTweet sendTweet = new SendTweet(usernameInput.getText().toString(),file);
                sendTweet.execute();
            }
        });

        alert.show();
    }

    /**
     * Sends the tweet off the UI thread and reports the outcome in a short toast.
     */
    protected class SendTweet extends AsyncTask<Void, Void, Boolean> {
        String message;
        File file;

        protected SendTweet (String message,File file) {
            this.message = message;
            this.file = file;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The message field is reused to hold the toast text once the tweet has been sent.
            if (result) {
                message = getString(R.string.operation_successful);
            } else {
                message = getString(R.string.operation_not_successful);
            }
            Toast t = Toast.makeText(BaseDetailFotoMatchActivity.this, message, Toast.LENGTH_SHORT);
            t.show();

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // has no image
            boolean result = false;
            // With no image, only the text is sent.
            if (file == null)  {
                result = tweetController.sendMessage(message, BaseDetailFotoMatchActivity.this);
            } // has image
            else {
                try {
                    // Any exception from the upload is printed and result stays false, so the
                    // failure toast is shown.
                    result = tweetController.uploadPic(file, message, BaseDetailFotoMatchActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The result goes to onPostExecute on the UI thread.
            return result;
        }
    }

}
