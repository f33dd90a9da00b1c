/*
 * Lists offers in a RecyclerView. loadData runs LoadOffersTask, keeps only the offers that pass
 * hashTagValidator and hands them to OffersAdapter, whose click callback records a BI trigger and
 * opens the chosen offer. The loading view is shown in initViews and hidden in the task's
 * callback, and the error view appears when nothing is left after filtering.
 */
package com.dalnoren.mcclient.MyMadrid.offers

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hashTagValidator
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.model.contents.CompactContent

@Trackable(name = "Offers")
class OffersFragment : RealMadridFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_offers
    }

    private val loadingView by findView<ProgressBar>(R.id.loadingView)
    private val errorView by findView<ErrorView>(R.id.errorView)
    private val rvOffers by findView<RecyclerView>(R.id.rvOffers)
    
    /**
     * Lazy so requireContext runs on first use, once the fragment is attached.
     */
    private val loadOffersTask by lazy {
        LoadOffersTask(requireContext())
    }

    private val adapter: OffersAdapter by lazy {
        OffersAdapter(requireContext(), this::onOfferClicked)
    }

    private var viewTitle: String? = null
    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun getViewTitle(): String? = getString(R.string.OffersHeaderUpper)

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        rvOffers.setHasFixedSize(true)
        loadingView.visible()
        rvOffers.adapter = adapter
    }

    override fun loadData() {
        loadOffersTask.execute { offers ->
            loadingView.gone()
            // If, say, 6 offers arrive and none passes the validator, the adapter gets an empty
            // list and the error view is shown.
            val offersFiltered = offers.filter {
                it.hashTagValidator(requireContext())
            }
            adapter.onOffers(offersFiltered)
            // Replays the list's layout animation for the new items.
            rvOffers.scheduleLayoutAnimation()
            if (offersFiltered.isEmpty()) {
                errorView.visible()
            }
        }
    }

    fun onOfferClicked(offer: CompactContent, position: Int) {
        BITracker.setTrigger(insightsTrigger {
            // The trigger names the offer by id with a Games_ prefix, and its adapter position as
            // text, and is set before the offer opens.
            triggeredBy = "Games_${offer.idContent}"
            fromParams = offer.idContent
            fromPosition = position.toString()
        })
        offer.openOffer(requireContext())
    }
}
