/*
 * Packs one of five composable calls into a single callable object made of a modifier, four
 * untyped slots and a type code that chooses which composable invoke draws. The primary
 * constructor takes the raw slots, and the two secondary constructors fill them in the order
 * invoke expects for the slide-in and dialog cases. Each branch casts the slots back to its
 * parameter types, so mismatched contents fail with a ClassCastException only when the object is
 * composed.
 */
package app.compose.scopes

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBar
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.UpdateViewContent
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.EventTitle
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.component.animation.AnimatedSlideIn
import com.lorneza.sdk.core.ui.component.animation.AnimatedSlideInMode
import com.lorneza.sdk.core.ui.component.overlay.dialog.Dialog
import com.lorneza.sdk.core.ui.component.overlay.dialog.model.DialogProperties

class ComposeLambdaDispatch(
  val modifier: Modifier,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val type: Int
) : @Composable () -> Unit {

  /**
   * Puts visibleState in first, slideInMode in second, the spec in third and content in fourth,
   * and sets type 3 to match the AnimatedSlideIn branch.
   */
  constructor(
    visibleState: MutableTransitionState<*>,
    modifier: Modifier,
    slideInMode: AnimatedSlideInMode,
    slideInAnimationSpec: FiniteAnimationSpec<*>,
    content: @Composable AnimatedVisibilityScope.() -> Unit
  ) : this(
    modifier, visibleState, slideInMode, slideInAnimationSpec, content, 3
  )

  /**
   * Reorders its arguments into tag, properties, onDismissRequest and transitionState, and sets
   * type 4, which falls to the else branch.
   */
  constructor(
    tag: String,
    properties: DialogProperties,
    modifier: Modifier,
    transitionState: MutableTransitionState<*>,
    onDismissRequest: () -> Unit
  ) : this(
    modifier, tag, properties, onDismissRequest, transitionState, 4
  )

  @Composable
  override fun invoke() {
    // Codes 0 to 3 select named composables, while 4 and every other value draw the Dialog, so an
    // unknown code has its slots read as dialog arguments.
    when (type) {
      0 -> MatchHeaderBar(
        modifier = modifier,
        headerViewState = first as MatchHeaderViewState,
        rightIconState = second as MatchHeaderBarIconState,
        onLeftBtnClick = third as () -> Unit,
        onRightBtnClick = fourth as () -> Unit
      )

      1 -> UpdateViewContent(
        modifier = modifier,
        title = first as String,
        subtitle = second as String,
        onUpdateButtonClick = third as () -> Unit,
        onFailedUpdate = fourth as () -> Unit
      )

      2 -> EventTitle(
        title = first as String,
        eventIcon = second as Int?,
        eventNameContentDescription = third as Color?,
        ariaDetails = fourth as String?,
        modifier = modifier
      )

      3 -> AnimatedSlideIn(
        visibleState = first as MutableTransitionState<*>,
        modifier = modifier,
        slideInMode = second as AnimatedSlideInMode,
        slideInAnimationSpec = third as FiniteAnimationSpec<*>,
        content = fourth as (@Composable AnimatedVisibilityScope.() -> Unit)
      )

      else -> Dialog(
        tag = first as String,
        properties = second as DialogProperties,
        onDismissRequest = third as () -> Unit,
        transitionState = fourth as MutableTransitionState<*>,
        modifier = modifier,
      )
    }
  }
}
