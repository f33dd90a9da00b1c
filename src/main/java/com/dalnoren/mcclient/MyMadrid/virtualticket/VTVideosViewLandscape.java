/*
 * The landscape form of the video view. It builds and sorts the section menu items and splits them
 * into main-section and post-match groups. It shows them in a three-column grid with a post-match
 * header entry between the two groups. The superclass hooks for enabling and selecting sections
 * are passed to the grid adapter. The full-screen hooks hide or show the grid and change the video
 * container's padding and margins.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Filter;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.views.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VTVideosViewLandscape extends VTVideosView {

    /**
     * These lookups run in field initializers, just after the superclass constructor returns, so
     * they find views only if that constructor has already added the layout.
     */
    private RecyclerView rvMenuItems = (RecyclerView) findViewById(R.id.rvMenuItems);
    private final VTVideosMenuLandAdapter adapter;
    private final RelativeLayout videoContainer = (RelativeLayout) findViewById(R.id.left_panel);

    public VTVideosViewLandscape(Context context, AttributeSet atts, VTVideosDataListener dataListener,int sport) {
        super(context, atts, dataListener, sport);
        List<VTVideosMenuItem> menuItems = VTVideosMenuFactory.INSTANCE.buildItems(getContext(),
                VirtualTicketHandler.getInstance().getVideoSection(), sport);
        Collections.sort(menuItems);

        // Only items whose container is NO_SECTION or POST_MATCH are kept. Items in any other
        // container are not shown.
        final List<VTVideosMenuItem> mainSectionItems = FilterUtils.filter(menuItems, getSectionFilter(VideoSectionContainer.NO_SECTION));
        final List<VTVideosMenuItem> postMatchSectionItems = FilterUtils.filter(menuItems, getSectionFilter(VideoSectionContainer.POST_MATCH));
        final List<Object> adapterData = new ArrayList<>();
        adapterData.addAll(mainSectionItems);
        // The POST_MATCH header is always added, even when the post-match group is empty. The
        // adapter data therefore mixes menu items with this marker object.
        adapterData.add(VideoSectionContainer.POST_MATCH);
        adapterData.addAll(postMatchSectionItems);
        adapter = new VTVideosMenuLandAdapter(getContext(),
                adapterData,
                VirtualTicketHandler.getInstance().getVideoSection(),
                new VTVideosMenuAdapterClickListener() {
                    @Override
                    public void onItemClicked(@NonNull View v, int position) {
                        // The instanceof check makes taps on the header entry do nothing. Only
                        // real menu items report their section id.
                        if (adapterData.get(position) instanceof VTVideosMenuItem)
                            videoSectionClicked(((VTVideosMenuItem)adapterData.get(position)).getSectionId());
                    }
                });
        GridLayoutManager manager;
        // Right-to-left languages use the RTL grid manager. Both forms have 3 spans.
        if (Utils.isCurrentLanguageRTL(context)) {
            manager = new RtlGridLayoutManager(context, 3);
        } else {
            manager = new GridLayoutManager(context, 3);
        }
        // The adapter's span lookup decides how many of the 3 columns each entry fills.
        manager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        rvMenuItems.setLayoutManager(manager);
        rvMenuItems.setHasFixedSize(true);
        rvMenuItems.setAdapter(adapter);
    }

    private Filter<VTVideosMenuItem> getSectionFilter(final VideoSectionContainer filterSection) {
        return new Filter<VTVideosMenuItem>() {
            @Override
            public boolean evaluate(VTVideosMenuItem data) {
                return data.getSectionContainer() == filterSection;
            }
        };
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
        adapter.selectItem(section);
    }

    @Override
    protected void videoWillGoFullScreen() {
        // Hiding the menu and clearing padding and margins lets the video container take the freed
        // space.
        rvMenuItems.setVisibility(View.GONE);
        videoContainer.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams paramsContainer = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        paramsContainer.setMargins(0, 0, 0, 0);
        videoContainer.setLayoutParams(paramsContainer);
    }

    @Override
    protected void videoWillLeaveFullScreen() {
        rvMenuItems.setVisibility(View.VISIBLE);
        // Restores the normal frame: 1dp padding on every side, and 5dp margins on the left and
        // bottom only.
        int paddingOne = SizeUtils.getDpSizeInPixels(getContext(), 1);
        videoContainer.setPadding(paddingOne, paddingOne, paddingOne, paddingOne);
        RelativeLayout.LayoutParams paramsContainer = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        int marginFive = SizeUtils.getDpSizeInPixels(getContext(), 5);
        paramsContainer.setMargins(marginFive, 0, 0, marginFive);
        videoContainer.setLayoutParams(paramsContainer);
    }

}
