/*
 * The portrait form of the video view. It shows the sorted section items in a horizontal carousel
 * with a zoom effect after layout. A center-lock scroll listener bolds whichever item sits in the
 * middle. After construction it scrolls to the current video section and records the centered
 * item. The full-screen hooks hide or show the carousel and switch the video container's weight
 * and the root's margins, padding and background.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.views.carousel.CarouselLayoutManager;
import com.dalnoren.mcclient.MyMadrid.views.carousel.CarouselZoomPostLayoutListener;
import com.dalnoren.mcclient.MyMadrid.views.carousel.CenterScrollListener;

import java.util.Collections;
import java.util.List;

public class VTVideosViewPortrait extends VTVideosView {

    /**
     * Like the other fields found by id, this lookup runs right after the superclass constructor,
     * so that constructor must already have added the layout.
     */
    private RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    private ViewGroup videoContainer = (ViewGroup) findViewById(R.id.video_container);
    private ViewGroup root = (ViewGroup) findViewById(R.id.root);
    private final VTVideosMenuPortraitAdapter adapter;
    /**
     * The same list object is passed to the adapter, so the click handler's position refers to the
     * same item the adapter shows.
     */
    private List<VTVideosMenuItem> items;

    public VTVideosViewPortrait(Context context, AttributeSet atts, VTVideosDataListener dataListener,int sport) {
        super(context, atts, dataListener, sport);
        items = VTVideosMenuFactory.INSTANCE.buildItems(getContext(),
                VirtualTicketHandler.getInstance().getVideoSection(), sport);
        Collections.sort(items);
        adapter = new VTVideosMenuPortraitAdapter(getContext(),
                items,
                VirtualTicketHandler.getInstance().getVideoSection(),
                new VTVideosMenuAdapterClickListener() {
                    @Override
                    public void onItemClicked(@NonNull View v, int position) {
                        // The base class learns of the section change first. Then the carousel
                        // scrolls the tapped item into view.
                        videoSectionClicked(items.get(position).getSectionId());
                        mRecyclerView.smoothScrollToPosition(position);
                    }
                });
        // orientation 0 is horizontal
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(0, true);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        // When scrolling settles on a center item, the adapter is told so that item's title is
        // drawn bold.
        mRecyclerView.addOnScrollListener(new CenterScrollListener(new CenterScrollListener.CenterLockListener() {
            @Override
            public void centered(int centerPosition) {
                adapter.setItemCentered(centerPosition);
            }
        }));
        // Queued to run on the view's thread after the constructor returns. The scroll is skipped
        // for index 0, which is already first, and for -1, meaning no match. The centered item is
        // then read from the layout manager.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                int videoSectionPosition = adapter.indexForSection(VirtualTicketHandler.getInstance().getVideoSection());
                if (videoSectionPosition > 0) {
                    mRecyclerView.scrollToPosition(videoSectionPosition);
                }
                adapter.setItemCentered(layoutManager.getCenterItemPosition());
            }
        });
    }

    @Override
    protected void enableVideoSection(boolean enabled, int section) {
        adapter.enableItem(enabled, section);
    }

    @Override
    protected void openBuyTicketView(View v) {
        videoContainer.addView(v);
    }

    @Override
    protected void setVideoSectionSelected(int section) {
        int selectedPosition = adapter.selectItem(section);
        // Scrolls only when selectItem found a matching item. -1 leaves the carousel where it is.
        if (selectedPosition >= 0) {
            mRecyclerView.scrollToPosition(selectedPosition);
        }
    }

    @Override
    protected void videoWillGoFullScreen() {
        mRecyclerView.setVisibility(View.GONE);
        LinearLayout.LayoutParams paramsVideoContainer = (LinearLayout.LayoutParams)videoContainer.getLayoutParams();
        // Weight 2 in full screen against 1.1 normally. This, together with removing root margins,
        // padding and background, enlarges the video area.
        paramsVideoContainer.weight = 2f;
        videoContainer.setLayoutParams(paramsVideoContainer);
        RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) root.getLayoutParams();
        rootParams.setMargins(0, 0,0, 0);
        root.setPadding(0, 0, 0, 0);
        root.setBackgroundResource(0);
        requestLayout();
    }

    @Override
    protected void videoWillLeaveFullScreen() {
        LinearLayout.LayoutParams paramsVideoContainer = (LinearLayout.LayoutParams)videoContainer.getLayoutParams();
        paramsVideoContainer.weight = 1.1f;
        videoContainer.setLayoutParams(paramsVideoContainer);
        mRecyclerView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) root.getLayoutParams();
        // Restores 12dp margins on the left, top and right with none at the bottom, and gives the
        // root a 55dp bottom padding.
        rootParams.setMargins(SizeUtils.getDpSizeInPixels(getContext(),12),
                SizeUtils.getDpSizeInPixels(getContext(),12),
                SizeUtils.getDpSizeInPixels(getContext(),12),
                0);
        root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vt_portrait_page_bg));
        root.setPadding(0, 0, 0, SizeUtils.getDpSizeInPixels(getContext(), 55));
        requestLayout();
    }
}
