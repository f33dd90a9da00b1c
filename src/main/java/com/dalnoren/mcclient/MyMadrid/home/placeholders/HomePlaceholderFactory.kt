/*
 * Maps a home items group to the placeholder view for its main item's service id, or to null when
 * nothing should be shown. Ids are compared exactly against the constants below, except
 * deep-linking ids, which only need the prefix. Null is returned for guests on purchase items, for
 * dated deep-link banners outside their window or language, and for unknown ids, so callers must
 * skip null results.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.dalnoren.mcclient.MyMadrid.home.model.HomeItemsGroup

object HomePlaceholderFactory {
    const val TITLE = "TITLE"
    const val PURCHASE_VIRTUALGOOD = "PURCHASE_VIRTUALGOOD"
    const val NEWS_MULTIPLE = "NEWS_MULTIPLE"
    const val NEWS_SINGLE = "NEWS_SINGLE"
    const val CALENDAR = "CALENDAR"
    const val CLASSIFICATION = "CLASSIFICATION"
    const val NEXT_GAMES = "NEXT_GAMES"
    const val AD_SERVER = "ADSERVER"
    const val AD_SERVER_PARTNERS = "ADSERVER_PARTNERS"
    const val MADRIDISTAS = "MADRIDISTAS"
    const val DEEP_LINKING = "DEEP_LINKING"
    const val KIOSCOS = "KIOSCOS"

    const val MAIN_COLUMN = 0
    const val SECONDARY_COLUMN = 1

    fun buildPlaceholder(
        context: Context,
        home: HomeItemsGroup,
        isGuest: Boolean = false
    ): HomePlaceholder? {
        // Guests never get the virtual goods purchase block.
        if (isGuest) {
            val guestItemsIds = listOf(PURCHASE_VIRTUALGOOD)
            if (guestItemsIds.contains(home.mainItem.idService)) {
                return null
            }
        }
        return when {
            home.mainItem.idService == TITLE ->
                TitlePlaceholder(context, home.mainItem)
            home.mainItem.idService == PURCHASE_VIRTUALGOOD ->
                VirtualGoodsPlaceholder(context, home.mainItem)

            home.mainItem.idService == CALENDAR ->
                CalendarPlaceholder(context, home.mainItem)
            home.mainItem.idService == NEWS_SINGLE ->
                SingleNewPlaceholder(context, home.mainItem)
            // Only the multiple-news block receives the whole group; every other branch gets just
            // the main item.
            home.mainItem.idService == NEWS_MULTIPLE ->
                MultipleNewsPlaceholder(context, home)
            home.mainItem.idService == CLASSIFICATION ->
                ClassificationPlaceholder(context, home.mainItem)
            home.mainItem.idService == NEXT_GAMES ->
                NextGamesPlaceholder(context, home.mainItem)
            home.mainItem.idService == AD_SERVER ->
                AdServerPlaceholder(context, home.mainItem)
            home.mainItem.idService == AD_SERVER_PARTNERS ->
                AdServerPartnersPlaceholder(context, home.mainItem)
            home.mainItem.idService == MADRIDISTAS ->
                MadridistaPlaceholder(context, home.mainItem)

            // A prefix match, so any id that begins with DEEP_LINKING lands here.
            home.mainItem.idService.startsWith(DEEP_LINKING) -> {
                // Dated banners are built only inside their window and language, while undated
                // ones are always built. On this path the parameters are parsed up to three times:
                // once for each check and again in the constructor.
                if (DeepLinkingHomePlaceholder.isAnimatedBanner(home.mainItem)) {
                    if (DeepLinkingHomePlaceholder.needsToDisplayBannerWithHome(
                            home.mainItem,
                            context
                        )
                    ) {
                        DeepLinkingHomePlaceholder(context, home.mainItem)
                    } else {
                        null
                    }
                } else {
                    DeepLinkingHomePlaceholder(context, home.mainItem)
                }
            }

            // The context must also be a LifecycleOwner, or the cast throws ClassCastException.
            home.mainItem.idService == KIOSCOS ->
                KioscosPlaceholder(context, home.mainItem, (context as LifecycleOwner).lifecycle)

            else -> {
                // Service ids that match no branch produce no placeholder.
                null
            }
        }
    }
}
