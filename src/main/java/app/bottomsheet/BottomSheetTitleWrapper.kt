/*
 * Holds a bottom sheet's title bar settings, including the back and close callbacks. When Content
 * is composed, they are passed positionally to BottomSheetNavigationBar.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.BottomSheetNavigationBar

class BottomSheetTitleWrapper(
    private val modifier: Modifier,
    private val text: String,
    private val titleStyle: TextStyle,
    private val titleColor: Color,
    private val showBackNavigation: Boolean,
    private val onBackTrigger: () -> Unit,
    private val onCloseTrigger: () -> Unit,
){
    /**
     * The argument order must match BottomSheetNavigationBar's parameters. onBackTrigger and
     * onCloseTrigger share a type, so swapping them would not fail to compile.
     */
    @Composable
    fun Content() {
        BottomSheetNavigationBar(
            modifier,
            text,
            titleStyle,
            titleColor,
            showBackNavigation,
            onBackTrigger,
            onCloseTrigger
        )
    }
}
