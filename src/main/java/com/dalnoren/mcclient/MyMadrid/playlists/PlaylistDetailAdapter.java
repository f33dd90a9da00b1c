/*
 * A RecyclerView adapter that shows a list of Video items either as list rows or as grid cards.
 * One flag picks the layout for every item at once, so switching it rebinds the whole list. Taps
 * on a row or card go to the PlaylistVideoClickListener as onOptions, onShare or onVideoDetail.
 * When the listener is null, taps are ignored. setVideos keeps the caller's list object, and
 * notifyVideoRemoved removes items from that same list.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.SimpleRatingBar;
import com.microsoft.mdp.sdk.model.videos.Video;

import java.util.ArrayList;
import java.util.List;

public class PlaylistDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int LIST_TYPE = 0;
    private final static int GRID_TYPE = 1;
    /**
     * Starts as an empty list. After setVideos it is the caller's own reference, so
     * notifyVideoRemoved also shrinks the caller's list.
     */
    private java.util.List<Video> videos;
    private android.content.Context context;
    /**
     * Defaults to false, so items use the grid layout until updateLayout(true) is called.
     */
    private boolean listLayout;
    PlaylistVideoClickListener listener;

    public PlaylistDetailAdapter(Context context, PlaylistVideoClickListener listener){
        this.context = context;
        this.listener = listener;
        videos = new ArrayList<>();
    }

    /**
     * Every item shares one view type, so the whole list must be rebound; notifyDataSetChanged
     * makes RecyclerView ask for holders of the new type.
     */
    public void updateLayout(boolean isListLayout) {
        listLayout = isListLayout;
        notifyDataSetChanged();
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    /**
     * The index is found before removing because notifyItemRemoved needs the old position. A video
     * not in the list gives -1 and is ignored. Both indexOf and remove use equals, so with
     * duplicates only the first match goes.
     */
    public void notifyVideoRemoved(Video video){
        int videoPos = videos.indexOf(video);
        if(videoPos >=0){
            videos.remove(video);
            notifyItemRemoved(videoPos);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: the type depends only on the current layout flag.
        return listLayout ? LIST_TYPE : GRID_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for any viewType other than the two constants, but getItemViewType
        // only returns those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case LIST_TYPE:
                holder = new VideoListVH(LayoutInflater.from(context).inflate(R.layout.item_playlist_list, parent, false));
                break;
            case GRID_TYPE:
                holder = new VideoGridVH(LayoutInflater.from(context).inflate(R.layout.item_playlist_grid, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on the holder having been created for the same type value that
        // getItemViewType returns now.
        switch (getItemViewType(position)){
            case LIST_TYPE:
                fillListVideo((VideoListVH)holder, position);
                break;
            case GRID_TYPE:
                fillGridVideo((VideoGridVH)holder, position);
                break;
        }
    }

    /**
     * The row's views are looked up once here and reused every time the holder is rebound.
     */
    class VideoListVH extends RecyclerView.ViewHolder{

        ImageView play;
        ImageView more;
        TextView title;

        public VideoListVH(View itemView) {
            super(itemView);
            play = (ImageView) itemView.findViewById(R.id.video_play);
            more = (ImageView) itemView.findViewById(R.id.video_more);
            title = (TextView) itemView.findViewById(R.id.video_title);
        }
    }

    /**
     * The card's views are looked up once; detail taps are attached to root, not to itemView.
     */
    class VideoGridVH extends RecyclerView.ViewHolder{

        ImageView share;
        ImageView more;
        ImageView image;
        TextView title;
        SimpleRatingBar ratingBar;
        View root;

        public VideoGridVH(View itemView) {
            super(itemView);
            share = (ImageView) itemView.findViewById(R.id.video_share);
            more = (ImageView) itemView.findViewById(R.id.video_more);
            image = (ImageView) itemView.findViewById(R.id.video_image);
            title = (TextView) itemView.findViewById(R.id.video_title);
            ratingBar = (SimpleRatingBar) itemView.findViewById(R.id.video_rating);
            root = itemView.findViewById(R.id.cv_root);
        }
    }

    /**
     * LIST view methods
     */
    private void fillListVideo(VideoListVH holder, int position){
        // The click listeners capture this final video. They are replaced on every bind, so a
        // recycled holder never reports the item it showed before.
        final Video video = videos.get(position);
        holder.title.setText(video.getTitle());

        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onOptions(video);
                }
            }
        });

        // A tap anywhere on the row opens the detail; the more button has its own listener for
        // options.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onVideoDetail(video);
                }
            }
        });
    }


    /**
     * GRID view methods
     */
    private void fillGridVideo(VideoGridVH holder, int position){
        final Video video = videos.get(position);
        holder.title.setText(video.getTitle());
        // A null star value shows as a rating of 0.
        holder.ratingBar.setRating(video.getStars() != null ? video.getStars().floatValue() : 0);

        // A null or empty thumbnail URL sets the placeholder directly. This also clears any image
        // left over in a recycled holder.
        if(video.getThumbnailUrl() != null && !video.getThumbnailUrl().isEmpty()){
            ImagesHandler.INSTANCE.loadImage(context, video.getThumbnailUrl(), holder.image, R.drawable.next_match_mask);
        }else{
            holder.image.setImageResource(R.drawable.next_match_mask);
        }

        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onOptions(video);
                }
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onShare(video);
                }
            }
        });

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onVideoDetail(video);
                }
            }
        });
    }

    /**
     * Callbacks receive the Video bound to the tapped item.
     */
    public interface PlaylistVideoClickListener{
        void onOptions(Video video);
        void onShare(Video video);
        void onVideoDetail(Video video);
    }
}
