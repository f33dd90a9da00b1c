/*
 * Shows a player's social feed as one list: a header row with the player's Twitter account, counts
 * and banner, followed by one row per tweet. Items arrive through the ListAdapter's submitted
 * list, and the DiffUtil callback turns each new list into row updates. getItemViewType maps the
 * item's class to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the item back to that class. Click handlers are set once per holder and
 * read the item at the holder's current position when clicked. The ActionsListener then receives
 * the action.
 */
package com.dalnoren.mcclient.MyMadrid.players

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ablanco.zoomy.Zoomy
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hasValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.microsoft.mdp.sdk.model.player.Player
import com.microsoft.mdp.sdk.model.team.Tweet

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every user action (opening the profile, sharing, following a link) goes to actionsListener; the
 * adapter itself never navigates.
 */
class PlayerTweetsAdapter(private val actionsListener: ActionsListener) :
    ListAdapter<PlayersTweetAdapterItem, RecyclerView.ViewHolder>(TweetDiffItemCallback()) {

    companion object {
        /**
         * These values are only produced by getItemViewType and only consumed by
         * onCreateViewHolder, so the two must stay in step.
         */
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_TWEET = 1
    }

    /**
     * Any view type other than the two constants throws, so a new item class needs a branch here
     * as well as in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_player_social_header,
                    parent,
                    false
                )
            )
            ITEM_TYPE_TWEET -> TweetViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_tweet,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

    /**
     * The casts hold because the holder was created for the view type derived from the item class
     * at this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind((getItem(position) as HeaderItem).player)
            is TweetViewHolder -> holder.bind((getItem(position) as TweetItem).tweet)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderItem -> ITEM_TYPE_HEADER
            is TweetItem -> ITEM_TYPE_TWEET
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivBanner: ImageView by findView(R.id.player_img)
        private val tvTweetsCount: TextView by findView(R.id.tweets_count)
        private val tvFollowersCount: TextView by findView(R.id.followers_count)

        private val tvTweetsCountLabel: TextView by findView(R.id.tweets_text)
        private val tvFollowersCountLabel: TextView by findView(R.id.followers_text)

        private val btViewInTwitter: Button by findView(R.id.view_twitter)
        /**
         * Declared nullable, so bind writes to it through a safe call.
         */
        private val tvUsername: TextView? by findView(R.id.tv_player_tw_name)

        /**
         * The labels depend only on string resources, so they are set once when the holder is
         * created instead of on every bind.
         */
        init {
            btViewInTwitter.text = itemView.context.getString(R.string.ViewOnTwitter)
            tvTweetsCountLabel.text = itemView.context.getString(R.string.Tweets)
            tvFollowersCountLabel.text = itemView.context.getString(R.string.Followers)

            btViewInTwitter.setOnClickListener {
                // The item is read at click time through adapterPosition, so the check runs first;
                // a recycled holder then still acts on the row it currently shows.
                if (hasValidPosition) {
                    with(getItem(adapterPosition) as HeaderItem) {
                        // The account is looked up again here, so the click uses the current item
                        // and language rather than a value saved during bind.
                        val playerTwitterAccount = localizedTwitterAccount(
                            player = player,
                            prefLanguage = itemView.context.language
                        ).takeIf { !it.isNullOrBlank() }
                        // The account is stored with a leading "@", which is dropped for the URL
                        playerTwitterAccount?.let {
                            actionsListener.goToPlayerTwitter(
                                "https://twitter.com/" + it.substring(
                                    1
                                )
                            )
                        }
                    }
                }
            }
        }

        fun bind(player: Player) {
            val playerTwitterAccount = localizedTwitterAccount(
                player = player,
                prefLanguage = itemView.context.language
            )

            // This uses the same blank test as the click handler, so a disabled button matches a
            // click that would do nothing.
            btViewInTwitter.isEnabled = !playerTwitterAccount.isNullOrBlank()
            tvUsername?.text = playerTwitterAccount
            // A null count sets the text to null, which shows the view empty.
            tvTweetsCount.text = player.tweetsCount?.let { sanitizeCount(it) }
            tvFollowersCount.text = player.followersCount?.let { sanitizeCount(it) }

            ivBanner.loadImage(getTwitterBannerImageUrl(player))
        }

        // Account for the given language, falling back to the default account
        private fun localizedTwitterAccount(player: Player, prefLanguage: String): String? {
            // The first entry whose locale equals the language wins. A matching entry with a null
            // description also falls back, because the elvis applies to the description.
            return player.localizedTwitterAccounts
                .firstOrNull { description -> description.locale == prefLanguage }?.description
                ?: player.twitterAccount
        }

        // Dropping the "_normal" suffix requests the full-size image
        private fun getTwitterBannerImageUrl(player: Player): String? {
            return player.twitterBannerUrl?.replace("_normal", "")
        }

        // Shortens large counts to one decimal with a K or M suffix
        private fun sanitizeCount(count: Int): String {
            // The integer division truncates rather than rounds: 12399 gives 123990 / 1000 = 123,
            // then 12.3, so "12.3K".
            return when {
                // Counts up to 9999 are shown in full, so 9999 stays "9999" and 10000 becomes
                // "10.0K".
                count < 10000 -> count.toString()
                // For example 1234567 would reach the next branch: 12345670 / 1000000 = 12, then
                // 1.2, so "1.2M".
                count < 1000000 -> (count * 10 / 1000 / 10.0).toString() + "K"
                else -> (count * 10 / 1000000 / 10.0).toString() + "M"
            }
        }
    }

    inner class TweetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivTweet: ImageView by findView(R.id.tweet_img)
        private val ivUser: ImageView by findView(R.id.tweet_account_img)
        private val btShare: View by findView<View>(R.id.bt_share)
        private val tvTweetContent: TextView by findView(R.id.tweet_content)
        private val tvTweetAccountName: TextView by findView(R.id.tweet_account_name)
        private val tvTweetDate: TextView by findView(R.id.tweet_date)
        private val tvFavCount: TextView by findView(R.id.fav_count)

        init {
            // The cast needs the holder's context to be an Activity; any other context throws
            // ClassCastException when the holder is created.
            Zoomy.Builder(itemView.context as Activity)
                .target(ivTweet)
                .interpolator(OvershootInterpolator())
                .register()
            btShare.setOnClickListener {
                if (hasValidPosition) {
                    actionsListener.shareTweet((getItem(adapterPosition) as TweetItem).tweet)
                }
            }
        }

        fun bind(tweet: Tweet) {
            // The mask drops the alpha byte, so a color int 0xFF123456 becomes "#123456", the form
            // Utils receives for highlights.
            val linkColor = "#%06X".format(
                0xFFFFFF and ContextCompat.getColor(
                    itemView.context,
                    R.color.rm_blue
                )
            )

            Utils.setMentionsAndLinksAndHashtagHighlights(
                tvTweetContent,
                tweet.text,
                linkColor
            ) { url -> url?.let { actionsListener.onLinkClicked(it) } }

            // Only the screen name is shown, with "@" added in front.
            tvTweetAccountName.text = "@${tweet.user.screenName}"
            tvFavCount.text = tweet.favoriteCount.toString()

            // The largest unit with a positive value is shown, and a unit missing from the map
            // counts as zero. If DAYS is 0 and HOURS is 3, the text is "3h"; if nothing is
            // positive it shows JustNow.
            Utils.computeDiff(tweet.createdAt, Date()).let { diffMap ->
                tvTweetDate.text = when {
                    (diffMap[TimeUnit.DAYS] ?: 0L) > 0 -> "${diffMap[TimeUnit.DAYS]}d"
                    (diffMap[TimeUnit.HOURS] ?: 0L) > 0 -> "${diffMap[TimeUnit.HOURS]}h"
                    (diffMap[TimeUnit.MINUTES] ?: 0L) > 0 -> "${diffMap[TimeUnit.MINUTES]}m"
                    else -> itemView.context.getString(R.string.JustNow)
                }
            }

            // The missing_avatar drawable is passed as the error placeholder if the avatar cannot
            // be loaded.
            ivUser.loadImage(
                url = getTweeUserImageUrl(tweet),
                errorPlaceholder = R.drawable.missing_avatar
            )
            ivTweet.loadImage(
                url = getTweetImageUrl(tweet)
            )
        }

        // First attached media that is a jpg or png image
        private fun getTweetImageUrl(tweet: Tweet): String? =
            tweet.entities?.media?.firstOrNull { mediaEntity ->
                mediaEntity.mediaUrl.endsWith("jpg") || mediaEntity.mediaUrl.endsWith("png")
            }?.mediaUrl

        /**
         * As with the banner, removing "_normal" asks for the larger profile image.
         */
        private fun getTweeUserImageUrl(tweet: Tweet): String? {
            return tweet.user.profileImageUrl?.replace("_normal", "")
        }
    }

    /**
     * Decides how a new submitted list maps onto the rows already shown.
     */
    private class TweetDiffItemCallback : DiffUtil.ItemCallback<PlayersTweetAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: PlayersTweetAdapterItem,
            newItem: PlayersTweetAdapterItem
        ): Boolean {
            return when {
                // Any header is treated as the same row, so changed counts rebind the header in
                // place instead of removing and inserting it.
                oldItem is HeaderItem && newItem is HeaderItem -> true
                // Tweets are matched by idTweet alone, so a tweet with edited fields but the same
                // id is an update, not a new row.
                oldItem is TweetItem && newItem is TweetItem -> oldItem.tweet.idTweet == newItem.tweet.idTweet
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: PlayersTweetAdapterItem,
            newItem: PlayersTweetAdapterItem
        ): Boolean {
            // Compares the fields that the view holders display.
            return when {
                oldItem is HeaderItem && newItem is HeaderItem ->
                    sameHeaderContent(oldItem.player, newItem.player)
                oldItem is TweetItem && newItem is TweetItem ->
                    sameTweetContent(oldItem.tweet, newItem.tweet)
                else -> false
            }
        }

        /**
         * Localized accounts are compared as locale/description pairs, so distinct objects with
         * equal values count as equal, and two null lists count as equal too.
         */
        private fun sameHeaderContent(old: Player, new: Player): Boolean =
            old.tweetsCount == new.tweetsCount &&
                old.followersCount == new.followersCount &&
                old.twitterAccount == new.twitterAccount &&
                old.twitterBannerUrl == new.twitterBannerUrl &&
                old.localizedTwitterAccounts?.map { it.locale to it.description } ==
                new.localizedTwitterAccounts?.map { it.locale to it.description }

        /**
         * The shown date is relative, but only createdAt is compared here, so resubmitting the
         * same tweet does not refresh "3h" to a later value.
         */
        private fun sameTweetContent(old: Tweet, new: Tweet): Boolean =
            old.text == new.text &&
                old.favoriteCount == new.favoriteCount &&
                old.createdAt == new.createdAt &&
                old.user?.screenName == new.user?.screenName &&
                old.user?.profileImageUrl == new.user?.profileImageUrl &&
                old.entities?.media?.map { it.mediaUrl } == new.entities?.media?.map { it.mediaUrl }
    }

    /**
     * The adapter calls each method from a click on the main thread and hands over a ready URL or
     * tweet.
     */
    interface ActionsListener {
        fun goToPlayerTwitter(url: String)
        fun shareTweet(tweet: Tweet)
        fun onLinkClicked(url: String)
    }
}
