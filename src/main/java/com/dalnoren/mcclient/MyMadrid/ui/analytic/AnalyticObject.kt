/*
 * Assembles the analytics payload for one tracked screen or interaction through a mutable builder.
 * The builder starts from a ScreenDetails, and its setters fill in categories, or one field of a
 * pending AdobeEvent at a time. Each setter starts from the current value or an empty one, so
 * calls can be chained and combined. build then joins the collected state with the event type and
 * value into an AnalyticObject, which AdobeAnalytic turns into the sent event.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic

import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEvent
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeLoadType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ButtonTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Campaign
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Categories
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FilterTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FormTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.LinkTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.MatchAnalytics
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.MobileInteraction
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.MobileInteractionEvent
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ModalTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Other
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenViews
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SwipeTracking

/**
 * Built result; categories and mobileInteraction are null when no setter filled them.
 */
class AnalyticObject(
        val screenDetails: ScreenDetails,
        val categories: Categories?,
        val mobileInteraction: MobileInteraction?,
        val eventType: AdobeEventType,
        val eventValue: AdobeEventValue
    ) {

    class AnalyticObjectBuilder(
            private var screenDetails: ScreenDetails
        ) {
        /**
         * Both stay null until a matching setter runs, which lets build tell an untouched builder
         * from one with data.
         */
        private var categories: Categories? = null
        private var adobeEvent: AdobeEvent? = null

        fun build(
                eventType: AdobeEventType,
                eventValue: AdobeEventValue
        ) = AnalyticObject(
                screenDetails = screenDetails,
                categories = categories,
                mobileInteraction = adobeEvent?.let {
                    // mobileInteraction is non-null as soon as any AdobeEvent setter has run, even
                    // if every field it set is null.
                    MobileInteraction(event = it)
                },
                eventType = eventType,
                eventValue = eventValue
            )

        /**
         * The new builder holds the same categories and adobeEvent references. Setters on either
         * builder assign new values rather than changing these, so the two builders never affect
         * each other.
         */
        fun copy(): AnalyticObjectBuilder {
            return AnalyticObjectBuilder(screenDetails = screenDetails)
                .also {
                    it.categories = categories
                    it.adobeEvent = adobeEvent
                    it.screenDetails = screenDetails
                }
        }

        /**
         * A null or blank name still creates the AdobeEvent but sets buttonTracking to null, so
         * setButtonTracking("  ") clears a name set earlier.
         */
        fun setButtonTracking(buttonName: String?): AnalyticObjectBuilder {
            this.adobeEvent = (adobeEvent ?: AdobeEvent())
                .copy(
                    buttonTracking = buttonName?.let { btn ->
                        if (btn.isNotBlank()) ButtonTracking(btn)
                        else null
                    }
                )
            return this
        }

        fun setCampaign(campaign: Campaign): AnalyticObjectBuilder {
            categories = (categories ?: Categories())
                .copy(campaign = campaign)
            return this
        }

        /**
         * Replaces the whole categories value and drops any campaign or match set before, so call
         * it ahead of setCampaign or setMatch.
         */
        fun setCategories(categories: Categories?): AnalyticObjectBuilder {
            this.categories = categories
            return this
        }

        fun setFilterTracking(filter: FilterTracking?): AnalyticObjectBuilder {
            this.adobeEvent = (adobeEvent ?: AdobeEvent())
                .copy(filterTracking = filter)
            return this
        }

        fun setFormTracking(form: FormTracking): AnalyticObjectBuilder {
            this.adobeEvent = (adobeEvent ?: AdobeEvent())
                .copy(formTracking = form)
            return this
        }

        fun setLinkTracking(link: LinkTracking?): AnalyticObjectBuilder {
            this.adobeEvent = (adobeEvent ?: AdobeEvent())
                .copy(linkTracking = link)
            return this
        }

        fun setLoadType(type: AdobeLoadType?): AnalyticObjectBuilder {
            // A null type stores an empty load type rather than keeping the previous one.
            this.screenDetails = this.screenDetails
                .copy(
                    loadType = type?.type ?: ""
                )
            return this
        }

        fun setMatch(
            match: MatchAnalytics,
            squadId: String
        ): AnalyticObjectBuilder {
            // other is rebuilt holding only the squad, replacing any earlier other value.
            this.categories = (categories ?: Categories())
                .copy(
                    match = match,
                    other = Other(squad = squadId)
                )
            return this
        }

        fun setModalTracking(
            modalName: String?
        ): AnalyticObjectBuilder {
            // Unlike button and swipe names, a blank modal name is kept; only null clears it.
            this.adobeEvent = (adobeEvent ?: AdobeEvent())
                .copy(
                    modalTracking = modalName?.let { ModalTracking(it) }
                )
            return this
        }

        fun setModuleType(
            type: SectionType
        ): AnalyticObjectBuilder {
            this.adobeEvent = (adobeEvent ?: AdobeEvent())
                .copy(mobileInteraction = MobileInteractionEvent(moduleType = type.type))
            return this
        }

        fun setScreenViews(): AnalyticObjectBuilder {
            // Works on a copy and returns it, leaving this builder without screenViews, so the
            // returned builder must be used. For example, after val b2 = b.setScreenViews(),
            // b.build(...) still has no screen view count.
            return this.copy().also {
                it.screenDetails = it.screenDetails
                    .copy(screenViews = ScreenViews(1))
            }
        }

        fun setSwipeTracking(
            swipeType: String?
        ): AnalyticObjectBuilder {
            // Blank or null swipe types clear swipeTracking, as in setButtonTracking.
            this.adobeEvent = (adobeEvent ?: AdobeEvent())
                .copy(
                    swipeTracking = swipeType?.let { if (it.isNotBlank()) SwipeTracking(it) else null }
                )
            return this
        }
    }

    companion object {
        fun builder(
                screenDetails: ScreenDetails
            ): AnalyticObjectBuilder {
            return AnalyticObjectBuilder(screenDetails)
        }
    }
}
