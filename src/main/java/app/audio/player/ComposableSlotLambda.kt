/*
 * Serves several unrelated slot contents through one three-argument function: a fixed id chooses
 * which content, and data holds what that content needs. Ids 0, 2 and 5 render inside an
 * animated-visibility scope, and id 1 builds a vertical-scroll modifier tied to scroll-tracking
 * effects on a saved int state. Id 3 shows a web view for a navigation destination, id 4 draws an
 * image resource, and the remaining ids render bottom sheet content with the given padding. The
 * argument types depend on the id, so a caller passing values that don't match makes the casts
 * throw.
 */
package app.audio.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.click.ScrollValueObserver
import app.scroll.InitialStateProvider
import app.scroll.ScrollDisposeEffectFactory
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioWaveForm
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewWrapper
import com.lorneza.sdk.core.ui.component.button.BackButton
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.theme.primaryWhite

/**
 * Shared three-argument lambda; [id] selects the slot content it renders
 * or, for id 1, the scroll modifier it builds.
 */
class ComposableSlotLambda(
    val data: Any,
    val id: Int,
) : Function3<Any, Any, Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        target: Any,
        target1: Any,
        target2: Any,
    ): Any? {
        // Only the id-1 branch returns a real value, the scrolled Modifier; every other branch
        // returns Unit.
        return when (id) {
            // The third argument arrives boxed, so it is read as any Number and then narrowed to
            // an Int.
            0, 2, 5 -> this.animatedVisibilityContent(
                target as AnimatedVisibilityScope,
                target1 as Composer,
                (target2 as Number).toInt(),
            )

            1 -> {
                val modifier = target as Modifier
                val composer = target1 as Composer
                // The whole id-1 branch sits in one replaceable group, which is closed just before
                // the modifier is returned.
                composer.startReplaceableGroup(-481936492)
                val currentTab: MutableIntState = composer.compose {
                    // The initial state comes from InitialStateProvider and is cast to
                    // MutableIntState, and rememberSaveable keeps it across recreation.
                    rememberSaveable { InitialStateProvider(18).invoke() as MutableIntState }
                }
                val scrollState = data as ScrollState

                // Observer restarted whenever the scroll state or the saved value changes
                composer.startReplaceableGroup(1578897020)
                // Each changed call reads and stores a value in the composer's slots. Kotlin's or
                // does not short-circuit, so both calls run on every pass and the slots stay
                // aligned.
                val observerChanged = composer.changed(scrollState) or composer.changed(currentTab)
                var observer = composer.rememberedValue()
                // A new observer is built on first composition, when the remembered slot is
                // Composer.Empty, or when either input changed; otherwise the remembered one is
                // reused.
                if (observerChanged || observer === Composer.Empty) {
                    observer = ScrollValueObserver(scrollState, currentTab)
                    composer.updateRememberedValue(observer)
                }
                val observerBlock = observer as ScrollValueObserver
                composer.endReplaceableGroup()
                // The LaunchedEffect is keyed only on scrollState, so it restarts only when
                // scrollState changes, and a run already in progress keeps the observer it started
                // with.
                composer.compose { LaunchedEffect(scrollState) { observerBlock(this) } }

                composer.startReplaceableGroup(1578905300)
                // This is the same check as for the observer, in the other order, made again
                // inside this separate group.
                val disposeChanged = composer.changed(currentTab) or composer.changed(scrollState)
                var dispose = composer.rememberedValue()
                if (disposeChanged || dispose === Composer.Empty) {
                    dispose = ScrollDisposeEffectFactory(scrollState, currentTab, 1)
                    composer.updateRememberedValue(dispose)
                }
                val disposeBlock = dispose as DisposableEffectScope.() -> DisposableEffectResult
                composer.endReplaceableGroup()
                // With Unit as its key, the DisposableEffect runs its block once on entering
                // composition and disposes on leaving. A disposeBlock rebuilt later is not run
                // while it stays in composition.
                composer.compose { DisposableEffect(Unit, disposeBlock) }

                // The incoming modifier is extended rather than replaced, so the caller's
                // modifiers come before the scroll.
                val scrolled = modifier.verticalScroll(scrollState)
                composer.endReplaceableGroup()
                scrolled
            }

            3 -> this.paddedContent(target as PaddingValues, target1 as Composer, (target2 as Number).toInt())

            4 -> {
                // For id 4, the first argument is a drawable resource id, and data must be the
                // Modifier for the image.
                val resId = (target as Number).toInt()
                val composer = target1 as Composer
                var flags = (target2 as Number).toInt()
                // As in the other slots, missing change bits for resId are filled with 4 or 2 from
                // composer.changed. The body is skipped only when the masked flags equal 18 while
                // the composer is skipping.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (composer.changed(resId)) 4 else 2)
                }
                if ((flags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The image is drawn with a null content description.
                    composer.compose { Image(painterResource(resId), null, data as Modifier) }
                }
                Unit
            }

            else -> this.paddedContent(target as PaddingValues, target1 as Composer, (target2 as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun animatedVisibilityContent(
        target: AnimatedVisibilityScope,
        target1: Composer,
        target2: Int,
    ) {
        // Id 2 shows a back button that calls data, and id 0 shows the waveform for the player's
        // playing state. Id 5 forwards the scope to the slot lambda held in data, passing flags
        // fixed at 8 rather than target2.
        when (this.id) {
            2 -> target1.compose { BackButton(onClick = this.data as () -> Unit) }
            0 -> target1.compose { AudioWaveForm((this.data as AudioPlayerState).playing) }
            else -> (this.data as Function3<AnimatedVisibilityScope, Composer, Int, Unit>).invoke(
                target,
                target1,
                8,
            )
        }
    }

    fun paddedContent(target: PaddingValues, target1: Composer, target2: Int) {
        when (id) {
            // For id 3, no change bits are filled in from the padding; the body skips when the
            // bits under 0x51 equal 16 and the composer is skipping.
            3 -> if ((target2 and 0x51) == 16 && target1.skipping) {
                target1.skipToGroupEnd()
            } else {
                val color: Color = primaryWhite
                // Bundle.getString returns null for a missing key, and orEmpty below turns that
                // into an empty string before WebViewWrapper receives it.
                val url = (this.data as NavDestination).data.bundle.getString("url")
                // The padding argument target is not applied to the web view.
                target1.compose { WebViewWrapper(Modifier, color, url.orEmpty(), loadingContent = {}) }
            }

            else -> {
                // From invoke, this branch runs for ids of 6 and up and for negative ids.
                var flags = target2
                if ((flags and 0xe) == 0) {
                    flags = flags or (if (target1.changed(target)) 4 else 2)
                }
                if ((flags and 0x5b) == 18 && target1.skipping) {
                    target1.skipToGroupEnd()
                } else {
                    // The padding from the caller goes straight into the bottom sheet's content
                    // lambda.
                    target1.compose { (this.data as BottomSheetProperties).content(target) }
                }
            }
        }
    }
}

/**
 * Runs [content] in this composer, the way the compiled slot calls its composables.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(this, 0)
