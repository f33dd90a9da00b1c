/*
 * Shows a team's players as a swipeable pager of cards, paired with a thumbnail list that is a
 * horizontal strip on phones and a two-column grid on tablets. loadData first requests dorsal
 * numbers and then, whether that succeeds or fails, fetches the team roster. Only players with a
 * content entry of type 0 are kept. That one filtered list feeds both adapters, so their positions
 * match: swiping the pager scrolls the list to the same index, and tapping a thumbnail sets the
 * pager's current item.
 */
package com.dalnoren.mcclient.MyMadrid.players

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.PlayersDorsalsHandler
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.views.OnPageChangeListener
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo
import com.microsoft.mdp.sdk.service.ServiceResponseListener

@Trackable(name = "PlayerCards")
class PlayersCardFragment : RealMadridFragment() {

	private val tvSelectPlayerLabel: TextView by findView(R.id.tvSelectPlayerLabel)
	private val viewPagerPlayers: ViewPager by findView(R.id.viewPagerPlayers)
	private val recyclerViewPlayers: RecyclerView by findView(R.id.recyclerViewPlayers)
	private val loadingView: View by findView(R.id.loading_view)
	private val errorView: ErrorView by findView(R.id.error_view)

	override fun setViewTitle(viewTitle: String?) {}

	/**
	 * Reads the stored sport type, not the sportType field. A value of 3 selects the women's title
	 * string, and any other value selects the default.
	 */
	override fun getViewTitle(): String? = SettingsHandler.getSportType(context).let {
			when (it) {
				3 -> context.getString(R.string.PlayerCardsWomen)
				else -> context.getString(R.string.PlayerCards)
			}
		}

	/**
	 * Passed to every card. It is replaced in onCreate, so the initial 1 only lasts until then.
	 */
	private var sportType: Int = 1

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Falls back to the context's sport type in two cases: when the "Sport" key is absent, and
		// when there are no arguments at all.
		sportType = arguments?.getInt("Sport", context.sportType) ?: context.sportType
	}

	override fun initViews(view: View, savedInstanceState: Bundle?) {
		tvSelectPlayerLabel?.text = getString(R.string.SelectAPlayer)
		// Keeps the thumbnails in step with swiping, so landing on page n smoothly scrolls the
		// list to item n.
		viewPagerPlayers.addOnPageChangeListener(OnPageChangeListener { position -> recyclerViewPlayers.smoothScrollToPosition(position) })

		recyclerViewPlayers.setHasFixedSize(true)
		// Tablets get two columns. Other devices get one horizontal, non-reversed row.
		recyclerViewPlayers.layoutManager = if (context.isTablet)
			GridLayoutManager(context, 2)
		else
			LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
	}

	override fun loadData() {
		// The roster loads in both callbacks, so a failed dorsal request never blocks the player
		// list.
		PlayersDorsalsHandler.getInstance().getDorsalNumbers(context, 1, object : ServiceResponseListener<Boolean> {
			override fun onResponse(response: Boolean) {
				loadPlayers()
			}

			override fun onError(digitalPlatformClientException: DigitalPlatformClientException) {
				loadPlayers()
			}
		})
	}

	override fun onDestroy() {
		super.onDestroy()
		// Cancels tasks still pending on the shared dorsal handler instance, which outlives this
		// fragment.
		PlayersDorsalsHandler.getInstance().cancelPendingTasks()
	}

	private fun loadPlayers() {
		val teamId = AppConfigurationHandler.getInstance().getTeamId(context)
		val mdpCancelable = DigitalPlatformClient.getInstance().teamsHandler.getTeamPlayers(teamId, context.language, object : ServiceResponseListener<List<PlayerBasicInfo>> {
			override fun onResponse(response: List<PlayerBasicInfo>) {
				val items: Collection<PlayerBasicInfo> = response
				loadingView.gone()
				// Keep only players having at least one content of type 0
				val players = items.filter {
					it.content?.firstOrNull { it.type == 0 } != null
				}

				// The adapters are still set when the list is empty, so both views end up empty
				// beneath the not-found message.
				if (players.isEmpty()) {
					errorView.setMessageById(R.string.ResultsNotFound)
				}

				viewPagerPlayers.adapter = PlayerCardPageAdapter(context, players, sportType)
				recyclerViewPlayers.adapter = PlayersAdapter(players) { viewPagerPlayers.currentItem = it }
			}

			override fun onError(digitalPlatformClientException: DigitalPlatformClientException) {
				loadingView.gone()
				// The error path reuses the success flow with an empty list, so the not-found
				// message shows and both adapters are replaced with empty ones.
				val players = listOf<PlayerBasicInfo>()

				if (players.isEmpty()) {
					errorView.setMessageById(R.string.ResultsNotFound)
				}

				viewPagerPlayers.adapter = PlayerCardPageAdapter(context, players, sportType)
				recyclerViewPlayers.adapter = PlayersAdapter(players) { viewPagerPlayers.currentItem = it }
			}
		})
		// Registers the roster request with addCancelable so it can be cancelled.
		addCancelable(MdpCancelable(mdpCancelable))
	}

	override fun getLayout(): Int {
		return R.layout.activity_players_card
	}

	private class PlayerCardPageAdapter(private val context: Context, private val players: List<PlayerBasicInfo>, private val sportType: Int) : PagerAdapter() {

		override fun getCount(): Int = players.size

		/**
		 * instantiateItem returns the card view itself, so identity comparison matches each page
		 * to its key.
		 */
		override fun isViewFromObject(view: View, `object`: Any): Boolean {
			return view === `object`
		}

		override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
			// Removes the card that instantiateItem added for this position.
			val view: View = obj as View
			container.removeView(view)
		}

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			// A new card is built on every call, because ViewPager destroys pages that move out of
			// range rather than reusing them.
			val playerCard = PlayerCard(context, players[position], sportType)
			container.addView(playerCard as View?)
			return playerCard
		}
	}

	private class PlayersAdapter(private val players: List<PlayerBasicInfo>, private val onPlayerSelected: (Int) -> Unit) : RecyclerView.Adapter<PlayersAdapter.PlayerViewHolder>() {

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder = PlayerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_player_listitem, parent, false))

		override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
			val minicard = players[position]

			holder.name.text = minicard.alias
			// Uses the thumbnail of the first type-0 content and shows the missing-card drawable
			// as the fallback.
			holder.image.loadImage(minicard.content?.firstOrNull { it.type == 0 }?.thumbnailUrl, R.drawable.missingplayercard)
		}

		override fun getItemCount(): Int {
			return players.size
		}

		inner class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
			init {
				itemView.setOnClickListener {
					// Ignores taps when isValidPosition reports false, so onPlayerSelected only
					// gets a usable adapter position.
					if (isValidPosition())
						onPlayerSelected(adapterPosition)
				}
			}

			/**
			 * Both views are looked up lazily inside this item's view.
			 */
			val name: TextView by findView(R.id.player_name)
			val image: ImageView by findView(R.id.img)
		}
	}
}
