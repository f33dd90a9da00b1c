/*
 * Adapts a match item view model to a one-argument function. Kind 0 treats the argument as a
 * WebView and reports it created for the Carto id; any other kind builds the view from a Context.
 */
package app.match.coroutines

import android.content.Context
import android.webkit.WebView
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel

class CartoViewHandler2(
    private val viewModel: MatchItemViewModel,
    private val cartoId: ThirdPartyId.Carto,
    private val kind: Int
) : (Any?)->Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            viewModel.onCartoViewCreated(argument as WebView,cartoId)
        }
        else -> {
            viewModel.getCartoView(argument as Context, cartoId)
        }
    }
}
