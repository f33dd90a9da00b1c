/*
 * Header card for the video detail screen. setVideo fills in the title, description, rating and
 * thumbnail and wires the share icon, and setInfo later turns the whole card into either a play
 * button or a not-purchased notice. setVideo has to come first, because setInfo's handlers read
 * the stored video and action listener.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.dalnoren.mcclient.MyMadrid.views.SimpleRatingBar;
import com.microsoft.mdp.sdk.model.videos.Video;

public class FinderVideoDetailHeaderView extends FrameLayout {


    private TextView tvTitle;
    private TextView tvDescription;
    private ImageView imgVideo;
    private ImageView playImg;
    private SimpleRatingBar ratingBar;
    private View share;
    private Video video;
    private FinderVideoDetailHeaderActionListener mHeaderActionListener;

    /**
     * Implemented by the owning screen; both callbacks receive the id of the video shown.
     */
    public interface FinderVideoDetailHeaderActionListener {
        void onShare(String videoId);
        void onRate(String videoId);
    }

    public FinderVideoDetailHeaderView(Context context) {
        this(context, null);
    }

    public FinderVideoDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Inflating attaches the layout to this frame before the child
     * views are looked up.
     */
    public FinderVideoDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_finder_video_detail_header, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        ratingBar = (SimpleRatingBar) findViewById(R.id.video_rating);
        share = findViewById(R.id.ic_share);
        playImg = (ImageView) findViewById(R.id.pd_main_lock);
        imgVideo = (ImageView) findViewById(R.id.img_video);

    }

    public void setVideo(Video video, FinderVideoDetailHeaderActionListener listener) {

        this.video = video;
        mHeaderActionListener = listener;

        // With null stars the bar keeps its previous rating.
        if (video.getStars() != null) {
            ratingBar.setRating(video.getStars());
        }

        tvTitle.setText(video.getTitle());
        tvDescription.setText(video.getDescription());
        // Reads the listener argument directly; after this call it is also the same object as
        // mHeaderActionListener.
        share.setOnClickListener(view -> {
            if (listener != null) {
                listener.onShare(video.getId());
            }
        });

        ImagesHandler.INSTANCE.loadImage(getContext(), video.getThumbnailUrl(), imgVideo);

    }


    /**
     * May run several times, once per purchase check. Each call replaces the card's click
     * listener, and only the purchased branch changes the icon or makes the rating bar clickable.
     */
    public void setInfo(final VideoInformationHandler.VideoInformation info) {

        if (info.isPurchased()) {

            playImg.setImageResource(R.drawable.player_video_play_icon);

            setOnClickListener(view -> {
                BITracker.setTriggeredBy("PlayVideo");
                if (video!=null) {
                    // Stamps the subscription id on the video before it is serialized into the
                    // bundle, so the player receives it.
                    video.setSubscriptionId(info.getSubscriptionId());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("VideoUrl", video);
                    NavigationHandler.navigateTo(getContext(), "PLAYER_VIDEO", bundle);
                }
            });

            // Rating is reachable only for purchased videos and goes through the listener stored
            // by setVideo.
            ratingBar.setOnClickListener(view -> {
                if (mHeaderActionListener!=null)
                    mHeaderActionListener.onRate(video.getId());
            });
        } else {
            setOnClickListener(view -> {
                RealMadridDialogContainerView dialog = InfoDialog.newInstance(Utils.getResource(getContext(), "MessageVideoNotPurchased"));
                // Shows the not-purchased message through the dialog handler, passing the view's
                // context as the FragmentActivity.
                DialogFragmentStateHandler.getInstance().showDialog((FragmentActivity) getContext(), dialog);
            });
        }

    }
}
