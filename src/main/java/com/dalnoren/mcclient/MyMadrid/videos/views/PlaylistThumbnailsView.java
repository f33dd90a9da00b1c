/*
 * Horizontal strip of video thumbnails that overlays a player, slides in on touch and slides out
 * after a timeout. Video lists and the click listener are forwarded to the inner Adapter, which
 * binds thumbnails and tracks one selected position. setVideoSelected asks the adapter for that
 * position and scrolls to it. notifyTouchEvent drives visibility: a press keeps the strip shown, a
 * release schedules mFadeOut after two seconds, and a cancel hides it at once.
 */
package com.dalnoren.mcclient.MyMadrid.videos.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.videos.Video;

import java.util.ArrayList;
import java.util.List;

public class PlaylistThumbnailsView extends FrameLayout {

    /**
     * Height in dp, used both to force the measured height and as the distance the fade-out slides
     * up.
     */
    private static final int VIEW_HEIGHT = 120;
    /**
     * Milliseconds the strip stays visible after show() or a touch release.
     */
    private static final int sDefaultTimeout = 2000;

    private final RecyclerView recyclerView;
    private Adapter mAdapter;

    /**
     * Slides the view up by its own height, then sets GONE when the animation ends; show()
     * restores translationY 0 when it becomes visible again.
     */
    private Runnable mFadeOut = () -> animate().translationY(-SizeUtils.getDpSizeInPixels(getContext(), VIEW_HEIGHT)).withEndAction(() -> setVisibility(GONE)).start();

    public interface ThumbnailClickListener {
        void onThumbnailClicked(Video video);
    }

    public PlaylistThumbnailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_playlist_overlay, this);
        recyclerView = findViewById(R.id.recycler_view);
        // The third argument reverses the layout in right-to-left languages.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, Utils.isCurrentLanguageRTL(context)));
        mAdapter = new Adapter(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        setBackgroundResource(R.drawable.bg_thumbnail_viewer);
    }

    public PlaylistThumbnailsView(Context context) {
        this(context, null, 0);
    }

    public PlaylistThumbnailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setThumbnailClickListener(ThumbnailClickListener listener) {
        mAdapter.setListener(listener);
    }

    public void addVideos(List<Video> videos) {
        mAdapter.addVideos(videos);
    }

    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Any pending fade-out is cancelled first, so repeated touches restart the timer rather than
     * stacking. A delay of 0 posts no timer: ACTION_DOWN keeps the strip up until ACTION_UP posts
     * a 2000 ms fade.
     */
    private void show(long delay) {
        removeCallbacks(mFadeOut);
        // The slide-in runs only when coming from a hidden state, so calls made while visible just
        // reset the timer.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            animate().translationY(0).start();
        }
        if (delay != 0) {
            postDelayed(mFadeOut, delay);
        }
    }

    public void notifyTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                show(sDefaultTimeout);
                break;
            case MotionEvent.ACTION_DOWN:
                show(0);
                break;
            case MotionEvent.ACTION_CANCEL:
                hide();
                break;
        }
    }

    public void setVideoSelected(Video video) {
        // When the video is not in the list, setCurrentSelected returns -1, and that value is what
        // gets passed to smoothScrollToPosition.
        recyclerView.smoothScrollToPosition(mAdapter.setCurrentSelected(video));
    }

    /**
     * Hides at once, with no animation, and does not remove a posted fade-out.
     */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec, while height is always exactly 120dp in pixels,
        // whatever the layout requested.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(SizeUtils.getDpSizeInPixels(getContext(), VIEW_HEIGHT), MeasureSpec.EXACTLY));
    }

    /**
     * Holds the appended videos and a single selected index, -1 for none. A selection change
     * redraws only the old row and the new row.
     */
    static class Adapter extends RecyclerView.Adapter<Adapter.ThumbnailHolder> {

        private Context mContext;
        private ThumbnailClickListener listener;
        private List<Video> mVideos = new ArrayList<>();
        private int mCurrentSelected = -1;


        public Adapter(Context context) {
            this.mContext = context;
        }

        @NonNull
        @Override
        public ThumbnailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View root = LayoutInflater.from(mContext).inflate(R.layout.view_video_thumbail, parent, false);
            return new ThumbnailHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull ThumbnailHolder holder, int position) {
            final Video video = mVideos.get(position);
            ImagesHandler.INSTANCE.loadImage(mContext, video.getThumbnailUrl(), holder.ivThumbnail);
            holder.tvVideoTitle.setText(video.getTitle());
            // Resource 0 clears the background, so recycled holders don't keep a previous row's
            // highlight.
            holder.itemView.setBackgroundResource(mCurrentSelected == position ? R.drawable.bg_video_thumb_selected : 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onThumbnailClicked(video);
                    }
                    setCurrentSelected(video);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mVideos.size();
        }

        public void setListener(ThumbnailClickListener listener) {
            this.listener = listener;
        }

        /**
         * Finds the index by equals and returns -1 when the video is absent. For example, with row
         * 2 selected and the video at index 5, rows 2 and 5 are redrawn and 5 is returned. An
         * absent video clears the highlight and redraws only the old row.
         */
        public int setCurrentSelected(Video video) {
            int pos = mVideos.indexOf(video);
            if (pos != mCurrentSelected) {
                int oldPosition = mCurrentSelected;
                mCurrentSelected = pos;
                if (oldPosition >= 0) {
                    notifyItemChanged(oldPosition);
                }
                if (mCurrentSelected >= 0) {
                    notifyItemChanged(mCurrentSelected);
                }
            }
            return pos;
        }

        public void addVideos(List<Video> mVideos) {
            this.mVideos.addAll(mVideos);
            // The parameter shadows the field. The inserted range starts at the old size: with 3
            // videos stored and 4 added, rows 3 to 6 are announced.
            notifyItemRangeInserted(this.mVideos.size() - mVideos.size(), mVideos.size());
        }

        public class ThumbnailHolder extends RecyclerView.ViewHolder {
            ImageView ivThumbnail;
            TextView tvVideoTitle;

            public ThumbnailHolder(@NonNull View itemView) {
                super(itemView);
                ivThumbnail = itemView.findViewById(R.id.iv_thumbnail);
                tvVideoTitle = itemView.findViewById(R.id.tv_video_name);
            }
        }
    }
}
