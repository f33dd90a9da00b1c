/*
 * Shows a Madridista membership landing screen with fixed texts, a sign-up button, a login link
 * for guest users and a pager of content items. Loading first fetches the fan, whose default
 * country picks the content type. The fragment then listens for paged content itself and requests
 * page after page, adding each page to items, until a response has no more results or an error
 * arrives. Only then does initPager sort the collected items, give them to the pager adapter and
 * set up arrow and indicator visibility. The previous and next views move the pager one item at a
 * time.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas

import android.app.ProgressDialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.madridistas.signup.MadridistasSignUpActivity
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.CompactContent
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import java.lang.ref.WeakReference

@Trackable(name = "Madridistas_Landing")
class MadridistaLandingFragment : RealMadridFragment(), ServiceResponseListener<PagedCompactContent> {

    private var viewTitle: String? = null

    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun getViewTitle() = context.getString(R.string.MadridistaUpper)

    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val question: TextView by findView(R.id.question)
    private val btRegister: Button by findView(R.id.btRegister)
    private val link: TextView by findView(R.id.link)

    private val previous: View by findView(R.id.previous)
    private val next: View by findView(R.id.next)

    private val pager: ViewPager by findView(R.id.pager)
    private val indicator: IndefinitePagerIndicator by findView(R.id.viewPagerIndicator)
    /**
     * Page number sent with the content request; it starts at 1 and goes up only when a response
     * reports more results.
     */
    private var currentPage = 1
    /**
     * Collects results from every fetched page, and initPager hands this same list to the adapter.
     */
    private val items = mutableListOf<CompactContent>()

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        tvTitle.text = getString(R.string.MadridistasLandingTitle)
        question.text = getString(R.string.MadridistasLandingQuestion)
        btRegister.text = getString(R.string.MadridistasLandingRegister)
        // Underlines the whole link text by spanning from 0 to its length.
        link.text = SpannableString(getString(R.string.MadridistasLandingLink)).also {
            it.setSpan(UnderlineSpan(), 0, it.length, 0)
        }

        btRegister.setOnClickListener {
            BITracker.setTriggeredBy("NewMadridista_Button")
            MadridistasSignUpActivity.startForResult(context)
        }

        link.setOnClickListener {
            BITracker.setTriggeredBy("LoginMadridista_Link")
            context.apply {
                // The login path runs only for guest users; for other users the click only records
                // the trigger.
                if (AuthDataStore.isGuestUser(this)) {
                    val reference = WeakReference(context)
                    val progress = ProgressDialog(context).also {
                        it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        it.setMessage(context.getString(R.string.LoadingPassion))
                        it.setCancelable(false)
                        it.show()
                    }
                    // Starts the splash screen with the login-request flag only if the context can
                    // still be reached through the weak reference, and dismisses the dialog first.
                    reference.get()?.let {
                        progress.dismiss()
                        SplashActivity.start(
                            it, bundleOf(
                                "extra:from_login_request" to true,
                                "extra:madridista_id" to ""
                            )
                        )
                    }
                }
            }
        }

        previous.setOnClickListener {
            // Moves back only when not on the first item and the adapter has more than one page; a
            // missing adapter counts as 0.
            if (pager.currentItem > 0 && (pager.adapter?.count ?: 0) > 1)
                pager.currentItem = pager.currentItem - 1
        }
        next.setOnClickListener {
            // Moves forward only while below the last index; with no adapter the bound is -1, so
            // nothing happens.
            if (pager.currentItem < ((pager.adapter?.count ?: 0) - 1))
                pager.currentItem = pager.currentItem + 1
        }
    }

    override fun getLayout() = R.layout.fragment_madridistas_landing

    override fun loadData() {
        FanDataHandler.getFan(context, object : ServiceResponseListener<Fan> {
            override fun onResponse(response: Fan) {
                // The country code "ES" selects national content, a null country selects the
                // unknown type, and any other value selects international.
                val contentType = when (response.defaultCountry) {
                    "ES" -> CONTENT_TYPE_NATIONAL
                    null -> CONTENT_TYPE_UNKNOWN
                    else -> CONTENT_TYPE_INTERNATIONAL
                }
                // Registers the request as cancelable with the fragment; its pages arrive in the
                // fragment's own onResponse and onError, not in this anonymous listener.
                addCancelable(
                    MdpCancelable(
                        DigitalPlatformClient.getInstance()
                            .contentsHandler
                            .getContentItemsByType(
                                contentType,
                                context.language,
                                currentPage,
                                this@MadridistaLandingFragment
                            )
                    )
                )
            }

            // If the fan cannot be fetched, the pager is still built from the items already
            // collected, which may be none.
            override fun onError(e: DigitalPlatformClientException) {
                initPager()
            }
        })
    }

    override fun onResponse(response: PagedCompactContent) {
        // A null results list adds nothing, but the page still counts toward paging.
        items += response.results ?: mutableListOf()
        // Only an explicit true continues; null or false ends paging. For example, if pages 1 and
        // 2 report true and page 3 reports false, loadData runs three times, fetching the fan each
        // time, and initPager runs once.
        if (response.hasMoreResults == true) {
            currentPage++
            loadData()
        } else {
            initPager()
        }
    }

    /**
     * A failed page request ends paging and shows the items gathered from earlier pages.
     */
    override fun onError(e: DigitalPlatformClientException) {
        initPager()
    }

    private fun initPager() {
        if (items.size > 1)
            // Orders items by hashTag read as an integer, with missing or non-numeric tags sorting
            // as 0. For example, tags "3", null, "1" become null, "1", "3". sortBy is stable, so
            // ties keep their fetch order.
            items.sortBy { it.hashTag?.toIntOrNull() ?: 0 }
        val adapter = MadridistaLandingPagerAdapter(items)
        pager.adapter = adapter
        indicator.attachToViewPager(pager)
        // The next arrow and indicator are shown only for more than one item; with 0 or 1 items
        // they keep the visibility set by the layout.
        if (items.size > 1) {
            next.visible()
            indicator.visible()
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Hides next on the last position and previous on the first; with three items,
                // position 2 hides next and shows previous.
                next.visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
                previous.visibility =
                    if (position == 0) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    companion object {
        /**
         * Content type names sent with the contents request, chosen from the fan's default country
         * in loadData.
         */
        private const val CONTENT_TYPE_NATIONAL = "MadridistaLandingNational"
        private const val CONTENT_TYPE_INTERNATIONAL = "MadridistaLandingInternational"
        private const val CONTENT_TYPE_UNKNOWN = "MadridistaLandingUnknown"
    }
}
