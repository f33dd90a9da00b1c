/*
 * Shows standings as swipeable tabs, one page per competition. initViews wires the pager's
 * page-change listener and its tracking delegate. loadData then fetches the team's competitions
 * for the configured season and language, and keeps those whose id appears in the context's
 * classificationCompetitions list. Only then does it build the adapter and the tabs. The loading
 * view stays up until a response arrives, and an error or an empty filtered list shows the error
 * view instead. pagerAdapter stays null until a non-empty result arrives, so the listener and the
 * delegate handle it with null-safe calls.
 */
package com.dalnoren.mcclient.MyMadrid.classification

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.classification.templates.ClassificationTemplate
import com.dalnoren.mcclient.MyMadrid.classification.templates.ClassificationTemplateFactory
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPager
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPagerDelegateAdapter
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.avoidPageRecycling
import com.dalnoren.mcclient.MyMadrid.utils.extensions.classificationCompetitions
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.views.LazyOnPageChangeListener
import com.dalnoren.mcclient.MyMadrid.views.LazyRelativeLayout
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.Competition
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import kotlin.math.abs

@Trackable(name = "Classification")
class ClassificationFragment : RealMadridFragment() {

  /**
   * Built in onResponse from the filtered competitions; null until then.
   */
  private var pagerAdapter: ClassificationPagerAdapter? = null
  private var viewTitle: String? = null

  /**
   * Recomputed on every page change, so a language switch takes effect on the next swipe.
   */
  private var isRTL = false

  private lateinit var errorView: ErrorView

  private lateinit var loadingView: View

  private lateinit var viewPager: InsightsTrackerViewPager

  private lateinit var tabLayout: TabLayout

  override fun setViewTitle(viewTitle: String?) {
    this.viewTitle = viewTitle
  }

  override fun getViewTitle(): String {
    return requireContext().getString(R.string.Classification)
  }

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    errorView = view.findViewById(R.id.error)
    loadingView = view.findViewById(R.id.loading)
    viewPager = view.findViewById(R.id.pager_classifications)
    tabLayout = view.findViewById(R.id.tabs_classifications)
    // Marks the newly selected page as loaded by calling onViewLoaded(false) on the matching
    // child. In RTL the index is mirrored against the count: with 3 pages, position 0 maps to
    // abs(0 - 2) = 2 and position 2 maps to 0. Without an adapter the raw position is used.
    viewPager.addOnPageChangeListener(LazyOnPageChangeListener { position ->
      isRTL = Utils.isCurrentLanguageRTL(context)
      // In RTL layouts the page index is mirrored
      val pos = if (isRTL) pagerAdapter?.let { abs(position - (it.count - 1)) } ?: position else position
      (viewPager.getChildAt(pos) as? LazyRelativeLayout)?.onViewLoaded(false)
    })
    // Tracking names each section after the page title at that position.
    viewPager.setDelegate(object : InsightsTrackerViewPagerDelegateAdapter() {
      override fun getSectionForPosition(position: Int): String {
        return pagerAdapter?.getPageTitle(position).toString()
      }

      override val trigger = "Classification_Tab"
      override val view = "Classification"
    })
  }

  override fun loadData() {
    DigitalPlatformClient.getInstance().calendarHandler.run {
      getCompetitionsByTeam(AppConfigurationHandler.getInstance().getSeason(requireContext()), requireContext().teamId, requireContext().language, object : ServiceResponseListener<List<Competition>> {
        override fun onResponse(response: List<Competition>) {
          // The response can arrive after the fragment is detached, and the requireContext calls
          // below would then throw.
          if (!this@ClassificationFragment.isAdded) return
          loadingView.gone()
          val classificationCompetitions = mutableListOf<Competition>()
          // The result follows the order of the configured list, not the response. Configured ids
          // absent from the response are dropped, and an id listed twice yields two pages.
          requireContext().classificationCompetitions.forEach { classification ->
            response.find { it.idCompetition == classification }?.let { classificationCompetitions.add(it) }
          }
          if (classificationCompetitions.isNotEmpty()) {
            pagerAdapter = ClassificationPagerAdapter(this@ClassificationFragment.requireContext(), classificationCompetitions)
            viewPager.adapter = pagerAdapter
            // Called after the adapter is set, since it acts on the pager's pages.
            viewPager.avoidPageRecycling()
            // Must follow setting the adapter so the tabs are created from its page titles.
            tabLayout.setupWithViewPager(viewPager)
            BITracker.setTriggeredBy("Classification_Tab", "Classification", null, null, null, null)
            // An optional "Tab" argument picks the starting page. If it is missing, or the
            // arguments are null, the pager stays on its default page.
            arguments?.getInt("Tab", -1).takeIf { it != -1 }?.let { viewPager.currentItem = it }
          } else {
            errorView.visible()
          }
        }

        // On a failed request, shows the error view in place of the loading view.
        override fun onError(e: DigitalPlatformClientException) {
          errorView.visible()
          loadingView.gone()
        }
      })
    }
  }

  override fun getLayout(): Int {
    return R.layout.activity_classification
  }

  /**
   * Each page is a template view from ClassificationTemplateFactory, and that view is itself the
   * page object. This is why isViewFromObject compares by identity and destroyItem casts the
   * object back to a View.
   */
  private class ClassificationPagerAdapter(private val context: Context, private val competitions: List<Competition>) : PagerAdapter() {

    override fun getCount(): Int {
      return competitions.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
      // Localizes the competition name for the tab label.
      return competitions[position].name.localizedName(context)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): ClassificationTemplate {
      val view = ClassificationTemplateFactory.templateForCompetition(context, competitions[position])
      container.addView(view)

      return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
      container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, objct: Any): Boolean {
      return view === objct
    }
  }

}
