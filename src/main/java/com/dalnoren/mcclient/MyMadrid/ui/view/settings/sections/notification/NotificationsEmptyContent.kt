/*
 * Draws the notifications empty state through the shared EmptyContent component, with a fixed
 * title, description, light and dark image at 121 by 68 dp, and one button. The button's click
 * goes to a NotificationClickAction built from the view model this class holds. The class must
 * therefore be created with the same NotificationsViewModel that drives the screen, or clicks
 * reach a different state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.ButtonData
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.lorneza.sdk.core.shared.model.Icon
import app.notification.settings.NotificationClickAction

/**
 * Composable content for the notifications page without permission, drawn with the Modifier it
 * is invoked with.
 */
class NotificationsEmptyContent(
    private val viewModel: NotificationsViewModel
) {

    /**
     * The invoke operator lets an instance be called like a composable function, and the modifier
     * is passed straight through so the caller controls size and placement.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Everything except the click action is a constant resource, so this content is identical
        // on every call.
        EmptyContent(
            modifier = modifier,
            state = EmptyState.Custom(
                titleId = R.string.notifications_empty_title,
                descriptionId = R.string.notifications_empty_description,
                icon = Icon.Drawable(
                    resIdLight = R.drawable.img_empty_default_light,
                    resIdDark = R.drawable.img_empty_default_dark,
                    size = DpSize(
                        width = 121.dp,
                        height = 68.dp
                    )
                ),
                buttonData = ButtonData.Basic(
                    labelId = R.string.notifications_empty_button
                )
            ),
            onClick = NotificationClickAction(viewModel, 1)
        )
    }

}
