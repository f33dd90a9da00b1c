/*
 * Shows the inbox message list and switches between loading, error, empty and list states as load
 * callbacks arrive. Once its view is created, it binds the views and wires its own listeners. It
 * then builds an InboxViewModel with itself as the listener and starts a fetch. Taps, retry,
 * swipe-to-refresh and the menu actions for deleting a message or changing its read state all go
 * to that view model by list position. A tap also reports the message and may open a notification
 * target.
 */
package com.melrarex.lavasdk.internal.inbox

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melrarex.lavasdk.InboxMessage
import com.melrarex.lavasdk.Lava
import com.melrarex.lavasdk.R
import com.melrarex.lavasdk.internal.InboxManager
import com.melrarex.lavasdk.internal.core.Debouncer

internal class InboxFragment(private val className: Class<Activity>?) : Fragment(), LoadInboxListener,
    AdapterView.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    InboxMenuListener {

    lateinit var inboxAdapter: InboxAdapter
    private val clickDebouncer = Debouncer()

    lateinit var inboxViewModel: InboxViewModel

    // UI
    lateinit var pbLoading: ProgressBar
    lateinit var lInboxError: ConstraintLayout
    lateinit var lInboxEmpty: ConstraintLayout
    lateinit var tvErrorMessage: TextView
    lateinit var btnRetry: Button
    lateinit var lvInbox: ListView
    lateinit var swipeRefresh: SwipeRefreshLayout

    /**
     * Without a target activity class, a tap still notifies the listener and marks the message
     * read, but nothing is opened.
     */
    private fun handleNotification(message: InboxMessage) {
        if (className == null) return
        Lava.instance.handleNotification(requireContext(), className, message.toNotificationData())
    }

    /**
     * Every view here must exist in the layout, so a missing id throws at once instead of leaving
     * a lateinit field unset.
     */
    private fun initUI(view: View) {
        pbLoading = view.findViewById<ProgressBar>(R.id.pbLoading)!!
        lInboxError = view.findViewById<ConstraintLayout>(R.id.lInboxError)!!
        lInboxEmpty = view.findViewById<ConstraintLayout>(R.id.lInboxEmpty)!!
        tvErrorMessage = view.findViewById<TextView>(R.id.tvErrorMessage)!!
        btnRetry = view.findViewById<Button>(R.id.btnRetry)!!
        btnRetry.setOnClickListener(this)

        setupSwipeToRefresh(view)
        setupInboxListView(view)
    }

    private fun setupInboxListView(view: View) {
        inboxAdapter = InboxAdapter(requireContext(), this, InboxManager.inboxStyle)
        lvInbox = view.findViewById<ListView>(R.id.lvInbox)!!
        lvInbox.adapter = inboxAdapter
        lvInbox.onItemClickListener = this
    }

    private fun setupSwipeToRefresh(view: View) {
        swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * Menu actions identify a message by its adapter position and are passed straight to the view
     * model.
     */
    override fun deleteMessageAt(position: Int) {
        inboxViewModel.deleteMessageAt(position)
    }

    override fun markMessageReadAt(position: Int) {
        inboxViewModel.markMessageReadAt(position)
    }

    override fun markMessageUnreadAt(position: Int) {
        inboxViewModel.markMessageUnreadAt(position)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnRetry) {
            inboxViewModel.fetchRemoteMessages()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inbox, container, false)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The message is resolved from the list before debouncing, so the block acts on the item
        // that was under the tap when it was clicked.
        val message = lvInbox.getItemAtPosition(position) as InboxMessage
        clickDebouncer.debounce(500) {
            InboxManager.inboxMessageListener?.onViewMessage(message)
            inboxViewModel.markMessageReadAt(position)
            handleNotification(message)
        }
    }

    override fun onLoadingFail(errorMessage: String) {
        pbLoading.visibility = View.INVISIBLE
        lvInbox.visibility = View.INVISIBLE
        lInboxEmpty.visibility = View.INVISIBLE

        lInboxError.visibility = View.VISIBLE
        tvErrorMessage.text = errorMessage

        // Stops the spinner that a pull-to-refresh started, since onLoadingStart does not touch
        // it.
        swipeRefresh.isRefreshing = false
    }

    override fun onLoadingStart() {
        pbLoading.visibility = View.VISIBLE
        lvInbox.visibility = View.INVISIBLE
        lInboxEmpty.visibility = View.INVISIBLE
        lInboxError.visibility = View.INVISIBLE
    }

    override fun onRefreshingStart() {
    }

    override fun onLoadingSuccess(messages: List<InboxMessage>) {
        pbLoading.visibility = View.INVISIBLE
        lInboxError.visibility = View.INVISIBLE
        swipeRefresh.isRefreshing = false

        // On an empty result the adapter is not updated, so it keeps any earlier messages while
        // the list is hidden.
        if (messages.isEmpty()) {
            lInboxEmpty.visibility = View.VISIBLE
            lvInbox.visibility = View.INVISIBLE
        } else {
            lInboxEmpty.visibility = View.INVISIBLE
            lvInbox.visibility = View.VISIBLE

            inboxAdapter.setMessages(messages)
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh passes true, while the retry button and the first load use the
        // no-argument form.
        inboxViewModel.fetchRemoteMessages(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run before the view model is built and fetches, because the load callbacks
        // write to lateinit views that would throw if still unset.
        initUI(view)
        inboxViewModel = InboxViewModel(this)
        inboxViewModel.fetchRemoteMessages()
    }

    override fun reloadMessageAt(position: Int, messages: List<InboxMessage>) {
        // The position is not used; the adapter is given the whole list again.
        inboxAdapter.setMessages(messages)
    }

}
