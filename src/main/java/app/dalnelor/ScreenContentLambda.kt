/*
 * Packs the arguments of one of three composables into a single object and draws the chosen one
 * later from invoke. The kind field selects RMTV view content, the password view content, or a
 * toast. Arguments sit in generic Any? slots and are cast back in invoke, so each slot's meaning
 * depends on kind, and a value of the wrong type throws ClassCastException only when invoke runs.
 * The first constructor takes kind explicitly, while the second fixes kind to 1 and accepts typed
 * password-screen arguments. changedBits and defaultBits are stored, but invoke never reads them.
 */
package app.dalnelor

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewContent
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewUiState
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewContent
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.ui.component.overlay.toast.ToastContent
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastType
import com.lorneza.sdk.core.ui.model.form.FormState
import kotlinx.collections.immutable.ImmutableList

// kind: 0 = RMTV view content, 1 = password view content, anything else = toast.
class ScreenContentLambda {
    /**
     * Set once by either constructor and read only in invoke to pick the branch.
     */
    private val kind: Int
    private val modifier: Modifier
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val flag: Boolean
    private val fourth: Any?
    private val callback: Any?
    private val changedBits: Int
    private val defaultBits: Int

    /**
     * General form, where slot meanings follow kind. For example, for kind 0 first is the ui
     * state, second the tab items, third the channel tap handler, fourth the schedule loader and
     * callback the banner click. For a toast, first is the type, second the message, third the
     * icon and fourth the visibility state.
     */
    constructor(modifier: Modifier,
        first: Any?,
        second: Any?,
        third: Any?,
        flag: Boolean,
        fourth: Any?,
        callback: Function<*>,
        changedBits: Int,
        defaultBits: Int,
        kind: Int) {
        this.kind = kind
        this.modifier = modifier
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
        this.fourth = fourth
        this.callback = callback
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Password-screen form. The parameter order differs from the slot order: first is the form
     * state, second the scroll state, third the login action, fourth the back action and callback
     * the change-password action, matching the kind 1 branch.
     */
    constructor(modifier: Modifier,
        flag: Boolean,
        first: FormState,
        third: () -> Unit,
        fourth: () -> Unit,
        callback: () -> Unit,
        second: ScrollState,
        changedBits: Int,
        defaultBits: Int) {
        kind = 1
        this.modifier = modifier
        this.flag = flag
        this.first = first
        this.third = third
        this.fourth = fourth
        this.callback = callback
        this.second = second
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    @Composable
    fun invoke() {
        // Any kind other than 0 or 1 draws the toast, and only the general constructor can produce
        // such a kind.
        when(kind) {
            0 -> RMTVViewContent(modifier = modifier,
                uiState = first as RMTVViewUiState,
                tabItems = second as ImmutableList<*>,
                onChannelSelectorTap = third as () -> Unit,
                flag = flag,
                onLoadScheduleList = fourth as () -> Unit,
                onBannerClick = callback as () -> Unit)
            1 -> AuthPasswordViewContent(modifier = modifier,
                loading = flag,
                formState = first as FormState,
                onLoginClick = third as () -> Unit,
                onBackClick = fourth as () -> Unit,
                onChangePassClick = callback as () -> Unit,
                scrollState = second as ScrollState)
            else -> ToastContent(modifier = modifier,
                type = first as ToastType,
                message = second as String,
                icon = third as Icon.Drawable,
                wrapContent = flag,
                animVisibleState = fourth as MutableTransitionState<Boolean>,
                onToBeDismiss = callback as (ToastType?) -> Unit)
        }
    }
}
