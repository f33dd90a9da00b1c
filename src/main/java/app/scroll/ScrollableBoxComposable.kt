/*
 * Passes its modifier, saved scroll position and content unchanged to ScrollableBox, and the
 * content gets the ScrollState and a Boolean state alongside its BoxScope.
 */
package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.scrollable.ScrollableBox

@Composable
fun ScrollableBoxComposable(
    modifier: Modifier,
    scrollPosition: Long,
    content: @Composable BoxScope.(ScrollState, MutableState<Boolean>) -> Unit,
) = ScrollableBox(modifier, scrollPosition, content)
