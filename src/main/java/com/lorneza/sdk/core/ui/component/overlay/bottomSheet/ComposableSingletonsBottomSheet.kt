/*
 * Holds seven composable lambdas that are built once and shared. Each one wraps a shared lambda
 * instance through composableLambdaInstance, with tracking turned off, and is then cast to the
 * plain function type its callers invoke. Because the object is initialised only once, every read
 * of a field returns the same instance. In each function type, the trailing Composer and Int are
 * the composer and change flags that every composable receives.
 */
package com.lorneza.sdk.core.ui.component.overlay.bottomSheet

import app.bottomsheet.DividerAnimatedContent
import app.bottomsheet.DividerAnimatedContentAlt
import app.bottomsheet.LazyItemLambda
import app.bottomsheet.PaddingContentLambda
import app.bottomsheet.SheetLambdaFour
import app.bottomsheet.SheetLambdaSeven
import app.bottomsheet.SheetLambdaThree

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda singletons shared by the bottom sheet.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
internal object ComposableSingletonsBottomSheet {

    /**
     * composableLambdaInstance returns a ComposableLambda, which implements the generic function
     * interfaces, so the suppressed unchecked cast only fixes type arguments that cannot be
     * checked at runtime. The integer argument is passed as the lambda's key.
     */
    val lambda1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(917088023, false, DividerAnimatedContent.instance) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
    val lambda2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(-1037966707, false, DividerAnimatedContentAlt.instance) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
    val lambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-94654805, false, SheetLambdaThree.instance) as Function2<Composer, Int, Unit>
    val lambda4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-742941765, false, SheetLambdaFour.instance) as Function2<Composer, Int, Unit>
    /**
     * The Int that comes before the Composer is the item index, as in the LazyItemScope item
     * content of lazy lists.
     */
    val lambda5: Function4<LazyItemScope, Int, Composer, Int, Unit> =
        composableLambdaInstance(-910603755, false, LazyItemLambda.instance) as Function4<LazyItemScope, Int, Composer, Int, Unit>
    /**
     * Its shape matches the content slot of BottomSheetProperties, which takes the sheet's
     * PaddingValues.
     */
    val lambda6: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(2015711954, false, PaddingContentLambda.instance) as Function3<PaddingValues, Composer, Int, Unit>
    val lambda7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(221046740, false, SheetLambdaSeven.instance) as Function2<Composer, Int, Unit>
}
