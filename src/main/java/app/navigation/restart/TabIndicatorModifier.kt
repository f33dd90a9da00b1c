/*
 * Builds a modifier that animates an indicator's horizontal offset and width toward a target tab.
 * Without bar data, it follows the tab's own left edge and width. With bar data, both targets come
 * from TabRowDefaults.calculateTargetWidth, and only the slot argument differs between the two
 * calls. Both values animate over 250 ms with fast-out-slow-in easing.
 */
package app.navigation.restart

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabRowDefaults
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData

class TabIndicatorModifier(
    private val tabBarData: CustomTabBarData?,
    private val tabPosition: TabPosition,
    private val tabData: CustomTabData?
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // animateDpAsState keeps its value across recompositions, so a new target starts animating
        // from the currently shown width instead of jumping.
        val animatedWidth = animateDpAsState(
            targetValue = if (tabBarData == null) {
                tabPosition.width
            } else {
                // A null tabData is replaced with a default CustomTabData, so the calculation
                // always receives a value.
                TabRowDefaults.calculateTargetWidth(
                    tabPosition,
                    tabBarData,
                    TabRowSlot.Tabs,
                    tabData ?: CustomTabData()
                )
            },
            animationSpec = tween(250, easing = FastOutSlowInEasing),
            label = "customTabWidth"
        )

        val animatedOffset = animateDpAsState(
            targetValue = if (tabBarData == null) {
                tabPosition.left
            } else {
                // The Indicator slot makes the same function supply the offset target; the Tabs
                // slot above supplies the width.
                TabRowDefaults.calculateTargetWidth(
                    tabPosition,
                    tabBarData,
                    TabRowSlot.Indicator,
                    tabData ?: CustomTabData()
                )
            },
            animationSpec = tween(250, easing = FastOutSlowInEasing),
            label = "customTabIndicatorOffset"
        )

        // fillMaxWidth followed by wrapContentSize(BottomStart) anchors the indicator at the
        // bottom-left. The offset then shifts it and width sizes it, so an offset of 96.dp with a
        // width of 64.dp covers 96 to 160 dp.
        return modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = animatedOffset.value, y = 0.dp)
            .width(animatedWidth.value)
    }
}
