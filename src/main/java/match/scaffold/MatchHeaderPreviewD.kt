/*
 * Holds a composable that renders fixed placeholder text and ignores the header view state given.
 */
package match.scaffold

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

object MatchHeaderPreviewD {
    val instance = @Composable { _: MatchHeaderViewState -> Text("Preview") }
}
