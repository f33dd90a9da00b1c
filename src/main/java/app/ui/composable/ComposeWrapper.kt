/*
 * Stores the arguments for one of several composables in untyped fields, so that a single
 * Function2 can run that composable later with the same values. Each typed constructor fixes
 * caseId for one target. The constructor that takes caseId directly is the only way to reach cases
 * 0 and 4. invoke switches on caseId, casts each field back to the type its target expects, and
 * calls the target with the composer, the adjusted change flags and the stored defaults.
 */
package app.ui.composable

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBar
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.component.textField.SearchTextField
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.MatchScaffoldContent
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.auth.ui.view.component.AuthAccessView
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.BottomSheet
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.component.swipe.SwipeToDismiss
import com.lorneza.sdk.core.ui.model.form.FormField
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class ComposeWrapper : Function2<Composer?, Int?, Unit> {
    /**
     * These six slots are typed Any?, and which argument goes into which slot differs from case to
     * case, so read a slot only with the cast its own case uses.
     */
    private val primary: Any?
    private val data: Any?
    private val callback: Any?
    private val handler: Any?
    private val content: Any?
    private val extra: Any?
    private val changed: Int
    /**
     * changed holds the caller's change bitmask and defaults is passed as the last argument of
     * every target; only changed is altered, in invoke.
     */
    private val defaults: Int
    /**
     * Cases 0 to 5 each have a branch. Cases 0 and 4 come only from the explicit-caseId
     * constructor, and any other value, including the 6 set by the swipe constructor, goes to
     * SwipeToDismiss.
     */
    private val caseId: Int

    constructor(
        primary: DismissState?,
        data: Orientation?,
        callback: Set<DismissDirection>?,
        handler: Function1<DismissDirection, Boolean?>?,
        content: Function3<RowScope, Composer?, Int?, Unit>?,
        extra: Function3<RowScope, Composer?, Int?, Unit>?,
        changed: Int,
        defaults: Int
    ) {
        // Case 6 reaches the else branch, which casts primary to a non-null DismissState, so
        // storing null here makes invoke throw.
        this.caseId = 6
        this.primary = primary
        this.data = data
        this.callback = callback
        this.handler = handler
        this.content = content
        this.extra = extra
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        primary: Modifier?,
        data: MatchHeaderViewState?,
        content: PagerState?,
        handler: MatchHeaderBarIconState?,
        callback: Function0<Unit?>?,
        extra: Function0<Unit?>?,
        changed: Int,
        defaults: Int
    ) {
        // Case 1 keeps the PagerState in content and the icon state in handler; invoke places them
        // between the view state and the two click lambdas.
        this.caseId = 1
        this.primary = primary
        this.data = data
        this.content = content
        this.handler = handler
        this.callback = callback
        this.extra = extra
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        primary: Modifier?,
        data: MatchHeaderViewState?,
        callback: Int?,
        handler: Function2<Composer?, Int?, Unit?>?,
        extra: Function2<Composer?, Int?, Unit?>?,
        content: Function2<Composer?, Int?, Unit?>?,
        changed: Int,
        defaults: Int
    ) {
        // Case 3 stores an Int in callback and three composable lambdas; invoke passes handler,
        // extra and content to MatchScaffoldContent in that order.
        this.caseId = 3
        this.primary = primary
        this.data = data
        this.callback = callback
        this.handler = handler
        this.extra = extra
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        primary: Modifier?,
        data: FormField?,
        content: String?,
        callback: Function0<Unit?>?,
        handler: Painter?,
        extra: Function1<String?, Unit?>?,
        changed: Int,
        defaults: Int
    ) {
        // Case 2 keeps the title in content and the painter in handler; SearchTextField receives
        // data, title, callback, painter and the text lambda extra, in that order.
        this.caseId = 2
        this.primary = primary
        this.data = data
        this.content = content
        this.callback = callback
        this.handler = handler
        this.extra = extra
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        primary: Modifier?,
        data: Any?,
        callback: Any?,
        content: Any?,
        handler: Function<*>?,
        extra: Function<*>?,
        changed: Int,
        defaults: Int,
        caseId: Int
    ) {
        // The caller chooses caseId and must put each value in the slot its branch reads. For
        // example, case 4 expects a BottomSheetState in data and an OverlayExecutor in callback.
        this.caseId = caseId
        this.primary = primary
        this.data = data
        this.callback = callback
        this.content = content
        this.handler = handler
        this.extra = extra
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        data: String?,
        content: BottomSheetState?,
        handler: BottomSheetProperties?,
        primary: Modifier?,
        extra: MutableTransitionState<Boolean?>?,
        callback: Function0<Unit?>?,
        changed: Int,
        defaults: Int
    ) {
        // Case 5 stores the leading String in data; BottomSheet receives it first, and the
        // modifier goes fourth, after the state and the properties.
        this.caseId = 5
        this.data = data
        this.content = content
        this.handler = handler
        this.primary = primary
        this.extra = extra
        this.callback = callback
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Every branch passes updateChangedFlags(changed or 1), so bit 0 of the stored flags is always
     * set first; for example, a stored 4 goes in as 5.
     */
    override fun invoke(composer: Composer?, changedFlags: Int?) {
        when (this.caseId) {
            0 -> {
                val primaryMod = primary as Modifier?
                val data = data as ContentStateData
                val callback = callback as Function0<Unit?>?
                val emptyContent = (content as Function3<LazyItemScope, Composer?, Int?, Unit>?)!!
                val subtitle = handler as Function2<Composer?, Int?, Unit>?
                val content = extra as Function2<Composer?, Int?, Unit>
                Content(
                    primaryMod, data, callback, emptyContent, subtitle, content, composer,
                    updateChangedFlags(changed or 1), defaults
                )
            }
            1 -> {
                val primaryMod = primary as Modifier?
                val data = data as MatchHeaderViewState
                val callback = callback as Function0<Unit?>
                // Both click lambdas are cast to non-null types, so a null callback or extra fails
                // in case 1.
                val onRightBtnClick = extra as Function0<Unit?>
                MatchHeaderBar(
                    primaryMod, data, content as PagerState, handler as MatchHeaderBarIconState, callback, onRightBtnClick, composer,
                    updateChangedFlags(changed or 1), defaults
                )
            }
            2 -> {
                val primaryMod = primary as Modifier?
                val data = data as FormField
                val callback = callback as Function0<Unit?>
                val title = content as String?
                SearchTextField(
                    primaryMod, data, title, callback, handler as Painter?, extra as Function1<String, Unit>?, composer,
                    updateChangedFlags(changed or 1), defaults
                )
            }
            3 -> {
                val primaryMod = primary as Modifier?
                val data = data as MatchHeaderViewState
                val callback = callback as Int?
                val topBarContent = handler as Function2<Composer?, Int?, Unit>
                MatchScaffoldContent(
                    (primaryMod), data, callback, topBarContent, extra as Function2<Composer?, Int?, Unit>,
                    content as Function2<Composer?, Int?, Unit>, composer,
                    updateChangedFlags(changed or 1), defaults
                )
            }
            4 -> {
                val primaryMod = primary as Modifier?
                val data = data as BottomSheetState
                val callback = callback as OverlayExecutor
                // Case 4 accepts a null AuthConfigData and reads handler and extra as one-argument
                // lambdas taking Any?.
                val authConfigData = content as AuthConfigData?
                AuthAccessView(
                    primaryMod, data, callback, authConfigData, handler as (Any?) -> Unit, extra as (Any?) -> Unit, composer,
                    updateChangedFlags(changed or 1), defaults
                )
            }
            5 -> {
                val primaryMod = primary as Modifier?
                val data = data as String
                val callback = callback as Function0<Unit?>?
                val state = content as BottomSheetState
                BottomSheet(
                    data, state, handler as BottomSheetProperties, primaryMod, extra as MutableTransitionState<Boolean?>?,
                    callback, composer, updateChangedFlags(changed or 1), defaults
                )
            }
            else -> {
                // Catches case 6 and any unknown caseId. Of the two row-scoped lambdas, only extra
                // must be non-null.
                val primaryMod = primary as DismissState
                val data = data as Orientation?
                val callback = callback as Set<DismissDirection>?
                val directionCallback = handler as Function1<DismissDirection, Boolean?>?
                SwipeToDismiss(
                    primaryMod, data, callback, directionCallback, content as Function3<RowScope, Composer?, Int?, Unit>?,
                    extra as Function3<RowScope, Composer?, Int?, Unit>, composer,
                    updateChangedFlags(changed or 1), defaults
                )
            }
        }
    }
}
