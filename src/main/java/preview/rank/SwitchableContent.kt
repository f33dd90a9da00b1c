/*
 * Renders one of four unrelated screens from a single holder of eight untyped arguments, with kind
 * choosing the screen. Each branch casts the positional arguments to the types its screen needs,
 * so the meaning of secondArg through eighthArg depends entirely on kind. The caller must fill the
 * slots in that branch's order. The secondary constructor does this for the settings screen by
 * fixing kind to 1 and placing its values in the slots the settings branch reads.
 */
package preview.rank

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.KoMatchGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewContent
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.MatchScaffold
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.PlayerChange
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import kotlinx.collections.immutable.ImmutableList

class SwitchableContent(
    private val firstArg: Modifier,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val sixthArg: Any?,
    private val seventhArg: Any?,
    private val eighthArg: Any?,
    private val firstChanged: Int,
    private val secondChanged: Int,
    private val kind: Int,
) {
    /**
     * The slot order differs from the parameter order: overlayExecutor goes third, the back and
     * login handlers go fourth and fifth, onSponsorClick sixth, sponsors seventh and onRetry
     * eighth. This matches the casts in branch 1 exactly.
     */
    constructor(
        modifier: Modifier,
        uiState: SettingsViewUiState,
        onBackClick: () -> Unit,
        onLoginRegisterClick: () -> Unit,
        overlayExecutor: OverlayExecutor,
        sponsors: Set<*>,
        onSponsorClick: (Nothing) -> Unit,
        onRetry: () -> Unit,
        firstChanged: Int,
        secondChanged: Int,
    ) : this(
        modifier,
        uiState,
        overlayExecutor,
        onBackClick,
        onLoginRegisterClick,
        onSponsorClick,
        sponsors,
        onRetry,
        firstChanged,
        secondChanged,
        1,
    )

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // A value of the wrong class in a slot fails its cast with ClassCastException during
        // composition. Casts to generic types such as List or Set check only the outer class.
        when (kind) {
            // kind 0 feeds the knockout match group. Any kind other than 0, 1 or 2, including
            // negatives, falls through to the player-change row, where every slot must hold a
            // non-null String.
            0 -> KoMatchGroup(
                modifier = firstArg,
                bottomSheetState = secondArg as BottomSheetState,
                overlayViewExecutor = thirdArg as OverlayExecutor,
                matches = fourthArg as List<Nothing>,
                subStage = fifthArg as RankSubStage,
                onPeltaVioBtnClick = sixthArg as (Any?) -> Unit,
                onCalendarBtnClick = seventhArg as (Any?) -> Unit,
                onBuyTicketBtnClick = eighthArg as (Any?) -> Unit,
            )

            1 -> SettingsViewContent(
                modifier = firstArg,
                uiState = secondArg as SettingsViewUiState,
                onBackClick = fourthArg as () -> Unit,
                onLoginRegisterClick = fifthArg as () -> Unit,
                overlayExecutor = thirdArg as OverlayExecutor,
                sponsors = seventhArg as Set<Nothing>,
                onSponsorClick = sixthArg as (Any?) -> Unit,
                onRetry = eighthArg as () -> Unit,
            )

            // pageCount is the only nullable cast in the branches, so a null fifthArg is accepted
            // here while a null in any non-nullable slot fails.
            2 -> MatchScaffold(
                modifier = firstArg,
                headerViewState = secondArg as MatchHeaderViewState,
                pagerState = thirdArg as PagerState,
                matches = fourthArg as ImmutableList<Nothing>,
                pageCount = fifthArg as Int?,
                onLeftBtnClick = sixthArg as () -> Unit,
                onRightBtnClick = seventhArg as () -> Unit,
                bodyContent = eighthArg as @Composable () -> Unit,
            )

            else -> PlayerChange(
                modifier = firstArg,
                title = secondArg as String,
                comment = thirdArg as String,
                minute = fourthArg as String,
                outPlayer = fifthArg as String,
                inPlayer = sixthArg as String,
                playerOutFaceUrl = seventhArg as String,
                playerInFaceUrl = eighthArg as String,
            )
        }
    }
}
