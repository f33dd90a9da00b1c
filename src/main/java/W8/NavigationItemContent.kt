/*
 * Builds a navigation item whose icon is a Lottie animation driven by a LottieAnimatable owned by
 * the caller and whose label is LabelText. The label string also becomes the item's accessibility
 * content description. A click runs the caller's handler and then clears a shared visibility flag.
 */
package W8

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.BottomNavigationItemCustom

@Composable
private fun RowScope.NavigationItemContent(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    indicatorTextVisibility: MutableState<Boolean>,
    lottieAnimatable: LottieAnimatable,
    composition: LottieCompositionResult,
    colorText: Color,
    modifier: Modifier
) {
    // Progress is read through a lambda, so the icon tracks the animatable as it changes;
    // composition.value can be null while the composition loads. onClick runs before
    // indicatorTextVisibility is set to false, and since that flag is a MutableState, anything
    // reading it recomposes.
    BottomNavigationItemCustom(
        modifier = modifier
            .semantics { contentDescription = label },
        icon = {
            LottieAnimation(
                composition = composition.value,
                progress = { lottieAnimatable.progress }
            )
        },
        label = { LabelText(colorText, label) },
        selected = selected,
        onClick = {
            onClick.invoke()
            indicatorTextVisibility.value = false
        }
    )
}
