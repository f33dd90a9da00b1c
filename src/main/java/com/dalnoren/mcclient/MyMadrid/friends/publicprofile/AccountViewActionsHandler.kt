/*
 * Handles the action buttons of the public profile account section and reports each server result
 * to the owner through onDeleted or onAdded as a success flag. A delete first shows a confirmation
 * dialog, and only a positive answer logs a business event and sends deleteFriendship. An add logs
 * its event and sends postFriend straight away. Both share one currentRequest slot, so each new
 * request cancels the one before it, and cancel() cancels whichever request is current.
 */
package com.dalnoren.mcclient.MyMadrid.friends.publicprofile

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.friends.FriendDeleteConfirmationDialog
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.base.EmptyResponse
import com.microsoft.mdp.sdk.model.friends.Friend
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class AccountViewActionsHandler(
    private val context: FragmentActivity,
    private val onDeleted: (Boolean, Friend) -> Unit,
    private val onAdded: (Boolean) -> Unit
) : PublicProfileAccountPlaceholder.ActionsClickListener, Cancelable {

    /**
     * Holds only the most recent add or delete request, which is the one cancel() acts on.
     */
    private var currentRequest: Cancelable? = null

    override fun onDelete(friend: Friend) {
        val dialog = FriendDeleteConfirmationDialog.newInstance(friend).apply {
            onOptionClicked = {
                run {
                    // The dialog passes true for a confirmed removal; any other answer closes it
                    // and sends nothing to the server.
                    if (it) {
                        BITracker.trackBusinessNavigationAtOnce(
                            "RemoveFriend",
                            "PublicProfile",
                            null,
                            null,
                            friend.idUserFriend,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                        // Cancels any earlier request first so it is not left running untracked
                        // once the slot is overwritten.
                        currentRequest?.cancel()
                        currentRequest = MdpCancelable(
                            DigitalPlatformClient.getInstance().friendsServiceHandler
                                .deleteFriendship(
                                    friend.idUserFriend,
                                    object : ServiceResponseListener<EmptyResponse> {
                                        override fun onResponse(response: EmptyResponse) {
                                            // The friend is passed back so the owner can update
                                            // the entry that was removed.
                                            onDeleted(true, friend)
                                        }

                                        override fun onError(e: DigitalPlatformClientException) {
                                            // Failure is reported with false and the same friend;
                                            // the exception itself is not passed on.
                                            onDeleted(false, friend)
                                        }
                                    }
                                )
                        )
                    }
                }
            }
        }
        // Shows the dialog through the shared handler with the activity, instead of calling show
        // on the dialog directly.
        DialogFragmentStateHandler.getInstance().showDialog(context, dialog)
    }

    override fun onAdd(friend: Friend) {
        BITracker.trackBusinessNavigationAtOnce(
            "SentFriendInvitation",
            "PublicProfile",
            null,
            null,
            friend.idUserFriend,
            null,
            null,
            null,
            null,
            null
        )
        // The same cancel-then-replace step as in onDelete, so an add and a delete never both stay
        // tracked.
        currentRequest?.cancel()
        currentRequest = MdpCancelable(
            DigitalPlatformClient.getInstance().friendsServiceHandler
                .postFriend(
                    friend.idUserFriend,
                    object : ServiceResponseListener<EmptyResponse> {
                        override fun onResponse(response: EmptyResponse) {
                            onAdded(true)
                        }

                        override fun onError(e: DigitalPlatformClientException) {
                            // The add callback carries only the flag, so the owner must already
                            // know which friend was involved.
                            onAdded(false)
                        }
                    }
                )
        )
    }

    /**
     * Earlier requests were already cancelled when they were replaced, so cancelling the current
     * one is enough.
     */
    override fun cancel() {
        currentRequest?.cancel()
    }

    override fun onSendGift(friend: Friend) {
    }

    override fun onStartChat(friend: Friend) {
    }
}
