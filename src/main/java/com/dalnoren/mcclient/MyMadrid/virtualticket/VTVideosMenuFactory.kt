/*
 * Builds the virtual ticket videos menu as a list of VTVideosMenuItem, appended in display order.
 * Each item gets a fixed section id from 0 to 8, a localized title from loadString, a section
 * container, an icon from iconBySport and an order rank. The sport argument decides which items
 * exist, while context.isFootball picks the icons and the highlights title. Selection is marked by
 * comparing each id with videoSectionSelected, and only the RM TV item is enabled.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadString

/**
 * Factory to generate the items of the virtual ticket videos menu
 */
object VTVideosMenuFactory {
    /**
     * Builds the items
     * @param context Context to load resources
     * @param videoSectionSelected Section currently selected
     * @param sport Sport id; 1 adds the real time, cameras, line up and virtual stadium sections
     * @return List of sections
     */
    fun buildItems(context: Context, videoSectionSelected: Int, sport: Int): List<VTVideosMenuItem> {
        // The ranks passed as the last constructor argument are 0, 1, 3, 4, 5, 6, 7, 8, 9 in
        // append order, so sorting the result leaves it unchanged. For example, sport 1 gives nine
        // items, and any other sport gives five, with ids 2, 4, 6, 7 and 8.
        val items = mutableListOf<VTVideosMenuItem>()

        // real time
        var item: VTVideosMenuItem
        // Only sport 1 adds real time and cameras; any other value skips them.
        if (sport == 1){
            item = VTVideosMenuItem(0,
                    context.loadString("RealTime"),
                    VideoSectionContainer.NO_SECTION,
                    iconBySport(context, 0),
                    0)
            // Each item is selected when its id equals videoSectionSelected, so at most one is; a
            // value outside 0 to 8, or an id skipped for this sport, selects none.
            item.isSelected = videoSectionSelected == 0
            items.add(item)

            // bernabeu cameras
                item = VTVideosMenuItem(1,
                        context.loadString("BernabeuCameras"),
                        VideoSectionContainer.NO_SECTION,
                        iconBySport(context, 1),
                        1)
                item.isSelected = videoSectionSelected == 1
                items.add(item)
        }

        // rm tv
        item = VTVideosMenuItem(2,
                context.loadString("PlaceholderRealMadridTVTitle"),
                VideoSectionContainer.NO_SECTION,
                iconBySport(context, 2),
                3)
        item.isSelected = videoSectionSelected == 2
        // The other items keep isEnabled false, so VTVideosMenuItem.image draws their icons
        // desaturated.
        item.isEnabled = true
        items.add(item)

        if (sport == 1) {
            //line up
            item = VTVideosMenuItem(3,
                    context.loadString("LineUp"),
                    VideoSectionContainer.NO_SECTION,
                    iconBySport(context, 3),
                    4)
            item.isSelected = videoSectionSelected == 3
            items.add(item)
        }

        //interviews
        item = VTVideosMenuItem(4,
                context.loadString("Interviews"),
                VideoSectionContainer.NO_SECTION,
                iconBySport(context, 4),
                5)
        item.isSelected = videoSectionSelected == 4
        items.add(item)

        // Virtual stadium is the only item built with isSoon true.
        if (sport == 1) {

                //virtual stadium
                item = VTVideosMenuItem(5,
                        context.loadString("VirtualStadium"),
                        VideoSectionContainer.NO_SECTION,
                        iconBySport(context, 5),
                        6,
                        true)
                item.isSelected = videoSectionSelected == 5
                items.add(item)
        }

        // summary
        item = VTVideosMenuItem(6,
                context.loadString("Summary"),
                VideoSectionContainer.POST_MATCH,
                iconBySport(context, 6),
                7)
        // Summary, highlights and full match use POST_MATCH; every earlier item uses NO_SECTION.
        item.isSelected = videoSectionSelected == 6
        items.add(item)

        // highlights
        val titleHighlights = if (context.isFootball) context.loadString("Highligths")
        else context.loadString("HighligthsBasket")

        // The title follows context.isFootball, which is checked independently of the sport
        // argument.
        item = VTVideosMenuItem(7,
                titleHighlights,
                VideoSectionContainer.POST_MATCH,
                iconBySport(context, 7),
                8)
        item.isSelected = videoSectionSelected == 7
        items.add(item)

        // full match
        item = VTVideosMenuItem(8,
                context.loadString("FullMatchVideo"),
                VideoSectionContainer.POST_MATCH,
                iconBySport(context, 8),
                9)
        item.isSelected = videoSectionSelected == 8
        items.add(item)

        return items
    }

    /**
     * Maps a section id to its icon; ids 2, 4, 6, 7 and 8 have a basketball variant chosen by
     * context.isFootball, the other ids share one drawable, and an unknown id returns 0.
     */
    private fun iconBySport(context: Context, videoSection: Int): Int {
        val isFootball = context.isFootball
        return when (videoSection) {
            0 -> R.drawable.iconrealtime
            1 -> R.drawable.icocameras
            2 -> if (isFootball) R.drawable.icormtv else R.drawable.ic_rmtv_basket
            3 -> R.drawable.icosquad
            4 -> if (isFootball) R.drawable.icointerviews else R.drawable.ic_interviews_basket
            5 -> R.drawable.iconfanarea
            6 -> if (isFootball) R.drawable.icosummary else R.drawable.ic_summary_basket
            7 -> if (isFootball) R.drawable.icohighlights else R.drawable.ic_highlights_basket
            8 -> if (isFootball) R.drawable.icofullmatch else R.drawable.ic_full_match_basket
            else -> 0
        }
    }
}
