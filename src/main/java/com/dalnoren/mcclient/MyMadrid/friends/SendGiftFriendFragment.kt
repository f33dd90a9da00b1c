/*
 * Lets the user pick one of their own virtual goods and send it as a gift to the friend passed in
 * the fragment arguments. On load it fetches the user's virtual goods with counts, keeps only
 * those that can be given and are in stock, and hands them to the adapter. Each selection change
 * in the adapter comes back to onItemSelected, which shows or hides the send button. Pressing the
 * button posts a Gift for the selected good and friend. On success it shows a confirmation dialog,
 * reduces the local stock and clears the selection, and on failure it shows a generic error
 * dialog.
 */
package com.dalnoren.mcclient.MyMadrid.friends

import android.animation.TimeInterpolator
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.TextView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodsHandler
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.friends.Friend
import com.microsoft.mdp.sdk.model.friends.Gift
import com.microsoft.mdp.sdk.model.virtualgood.FanVirtualGoodConfiguration
import com.microsoft.mdp.sdk.service.ServiceResponseListener

@Trackable(name = "SendGift")
class SendGiftFriendFragment : RealMadridFragment() {

    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val rvVirtualGoods: AutoFitRecyclerView by findView(R.id.rvVirtualGoods)
    private val loadingView: View by findView(R.id.loadingView)
    private val errorView: ErrorView by findView(R.id.errorView)
    private val btSendGift: Button by findView(R.id.btSendGift)

    /**
     * The adapter reports every selection change through onItemSelected, passing null when nothing
     * is selected.
     */
    private val sendGiftAdapter: SendGiftFriendAdapter by lazy { SendGiftFriendAdapter(::onItemSelected) }

    /**
     * Null when the arguments lack ARG_FRIEND or hold something other than a Friend. In that case
     * the title shows an empty alias and the send button does nothing.
     */
    private val friend: Friend? by lazy { arguments?.get(ARG_FRIEND) as? Friend }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        tvTitle.text = "${getString(R.string.FriendDetailsSendGiftTo)} ${friend?.alias ?: emptyString()}"
        rvVirtualGoods.adapter = sendGiftAdapter
        btSendGift.text = context!!.getString(R.string.FriendDetailsSendGift)
        btSendGift.setOnClickListener {
            val virtualGood = sendGiftAdapter.getSelectedItem()
            val recipient = friend
            // Sending needs both a selected good and a recipient. If either is missing, the click
            // is ignored and the loading view stays hidden.
            if (virtualGood != null && recipient != null) {
                loadingView.visible()
                sendGift(recipient, virtualGood)
            }
        }
    }

    override fun loadData() {
        // The request is registered through addCancelable, and its result comes back through this
        // listener.
        addCancelable(VirtualGoodsHandler.getInstance().getVirtualGoodsWithFanCount(context, object : ServiceResponseListener<List<FanVirtualGoodConfiguration>> {

            override fun onResponse(virtualGoods: List<FanVirtualGoodConfiguration>) {
                loadingView.gone()
                // A null canBeGiven counts as false and a null count as 0. For example, a good
                // with canBeGiven true and count 2 is kept, while one with count 0 or a null
                // canBeGiven is dropped.
                val giftableVirtualGoods = virtualGoods.filter {
                    (it.canBeGiven ?: false) && ((it.count ?: 0) > 0)
                }
                // With nothing left to give, the not-found message is shown and the send button
                // slides down by dip(ACTION_BUTTON_HIDDEN_TRANSLATION) to hide it.
                if (giftableVirtualGoods.isEmpty()) {
                    errorView.setMessageById(R.string.ResultsNotFound)
                    errorView.visible()
                    btSendGift.animate()
                            .translationY(this@SendGiftFriendFragment.dip(ACTION_BUTTON_HIDDEN_TRANSLATION).toFloat())
                            .setInterpolator(AnticipateInterpolator())
                            .start()
                } else {
                    sendGiftAdapter.onItems(giftableVirtualGoods)
                    rvVirtualGoods.maybeScheduleLayoutAnimation()
                }
            }

            // A failed load is shown the same way as an empty result: the not-found message and
            // the hidden send button.
            override fun onError(error: DigitalPlatformClientException) {
                loadingView.gone()
                val virtualGoods = emptyList<FanVirtualGoodConfiguration>()
                if (virtualGoods.isEmpty()) {
                    errorView.setMessageById(R.string.ResultsNotFound)
                    errorView.visible()
                    btSendGift.animate()
                            .translationY(this@SendGiftFriendFragment.dip(ACTION_BUTTON_HIDDEN_TRANSLATION).toFloat())
                            .setInterpolator(AnticipateInterpolator())
                            .start()
                } else {
                    sendGiftAdapter.onItems(virtualGoods)
                    rvVirtualGoods.maybeScheduleLayoutAnimation()
                }
            }
        }))
    }

    override fun getLayout(): Int = R.layout.fragment_send_gift_friend

    /**
     * A non-null good enables the button and slides it back to translation 0 with an overshoot.
     * Null disables it and moves it down by dip(150) with an anticipate motion. This runs for
     * adapter selections and again after a successful gift to reset the button.
     */
    fun onItemSelected(virtualGood: FanVirtualGoodConfiguration?) {
        val interpolator: TimeInterpolator

        val translation: Int

        if (virtualGood != null) {
            interpolator = OvershootInterpolator()
            translation = 0
        } else {
            interpolator = AnticipateInterpolator()
            translation = dip(ACTION_BUTTON_HIDDEN_TRANSLATION)
        }

        btSendGift.isEnabled = virtualGood != null
        btSendGift.animate()
                .translationY(translation.toFloat())
                .setInterpolator(interpolator)
                .start()
    }

    /**
     * The Gift links the friend's idUserFriend as receiver with the selected good's idVirtualGood.
     */
    private fun sendGift(friend: Friend, virtualGood: FanVirtualGoodConfiguration) {
        val gift = Gift()
        gift.idReceiverUser = friend.idUserFriend
        gift.idVirtualGood = virtualGood.idVirtualGood
        gift.type = 1

        addCancelable(MdpCancelable(DigitalPlatformClient.getInstance().friendsServiceHandler.postGift(gift, object : ServiceResponseListener<EmptyResponse> {

            override fun onResponse(response: EmptyResponse) {
                loadingView.gone()
                BITracker.setTrigger(insightsTrigger {
                    triggeredBy = "SendGiftToFriend"
                    fromView = "SendGift"
                    // The parameters are the good id and the friend id joined by a comma, for
                    // example "idGood,idFriend".
                    fromParams =  gift.idVirtualGood + "," + friend.idUserFriend
                })

                DialogFragmentStateHandler.getInstance().showDialog(context, GiftSentDialog.newInstance(friend, virtualGood))

                // The adapter is updated and the selection cleared only when the handler reports
                // that the local stock was reduced.
                val subtracted = VirtualGoodsHandler.getInstance().subtractVirtualGood(virtualGood.idVirtualGood)
                if (subtracted) {
                    sendGiftAdapter.onVirtualGoodGifted(virtualGood)
                    onItemSelected(null)
                }
            }

            override fun onError(error: DigitalPlatformClientException) {
                loadingView.gone()
                // The button is set enabled again so the user can retry the send.
                btSendGift.isEnabled = true
                DialogFragmentStateHandler.getInstance().showDialog(context, InfoDialog.newInstance(context!!.getString(R.string.ErrorGeneric)))
            }
        })))
    }

    companion object {
        /**
         * The key under which callers store the Friend in the fragment arguments, read by the lazy
         * friend property.
         */
        const val ARG_FRIEND = "arg:friend"

        /**
         * A distance passed to dip when the send button is moved down out of view. onItemSelected
         * moves it back to 0 to show it.
         */
        private const val ACTION_BUTTON_HIDDEN_TRANSLATION = 150
    }
}
