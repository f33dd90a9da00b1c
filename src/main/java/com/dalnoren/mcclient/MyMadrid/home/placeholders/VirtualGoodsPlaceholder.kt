/*
 * Shows a home-screen section of highlighted virtual goods as a horizontally scrolling list that
 * snaps to its cards. The constructor inflates the layout and wires the RecyclerView, snap helper
 * and adapter. update() shows the loading view and asks VirtualGoodsHandler for goods by the
 * home's parameters, with this placeholder as the listener. onResponse or onError then hides
 * loading; a non-empty result is capped, shuffled and wrapped on a posted run before the nested
 * adapter diffs it in. Taps on a card log a BI trigger and open the detail destination.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.GravitySnapHelper
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isRtl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodsHandler
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.apps.Home
import com.microsoft.mdp.sdk.model.fan.VirtualGood
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class VirtualGoodsPlaceholder(context: Context, home: Home) : HomePlaceholder(context, home),
    ServiceResponseListener<List<VirtualGood>> {

    private val tvTitle by findView<TextView>(R.id.section_title)
    private val btViewAll by findView<Button>(R.id.view_all)
    private val loading by findView<View>(R.id.loading)
    private val errorView by findView<ErrorView>(R.id.error)
    private val rvVirtualGoods by findView<RecyclerView>(R.id.rvMenu)
    /**
     * Snap gravity is END in right-to-left layouts and START otherwise, and the same RTL flag is
     * passed to the helper.
     */
    private val snapHelperStart =
        GravitySnapHelper(if (context.isRtl) Gravity.END else Gravity.START, context.isRtl)

    /**
     * The trigger's fromPosition is null when home.order is null. If findNavigationHandler()
     * returns null, the tap is logged but no navigation happens. The tapped good travels under the
     * "extra_virtual_good" key.
     */
    private val adapter = VirtualGoodsHomeAdapter(onVirtualGoodClicked = {
        BITracker.setTrigger(insightsTrigger {
            triggeredBy = "PURCHASE_VIRTUALGOOD_Detail"
            fromSection = "PURCHASE_VIRTUALGOOD_ViewAll"
            fromPosition = home.order?.toString()
        })
        context.findNavigationHandler()?.navigate(
            AppDestinations.Destination.VG_DETAIL,
            bundleOf("extra_virtual_good" to it.virtualGood)
        )
    })

    init {
        clipChildren = false
        // Inflation attaches the section layout to this view, and it runs before any of the found
        // views are used below.
        View.inflate(context, R.layout.view_home_ph_virtual_goods, this)
        tvTitle.setText(R.string.VirtualGoods)
        tvTitle.setAllCaps(true)
        btViewAll.setText(R.string.ViewMoreProducts)
        rvVirtualGoods.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelperStart.attachToRecyclerView(rvVirtualGoods)
        rvVirtualGoods.adapter = adapter
        // Ties the button's accessibility label to the service, e.g. idService 7 gives "Button_7".
        btViewAll.contentDescription = "Button_" + home.idService
    }

    override fun update(forceUpdate: Boolean) {
        loading.visible()
        errorView.gone()

        val virtualGoodIds = home.parameters
        // forceUpdate is not consulted, so every call shows loading and requests again. The result
        // comes back through onResponse or onError on this object.
        VirtualGoodsHandler.getInstance().getHighLightedVirtualGoods(context, virtualGoodIds, null, this)
    }

    override fun onResponse(response: List<VirtualGood>) {
        loading.gone()

        // An empty result only shows the error view, and the adapter keeps whatever items it
        // showed before.
        if (response.isEmpty()) {
            errorView.visible()
        } else {
            // Building and handing over the list is deferred to the view's message queue rather
            // than done inside the callback.
            post {
                // Keeps at most the first 12 goods on tablets or 9 on phones, then randomizes
                // their order. For example, 15 goods on a phone give the first 9 in a new order
                // each response, and 4 goods stay 4.
                val items = response.take(if (context.isTablet) CONTENT_SIZE_TABLET else CONTENT_SIZE_PHONE)
                    .shuffled()
                    .map {
                        VirtualGoodPresentation(
                            it
                        )
                    }
                adapter.onItems(items)
            }
        }
    }

    override fun onError(e: DigitalPlatformClientException) {
        loading.gone()
        errorView.visible()
    }

    class VirtualGoodPresentation(
        val virtualGood: VirtualGood
    ) {
        /**
         * Identity is the idVirtualGood alone, so the diff treats two goods with the same id as
         * the same item even if other fields differ. hashCode follows the same rule.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is VirtualGoodPresentation) {
                other.virtualGood.idVirtualGood == virtualGood.idVirtualGood
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return virtualGood.idVirtualGood.hashCode()
        }
    }

    class VirtualGoodsHomeAdapter(
        private val onVirtualGoodClicked: (VirtualGoodPresentation) -> Unit
    ) : RecyclerView.Adapter<VirtualGoodsHomeAdapter.VirtualGoodsHomeViewHolder>() {

        companion object {
            private const val PHONE_ITEM_WIDTH_FACTOR = 0.5
            private const val TABLET_ITEM_WIDTH_FACTOR = 0.25
            private const val MARGIN_OFFSET = 24
        }

        private val items: MutableList<VirtualGoodPresentation> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VirtualGoodsHomeViewHolder {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_virtual_good_home_ph, parent, false)
            // The parent's current width is handed to the holder so each card is sized from the
            // list's width at creation time.
            return VirtualGoodsHomeViewHolder(layout, parent.width)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: VirtualGoodsHomeViewHolder, position: Int) {
            val context = holder.itemView.context
            val item = items[position]

            // The name is set to null when the good has no description.
            holder.tvVirtualGoodName.text = item.virtualGood.description?.localizedName(context)
            holder.itemView.contentDescription = "VirtualGood_" + item.virtualGood.idVirtualGood
            holder.ivVirtualGoodImage.loadImage(item.virtualGood.pictureUrl)
        }

        fun onItems(newItems: List<VirtualGoodPresentation>) {
            // The diff is computed from the current list to the new one and dispatched, and only
            // then is the backing list swapped in.
            val diff = items.calculateDiff(newItems)
            diff.dispatchUpdatesTo(this)

            items.replace(newItems)
        }

        inner class VirtualGoodsHomeViewHolder(itemView: View, parentWidth: Int) : RecyclerView.ViewHolder(itemView) {

            val ivVirtualGoodImage by findView<ImageView>(R.id.ivVirtualGoodImage)
            val tvVirtualGoodName by findView<TextView>(R.id.tvVirtualGoodName)

            init {
                itemView.setOnClickListener {
                    // Clicks are forwarded only when isValidPosition() passes, because items is
                    // indexed with the holder's adapterPosition.
                    if (isValidPosition()) {
                        onVirtualGoodClicked.invoke(items[adapterPosition])
                    }
                }

                val itemWidthFactor = if (itemView.context.isTablet) {
                    TABLET_ITEM_WIDTH_FACTOR
                } else {
                    PHONE_ITEM_WIDTH_FACTOR
                }

                // Width is a share of the parent minus a fixed margin. For example, a 1080 px
                // phone parent with dip(24) = 72 px gives 540 − 72 = 468 px. A tablet uses a
                // quarter of the parent instead of half.
                itemView.layoutParams.width = (parentWidth * itemWidthFactor - itemView.dip(MARGIN_OFFSET)).toInt()
            }
        }
    }

    companion object {
        /**
         * Caps on how many goods onResponse keeps before shuffling.
         */
        const val CONTENT_SIZE_PHONE = 9
        const val CONTENT_SIZE_TABLET = 12
    }
}
