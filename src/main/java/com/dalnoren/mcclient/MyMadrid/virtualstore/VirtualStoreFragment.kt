/*
 * Shows a store of virtual goods for one category id, taken from the "IdCategory" argument or,
 * failing that, from the configured parent category. loadData asks for the category's subtypes: an
 * empty answer leads to fillWithRecyclerView, which fills one flat list; otherwise
 * fillWithPreviews builds a spinner with a synthetic "All" entry ahead of the subtypes. Each
 * spinner selection clears the preview container and adds one ProductsPreviewView per type through
 * showSubCategory, tagged with the type id so that later asynchronous callbacks can attach an
 * adapter to it or remove it. The isLoadingAllSubcategories flag decides whether a failing section
 * is dropped or shows an error. The virtualGoods and virtualGoodTypes lists are only ever appended
 * to here.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.SpinnerGenericAdapter
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewContainer
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewView
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodsHandler
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.VirtualGood
import com.microsoft.mdp.sdk.model.team.LocaleDescription
import com.microsoft.mdp.sdk.model.virtualgood.VirtualGoodType
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * Views are bound through findView delegates; the data state below is plain fields that are
 * mutated from service callbacks.
 */
class VirtualStoreFragment : RealMadridFragment() {

    companion object {
        /**
         * Read back by title and also written when a preview button opens a child category, so the
         * child screen shows the tapped subtype's description as its heading.
         */
        private const val ARG_TITLE = "arg:title"
        /**
         * Analytics fromSubsection value used while no spinner type has been selected yet.
         */
        private const val FROM_SUB_SECTION_DEFAULT = "All"
    }

    private val spinnerCategories: Spinner by findView(R.id.spinnerCategories)
    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val viewProductPreviewContainer: ProductsPreviewContainer by findView(R.id.viewProductPreviewContainer)
    private val recyclerView: RecyclerView by findView(R.id.recyclerView)
    private val loadingView: View by findView(R.id.viewLoading)
    private val errorView: ErrorView by findView(R.id.viewError)

    /**
     * Read once when the fragment is constructed; used only as the fallback for category.
     */
    private val parentVGCategory = AppConfigurationHandler.getInstance().parentVGCategory
    /**
     * A non-String or missing "IdCategory" argument falls back to parentVGCategory; a preview
     * button passes the subtype's idType, so the opened screen loads that subtype.
     */
    private val category: String by lazy { (arguments?.get("IdCategory") as? String) ?: parentVGCategory }
    /**
     * Null on a screen opened without a title argument, which hides tvTitle in initViews.
     */
    private val title: String? by lazy { arguments?.get(ARG_TITLE) as? String }

    /**
     * True while "All" is selected; callbacks read it when they run, not when their request
     * started, so pending responses follow the latest selection.
     */
    private var isLoadingAllSubcategories = false
    /**
     * Backing list handed to the flat adapter; results are appended and then notifyDataSetChanged
     * is called.
     */
    private val virtualGoods = mutableListOf<VirtualGood>()
    /**
     * Holds the synthetic "All" entry first, then the service's subtypes; the spinner adapter is
     * built over this list.
     */
    private val virtualGoodTypes = mutableListOf<VirtualGoodType>()
    /**
     * Previous spinner selection, reported as fromSubsection in analytics and updated only after
     * the navigation event is sent.
     */
    private var lastTypeSelected: VirtualGoodType? = null

    override fun getLayout() = R.layout.fragment_virtual_store

    /**
     * The screen title falls back to the generic store string, while tvTitle is shown only when a
     * title argument exists.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        setViewTitle(title ?: getString(R.string.VirtualStoreUpper))
        tvTitle.text = title
        tvTitle.toggleVisibility(title != null)
    }

    /**
     * Makes one subtypes request; on failure only the loading view is hidden and the error view is
     * shown, with no retry.
     */
    override fun loadData() {
        VirtualGoodsHandler.getInstance().getVirtualGoodTypes(context, category, object : ServiceResponseListener<List<VirtualGoodType>> {
            override fun onResponse(response: List<VirtualGoodType>) {
                val responseList = response as List<VirtualGoodType>

                if (responseList.isEmpty()) {
                    fillWithRecyclerView()
                } else {
                    fillWithPreviews(responseList)
                }
            }

            override fun onError(e: DigitalPlatformClientException) {
                loadingView.gone()
                errorView.visible()
            }
        })
    }

    /**
     * Attaches the adapter before any request so that appended results can be shown by
     * notifyDataSetChanged.
     */
    private fun fillWithRecyclerView() {
        recyclerView.visible()
        recyclerView.adapter = VirtualStoreVirtualGoodsAdapter(false, virtualGoods, this::onVirtualGoodClicked)

        // Looks up the category's own type to learn whether it has a parent. The goods query needs
        // the parent as the type and the category as the subtype.
        DigitalPlatformClient.getInstance().virtualGoodsHandler.getVirtualGoodsTypeById(category, context.language, object : ServiceResponseListener<Any> {
            override fun onResponse(response: Any) {
                val vgtype = response as VirtualGoodType

                // For example, category "X" with parentIdType "P" queries (P, X), and with no
                // parent it queries (X, null).
                VirtualGoodsHandler.getInstance().getVirtualGoodsByType(context, vgtype.parentIdType ?: category, if (vgtype.parentIdType != null) category else null, object : ServiceResponseListener<List<VirtualGood>> {
                    override fun onResponse(response: List<VirtualGood>) {
                        val vgs = response as List<VirtualGood>
                        loadingView.gone()
                        // If every returned good lacks a price, the no-items message is shown even
                        // though the request returned data.
                        val validVgs = vgs.filterNot { it.price.isNullOrEmpty() } // Skip virtual goods without prices

                        virtualGoods.addAll(validVgs)
                        recyclerView.adapter?.notifyDataSetChanged()

                        if (validVgs.isEmpty()) {
                            errorView.setMessageById(R.string.NoItemsCategory)
                            errorView.visible()
                        }
                    }

                    // On failure the list is left unchanged and the no-items message is shown
                    // instead of a generic error.
                    override fun onError(e: DigitalPlatformClientException) {
                        loadingView.gone()
                        val emptyVGs = emptyList<VirtualGood>()

                        virtualGoods.addAll(emptyVGs)
                        recyclerView.adapter?.notifyDataSetChanged()

                        if (emptyVGs.isEmpty()) {
                            errorView.setMessageById(R.string.NoItemsCategory)
                            errorView.visible()
                        }
                    }

                })
            }

            // When the type lookup fails, the goods are queried with the category alone and no
            // subtype.
            override fun onError(e: DigitalPlatformClientException) {
                VirtualGoodsHandler.getInstance().getVirtualGoodsByType(context, category, null, object : ServiceResponseListener<List<VirtualGood>> {
                    override fun onResponse(response: List<VirtualGood>) {
                        val vgs = response as List<VirtualGood>
                        loadingView.gone()
                        val validVgs = vgs.filterNot { it.price.isNullOrEmpty() } // Skip virtual goods without prices

                        virtualGoods.addAll(validVgs)
                        recyclerView.adapter?.notifyDataSetChanged()

                        if (validVgs.isEmpty()) {
                            errorView.setMessageById(R.string.NoItemsCategory)
                            errorView.visible()
                        }
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        loadingView.gone()
                        val emptyVGs = emptyList<VirtualGood>()

                        virtualGoods.addAll(emptyVGs)
                        recyclerView.adapter?.notifyDataSetChanged()

                        if (emptyVGs.isEmpty()) {
                            errorView.setMessageById(R.string.NoItemsCategory)
                            errorView.visible()
                        }
                    }
                })
            }
        })
    }

    /**
     * Called only with a non-empty subtype list, so the spinner always has at least two entries.
     */
    private fun fillWithPreviews(response: List<VirtualGoodType>) {
        loadingView.gone()
        viewProductPreviewContainer.visible()

        // The synthetic entry reuses category as its idType, so showSubCategory titles it as new
        // releases and hides its button. Its description is a single entry in the current
        // language.
        val allCategory = VirtualGoodType().apply {
            val localeDescription = LocaleDescription().apply {
                description = getString(R.string.All)
                locale = context.language
            }
            description = listOf(localeDescription)
            idType = category
        }
        // Placed first so that "All" sits at spinner position 0.
        virtualGoodTypes.add(allCategory)
        virtualGoodTypes.addAll(response)

        val adapter = object : SpinnerGenericAdapter<VirtualGoodType>(context, virtualGoodTypes) {
            override fun getDescription(item: VirtualGoodType) = item.description.localizedName(context)
        }

        spinnerCategories.visible()
        spinnerCategories.adapter = adapter
        // Each selection reports a navigation event, replaces every preview section and records
        // the selection.
        spinnerCategories.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val virtualGoodType = spinnerCategories.getItemAtPosition(position) as? VirtualGoodType
                if (virtualGoodType != null) {

                    BITracker.trackBusinessNavigationAtOnce(
                            insightsNavigationTransaction {
                                triggeredBy = "ViewVGCategory_Selected"
                                fromView = "VirtualStore"
                                fromSection = "VirtualGoods"
                                fromSubsection = lastTypeSelected?.idType ?: FROM_SUB_SECTION_DEFAULT
                                toSection = "VirtualStore"
                                toSubsection = virtualGoodType.idType
                            }
                    )

                    // Clearing first stops sections from a previous selection from staying
                    // alongside the new ones.
                    viewProductPreviewContainer.clearViews()
                    lastTypeSelected = virtualGoodType

                    // Compares against the synthetic instance created above, not against an id.
                    if (virtualGoodType == allCategory) {
                        isLoadingAllSubcategories = true

                        // Iterates the list including the "All" entry itself, so three subtypes
                        // give four sections: the category's own goods plus one per subtype.
                        virtualGoodTypes.forEach { vgType -> showSubCategory(vgType) }
                    } else {
                        isLoadingAllSubcategories = false

                        showSubCategory(virtualGoodType)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
    }

    /**
     * Adds a preview section for one type at once, then fills it asynchronously: highlighted goods
     * first, and otherwise a random sample of priced goods.
     */
    private fun showSubCategory(virtualGoodType: VirtualGoodType) {
        val idType = virtualGoodType.idType
        val description = virtualGoodType.description.localizedName(context)

        val view = ProductsPreviewView(context)

        // The section for the screen's own category is titled as new releases and has no button.
        // Other sections use the type's localized description.
        view.setTitle(if (idType == category) {
            getString(R.string.NewReleasesUpper)
        } else {
            description
        })
        if (idType != category) {
            view.setButtonText(getString(R.string.ViewMoreProducts))
            // Opens this same store screen for the subtype, passing its id and its description as
            // the title.
            view.setButtonClickListener {
                BITracker.setTrigger(
                        insightsTrigger {
                            triggeredBy = "ViewVGCategory"
                            fromSection = "VirtualGoods"
                            fromParams = virtualGoodType.idType
                        }
                )
                NavigationHandler.getInstance().navigateToView(context, NavigationHandler.VIRTUAL_STORE, bundleOf("IdCategory" to idType, ARG_TITLE to description))
            }
        } else {
            view.hideButton()
        }

        // The idType tag is how the callbacks below find this section again.
        viewProductPreviewContainer.addViewWithTag(view, idType)

        // Uses the same parent/subtype mapping as fillWithRecyclerView, applied to this type
        // instead of category.
        VirtualGoodsHandler.getInstance().getHighLightedVirtualGoods(context, virtualGoodType.parentIdType ?: virtualGoodType.idType, if (virtualGoodType.parentIdType != null) virtualGoodType.idType else null, object : ServiceResponseListener<List<VirtualGood>> {

            override fun onResponse(vgs: List<VirtualGood>) {
                var vgsResponse = vgs as List<VirtualGood>

                // An empty list of highlighted goods triggers a query for all goods of the type.
                if (vgsResponse.isEmpty()) {
                    // Fallback query when there are no highlighted virtual goods
                    VirtualGoodsHandler.getInstance().getVirtualGoodsByType(context, virtualGoodType.parentIdType ?: virtualGoodType.idType, if (virtualGoodType.parentIdType != null) virtualGoodType.idType else null, object : ServiceResponseListener<List<VirtualGood>> {
                        override fun onResponse(vgs: List<VirtualGood>) {
                            // Twelve priced goods give five random ones; three give all three in
                            // random order, and the order differs on each call.
                            vgsResponse = (vgs as List<VirtualGood>).filterNot { it.price.isNullOrEmpty() }.shuffled().take(5)

                            // Adds 5 random virtual goods from all the retrieved ones
                            val preview = VirtualStoreVirtualGoodsAdapter(idType == category, vgsResponse, this@VirtualStoreFragment::onVirtualGoodClicked)
                            // A false result means the adapter was not attached: under "All" the
                            // section is removed, otherwise the section shows a generic error.
                            if (!viewProductPreviewContainer.setAdapterForViewWithTag(preview, idType)) {
                                if (isLoadingAllSubcategories) {
                                    viewProductPreviewContainer.removeViewWithTag(idType)
                                } else {
                                    view.showErrorView()
                                }
                            }

                            // Nothing priced to show: under "All" the section disappears, while a
                            // single-type view shows the no-items message.
                            if (vgsResponse.isEmpty()) {
                                if (isLoadingAllSubcategories) {
                                    viewProductPreviewContainer.removeViewWithTag(idType)
                                } else {
                                    view.showErrorView(R.string.NoItemsCategory)
                                }
                            }

                            view.hideLoading()
                        }

                        // hideLoading runs only in the single-type branch, because under "All" the
                        // section is removed.
                        override fun onError(e: DigitalPlatformClientException) {
                            if (isLoadingAllSubcategories) {
                                viewProductPreviewContainer.removeViewWithTag(idType)
                            } else {
                                view.showErrorView()
                                view.hideLoading()
                            }
                        }
                    })
                } else {
                    // Highlighted goods are shown as returned, without the price filter or the
                    // five-item cap of the fallback.
                    val preview = VirtualStoreVirtualGoodsAdapter(idType == category, vgsResponse, this@VirtualStoreFragment::onVirtualGoodClicked)
                    if (!viewProductPreviewContainer.setAdapterForViewWithTag(preview, idType)) {
                        if (isLoadingAllSubcategories) {
                            viewProductPreviewContainer.removeViewWithTag(idType)
                        } else {
                            view.showErrorView()
                        }
                    }

                    view.hideLoading()
                }
            }

            // A failed highlight request does not try the fallback query.
            override fun onError(e: DigitalPlatformClientException) {
                if (isLoadingAllSubcategories) {
                    viewProductPreviewContainer.removeViewWithTag(idType)
                } else {
                    view.showErrorView()
                    view.hideLoading()
                }
            }
        })
    }

    /**
     * The trigger is recorded even when navigationHandler is null and no navigation happens. The
     * good itself is passed to the detail screen under "extra_virtual_good".
     */
    private fun onVirtualGoodClicked(virtualGood: VirtualGood) {
        BITracker.setTrigger(insightsTrigger {
            triggeredBy = "ViewVGDetail"
            fromSection = "VirtualGoods"
            fromSubsection = lastTypeSelected?.idType ?: FROM_SUB_SECTION_DEFAULT
            fromParams = virtualGood.idVirtualGood
        })

        navigationHandler?.navigate(AppDestinations.Destination.VG_DETAIL, bundleOf("extra_virtual_good" to virtualGood))
    }

}
