/*
 * Shows level-4 menu entries as a vertical list, filtered for the current user's type and sorted
 * by order, plus inbox and profile actions. loadData registers the fragment as observer, and each
 * delivered list passes through onChanged, which hides the loader, filters, submits to the adapter
 * and toggles the error view. Row taps go through menuItemClickListener to the lazily built
 * dispatcher. Inbox and profile taps, from the layout icons or the toolbar, share
 * onActionClickListener.
 */
package com.dalnoren.mcclient.MyMadrid.menu

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.authorization.UserType
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.MainMenuEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.OpenInboxEvent
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.Action
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.ToolbarActionsOwner
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findFragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MenuItemsHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.model.apps.Menu

@Trackable("MoreOptions")
class MainMenuFragment : RealMadridFragment(), Observer<List<Menu>?>, ToolbarActionsOwner {
    private var viewTitle: String? = null

    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun getViewTitle(): String {
        return context.getString(R.string.Menu)
    }

    private val rvMenuItems by findView<RecyclerView>(R.id.rvMenuItems)
    private val viewLoading by findView<View>(R.id.viewLoading)
    private val viewError by findView<ErrorView>(R.id.viewError)

    private val ivInbox by findView<View?>(R.id.ivInbox)
    private val ivProfile by findView<View?>(R.id.ivProfile)

    /**
     * Built lazily on the first row tap, so context and navigationHandler are read at that point,
     * not at construction. The loading overlay is passed only when the context implements
     * LoadingOverlayOwner; otherwise it is null.
     */
    private val menuClickEventDispatcher: MenuClickEventDispatcher by lazy {
        DefaultMenuClickEventDispatcher(context, navigationHandler, context as? LoadingOverlayOwner)
    }

    /**
     * Logs the analytics event with the item id, then dispatches an event tagged MAIN_MENU, so the
     * dispatcher records a MainMenu_Menus_<idItem> trigger. The Boolean returned by onMenuClicked
     * is ignored.
     */
    private val menuItemClickListener: (Menu) -> Unit = {
        AnalyticsTrackerHandler.getInstance()
            .trackCustomEvent(MainMenuEvent(it.idItem))
        menuClickEventDispatcher.onMenuClicked(MenuClickEvent(it, MenuClickOriginConstants.MAIN_MENU))
    }

    /**
     * Must stay declared after menuItemClickListener, because property initializers run top to
     * bottom and an earlier position would hand the adapter a null listener.
     */
    private val menuAdapter = MainMenuAdapter(menuItemClickListener)

    override fun getLayout(): Int = R.layout.fragment_main_menu

    protected override fun initViews(view: View, savedInstanceState: Bundle?) {
        rvMenuItems.layoutManager = LinearLayoutManager(requireContext())
        rvMenuItems.adapter = menuAdapter

        // The icons may be absent from the layout, hence the safe calls. When present they reuse
        // the toolbar handler, so both paths track and navigate the same way.
        ivInbox?.setOnClickListener {
            onActionClickListener(R.id.actionInbox)
        }

        ivProfile?.setOnClickListener {
            onActionClickListener(R.id.actionProfile)
        }
    }

    override fun loadData() {
        // Passes this fragment as both owner and observer; each list the handler delivers goes to
        // onChanged.
        MenuItemsHandler.getInstance().observe(this, this)
    }

    /**
     * Returns false on tablets and true on phones.
     */
    override fun contributesToFragmentContainer(): Boolean = !requireContext().isTablet


    override fun onChanged(menus: List<Menu>?) {
        viewLoading.gone()

        // Keeps visible level-4 items. Member-only items need a MEMBER user, and paid-fan items
        // need REGISTERED or PAID_FAN; the rest are sorted by order. Example: A (order 5) and
        // member-only B (order 2) for a REGISTERED user yield just A. A null list becomes empty.
        val mainMenu = menus?.asSequence()?.filter { it.idLevel == 4 }
            ?.filter { it.visible }
            ?.filter { if(it.onlyClubMembers) AuthDataStore.getUserType(context) == UserType.MEMBER else true }
            ?.filter { if(it.onlyClubPaidFan) AuthDataStore.getUserType(context) == UserType.REGISTERED || AuthDataStore.getUserType(
                    context
                ) == UserType.PAID_FAN
            else true }
            ?.sortedBy { it.order }
            ?.toList() ?: emptyList()

        menuAdapter.submitList(mainMenu)

        // Replays the list's layout animation on every delivery.
        rvMenuItems.scheduleLayoutAnimation()

        // An empty result, including one from a null input, shows the not-found message instead of
        // the list.
        if (mainMenu.isEmpty()) {
            viewError.setMessageById(R.string.ResultsNotFound)
            viewError.visible()
        } else {
            viewError.gone()
        }
    }

    override val actions: List<Action> = listOf(
        Action(
            actionId = R.id.actionInbox,
            iconRes = R.drawable.menu_inbox_icon
        ),
        Action(
            actionId = R.id.actionProfile,
            iconRes = R.drawable.menu_profile_icon
        ),
    )

    override val onActionClickListener: (Int) -> Unit = {
        when (it) {
            R.id.actionInbox -> {
                BITracker.setTriggeredBy("Inbox")
                AnalyticsTrackerHandler.getInstance().trackCustomEvent(OpenInboxEvent(context.language))

                navigationHandler?.navigate(AppDestinations.Destination.INBOX)
            }
            R.id.actionProfile -> {
                //Used only for tracking
                BITracker.setTriggeredBy("You")

                // Profile opens through the deep-link path rather than navigationHandler: a
                // PROFILE deep link is turned into a URI, parsed back and dispatched. Without a
                // fragment navigation handler, the tap only sets the trigger.
                val deepLinking = DeepLinking(AppDestinations.Destination.PROFILE.destinationId, null, false)
                val uri = DeepLinkingFactory.toUri(deepLinking)

                context.findFragmentNavigationHandler()?.let { fragNavHandler ->
                    DefaultDeepLinkingDispatcher(
                        context,
                        fragNavHandler,
                        null
                    ).handle(DeepLinkingFactory.create(uri, true, false)!!)
                }
            }
        }
    }

}
