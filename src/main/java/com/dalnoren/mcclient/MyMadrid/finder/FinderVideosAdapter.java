/*
 * Binds a list of SDK Video objects into RecyclerView rows that show the title, star rating and
 * thumbnail, and passes row actions to a FinderVideoClickListener. The add button first asks
 * VideoInformationHandler whether the video is purchased. While that request runs,
 * indexFetchingVideoPurchased marks the row whose loading view is visible, and onBindViewHolder
 * reads that index, so any rebind after notifyItemChanged shows or hides the spinner. Only a
 * purchased result with a listener set reaches onAddToPlaylist; every other outcome ends in an
 * information dialog.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.dalnoren.mcclient.MyMadrid.views.SimpleRatingBar;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.List;

public class FinderVideosAdapter extends RecyclerView.Adapter<FinderVideosAdapter.VideosVH> {

    /**
     * Callbacks receive only the video id, plus the subscription id for playlist adds; share and
     * detail taps are dropped when no listener is set.
     */
    public interface FinderVideoClickListener {
        void onAddToPlaylist(String videoId, String subscriptionId);

        void onShare(String videoId);

        void onVideoDetail(String videoId);
    }

    private FinderVideoClickListener listener;

    Context context;

    int layoutResourceId;

    List<Video> videos;

    /**
     * Adapter position of the one row whose purchase check is in flight, or -1 when there is none,
     * so at most one row shows the loading view at a time.
     */
    private int indexFetchingVideoPurchased = -1;

    public FinderVideosAdapter(Context context, List<Video> videos, int layoutResourceId, FinderVideoClickListener listener) {
        super();

        this.context = context;
        this.videos = videos;
        this.layoutResourceId = layoutResourceId;

        this.listener = listener;
    }

    @Override
    public VideosVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new VideosVH(LayoutInflater.from(context).inflate(layoutResourceId, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final VideosVH holder, int position) {

        final Video video = videos.get(position);

        holder.title.setText(video.getTitle());
        // A missing star count renders as an empty rating of 0.0.
        holder.ratingBar.setRating(video.getStars() != null ? video.getStars().floatValue() : 0.0F);

        // A null or empty URL skips the image loader and shows the mask drawable directly; the
        // same drawable is also passed to the loader.
        if (video.getThumbnailUrl() != null && !video.getThumbnailUrl().isEmpty()) {
            ImagesHandler.INSTANCE.loadImage(context, video.getThumbnailUrl(), holder.image, R.drawable.next_match_mask);
        } else {
            holder.image.setImageResource(R.drawable.next_match_mask);
        }

        // Recycled holders take their spinner state from the shared index, so a rebound row shows
        // loading only if it is the row being checked.
        holder.loading.setVisibility(indexFetchingVideoPurchased == position ? View.VISIBLE: View.GONE);

        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap on the row already being checked does nothing, so no duplicate
                // purchase request is started.
                if (indexFetchingVideoPurchased != holder.getAdapterPosition()) {
                    // The old index is kept before being overwritten so that row can be rebound
                    // and lose its spinner: with row 2 pending and a tap on row 5, the index
                    // becomes 5 and row 2 is refreshed to GONE.
                    final int previousFetchingIndex = indexFetchingVideoPurchased  >= 0 ? indexFetchingVideoPurchased: -1;

                    indexFetchingVideoPurchased = holder.getAdapterPosition();

                    // Set directly for immediate feedback instead of waiting for a rebind.
                    holder.loading.setVisibility(View.VISIBLE);
                    if (previousFetchingIndex >= 0) {
                        notifyItemChanged(previousFetchingIndex);
                    }

                    VideoInformationHandler.isVideoPurchased(context, video, new ServiceResponseListener<VideoInformationHandler.VideoInformation>() {
                        @Override
                        public void onResponse(VideoInformationHandler.VideoInformation data) {

                            // Clearing the index before notifyItemChanged makes the rebind that
                            // follows evaluate the visibility check to GONE.
                            indexFetchingVideoPurchased = -1;

                            notifyItemChanged(holder.getAdapterPosition());

                            if (data.isPurchased() && listener != null) {
                                listener.onAddToPlaylist(video.getId(), data.getSubscriptionId());
                            } else {
                                // The cast requires the adapter's context to be a
                                // FragmentActivity; any other Context throws ClassCastException
                                // here.
                                RealMadridDialogContainerView.showDialog((FragmentActivity) context,
                                        InfoDialog.newInstance(
                                                Utils.getResource(context, "VideoMustBePurchasedTitle"),
                                                Utils.getResource(context, "VideoMustBePurchasedMessage")));
                            }
                        }

                        @Override
                        public void onError(DigitalPlatformClientException mdpError) {

                            indexFetchingVideoPurchased = -1;

                            notifyItemChanged(holder.getAdapterPosition());

                            // A failed check is reported with the same dialog as an unpurchased
                            // video.
                            RealMadridDialogContainerView.showDialog((FragmentActivity) context,
                                    InfoDialog.newInstance(
                                            Utils.getResource(context, "VideoMustBePurchasedTitle"),
                                            Utils.getResource(context, "VideoMustBePurchasedMessage")));
                        }
                    });
                }
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare(video.getId());
                }
            }
        });

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The trigger source is recorded only when a listener exists, and always
                    // before onVideoDetail runs.
                    BITracker.setTriggeredBy("FinderVideoDetail", "Finder", null, null, video.getId(), null);
                    listener.onVideoDetail(video.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    /**
     * The holder looks up its seven views once by id; a layout that lacks one of these ids leaves
     * that field null.
     */
    public class VideosVH extends RecyclerView.ViewHolder {
        SimpleRatingBar ratingBar;
        TextView title;
        ImageView image;
        ImageView share;
        ImageView add;
        View loading;
        View root;

        public VideosVH(View itemView) {
            super(itemView);
            ratingBar = (SimpleRatingBar) itemView.findViewById(R.id.video_rating);
            title = (TextView) itemView.findViewById(R.id.video_title);
            image = (ImageView) itemView.findViewById(R.id.video_image);
            share = (ImageView) itemView.findViewById(R.id.video_share);
            add = (ImageView) itemView.findViewById(R.id.video_add);
            root = itemView.findViewById(R.id.cv_root);
            loading = itemView.findViewById(R.id.loading);
        }
    }
}
