package com.dalnoren.mcclient.MyMadrid.ui.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.ButtonData
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.ui.model.ErrorState

/**
 * This interface represents to various types of empty states used along the app which
 * are reused by different screens. Each type of screen has a @StringRes to the texts to
 * be used on the empty state layout if needed and an Icon to be used. If a screen doesn't
 * use a title, description or icon, it should be returned as a null object.
 */

@Stable
sealed interface EmptyState {
    /**
     * Every member is nullable here, and a null part is not shown. Subtypes narrow a member to
     * non-null where it is always present.
     */
    @get:StringRes
    val titleId: Int?

    @get:StringRes
    val descriptionId: Int?
    val icon: Icon?
    val buttonData: ButtonData?
    val id: EmptyStateId

    /**
     * Custom state allows the possibility of change the text of the empty state
     * dynamically.
     */
    data class Custom(
        @StringRes override val titleId: Int?,
        @StringRes override val descriptionId: Int?,
        override val icon: Icon?,
        override val buttonData: ButtonData?,
    ) : EmptyState {
        /**
         * Custom always reports DEFAULT, so anything keyed on id treats it as the default state.
         */
        override val id: EmptyStateId
            get() = EmptyStateId.DEFAULT
    }

    /**
     * Empty state shown when there is no connection.
     *
     * @property withData Boolean to determine to display with data or not.
     */
    data class NoConnection(
        override val id: EmptyStateId,
        val withData: Boolean = false,
    ) : EmptyState {
        /**
         * Texts, icon and button do not depend on id or withData. Equality uses only id and
         * withData.
         */
        override val titleId: Int
            get() = R.string.emptystate_noconnection_title
        override val descriptionId: Int
            get() = R.string.emptystate_noconnection_description
        override val icon: Icon
            get() = Icon.Drawable(R.drawable.ic_emptystate_noconnection_dark, R.drawable.ic_emptystate_noconnection_light, DpSize(42.dp, 104.dp))
        override val buttonData: ButtonData
            get() = ButtonData.WithIcon(
                Icon.Drawable(R.drawable.ic_refresh_dark_light, R.drawable.ic_refresh_dark_light, DpSize(Dp.Unspecified, 48.dp)),
                R.string.emptystate_noconnection_buttontext,
            )
    }

    /**
     * Empty state shown when a screen has no data; texts and icon depend on [id].
     */
    data class NoData(override val id: EmptyStateId) : EmptyState {
        /**
         * No else branch, so a new EmptyStateId fails to compile until it gets a title here and in
         * the other getters. MATCH_CONTENT and DEFAULT reuse the no-connection title.
         */
        override val titleId: Int
            get() =
                when (id) {
                    // No data for the RMTV route
                    EmptyStateId.RMTV_CONTENT, EmptyStateId.RMTV_DAY -> R.string.emptystate_rmtv_no_data_title
                    // No data for the Calendar route
                    EmptyStateId.CALENDAR_MATCHES, EmptyStateId.CALENDAR_CONTENT -> R.string.emptystate_calendar_no_data_title
                    // No data for the News route
                    EmptyStateId.NEWS -> R.string.emptystate_news_no_data_title
                    // No data for the Match Feed
                    EmptyStateId.MATCH_FEED, EmptyStateId.MATCH_BASKET_FEED -> R.string.emptystate_feed_no_data_title
                    // No data for the Classification route
                    EmptyStateId.RANK_COMPETITIONS -> R.string.emptystate_competitions_no_data_title
                    // No data for the PeltaVio route
                    EmptyStateId.MATCH_CONTENT, EmptyStateId.DEFAULT,
                    -> R.string.emptystate_noconnection_title
                }
        /**
         * Only CALENDAR_MATCHES has a description; every other id returns null.
         */
        override val descriptionId: Int?
            get() =
                when (id) {
                    // No data for the Calendar matches
                    EmptyStateId.CALENDAR_MATCHES -> R.string.emptystate_calendar_no_data_description

                    // Empty states that don't have a description
                    EmptyStateId.MATCH_FEED,
                    EmptyStateId.MATCH_BASKET_FEED,
                    EmptyStateId.RANK_COMPETITIONS,
                    EmptyStateId.RMTV_CONTENT,
                    EmptyStateId.RMTV_DAY,
                    EmptyStateId.NEWS,
                    EmptyStateId.CALENDAR_CONTENT,
                    EmptyStateId.MATCH_CONTENT,
                    EmptyStateId.DEFAULT,
                    -> null
                }
        /**
         * MATCH_CONTENT shares the match feed icon. DEFAULT has no icon.
         */
        override val icon: Icon?
            get() =
                when (id) {
                    // No data for the RMTV and Calendar routes
                    EmptyStateId.RMTV_CONTENT, EmptyStateId.RMTV_DAY, EmptyStateId.CALENDAR_CONTENT, EmptyStateId.CALENDAR_MATCHES ->
                        Icon.Drawable(
                            R.drawable.ic_emptystate_calendar_dark,
                            R.drawable.ic_emptystate_calendar_light,
                            DpSize(width = 86.dp, height = 88.dp),
                        )

                    // No data for the News route
                    EmptyStateId.NEWS -> Icon.Drawable(
                        R.drawable.dashboard_mcsdk_today_emptystate_night,
                        R.drawable.dashboard_mcsdk_today_emptystate,
                        DpSize(width = 149.dp, height = 88.dp),
                    )

                    // No data for the Competitions route
                    EmptyStateId.RANK_COMPETITIONS -> Icon.Drawable(
                        R.drawable.ic_emptystate_classification_dark,
                        R.drawable.ic_emptystate_classification_light,
                        DpSize(width = 120.dp, height = 88.dp),
                    )

                    // No data for the Match Feed
                    EmptyStateId.MATCH_FEED, EmptyStateId.MATCH_CONTENT -> Icon.Drawable(
                        R.drawable.ic_emptystate_match_dark,
                        R.drawable.ic_emptystate_match_light,
                        DpSize(width = 148.dp, height = 88.dp),
                    )

                    // No data for the Match Basket Feed
                    EmptyStateId.MATCH_BASKET_FEED ->
                        Icon.Drawable(
                            R.drawable.ic_emptystate_calendar_dark_basket,
                            R.drawable.ic_emptystate_calendar_light_basket,
                            DpSize(width = 148.dp, height = 88.dp),
                        )

                    // Default
                    EmptyStateId.DEFAULT -> null
                }
        /**
         * NoData never offers a button, unlike NoConnection and Error, which both offer refresh.
         */
        override val buttonData: ButtonData?
            get() = null
    }

    /**
     * Empty state shown when an error happened; calendar matches show only a description.
     */
    data class Error(override val id: EmptyStateId) : EmptyState {
        override val titleId: Int?
            get() =
                when (id) {
                    // Calendar matches show the error as a description only, with no title and no
                    // icon. The refresh button is still shown.
                    EmptyStateId.CALENDAR_MATCHES -> null
                    else -> R.string.emptystate_error_title
                }
        override val descriptionId: Int
            get() =
                when (id) {
                    EmptyStateId.CALENDAR_MATCHES -> R.string.emptystate_calendar_error_description
                    else -> R.string.emptystate_error_description
                }
        override val icon: Icon?
            get() =
                when (id) {
                    EmptyStateId.CALENDAR_MATCHES -> null
                    else -> {
                        Icon.Drawable(
                            R.drawable.ic_emptystate_error_dark,
                            R.drawable.ic_emptystate_error_light,
                            DpSize(width = 120.dp, height = 66.dp),
                        )
                    }
                }
        /**
         * Same icon and text as NoConnection.buttonData; keep both in step.
         */
        override val buttonData: ButtonData
            get() =
                ButtonData.WithIcon(
                    Icon.Drawable(
                        R.drawable.ic_refresh_dark_light,
                        R.drawable.ic_refresh_dark_light,
                        DpSize(Dp.Unspecified, 48.dp),
                    ),
                    R.string.emptystate_noconnection_buttontext,
                )
    }

    /**
     * Factory mapping an ErrorState to an EmptyState, with the caller's id passed through.
     */
    companion object {
        fun fromErrorState(
            state: ErrorState,
            id: EmptyStateId,
        ): EmptyState {
            // Exhaustive over ErrorState, so a new value fails to compile until it is mapped here.
            return when (state) {
                ErrorState.CONNECTION -> NoConnection(id = id)
                ErrorState.DATA -> NoData(id = id)
                ErrorState.SERVER -> Error(id = id)
            }
        }
    }
}
