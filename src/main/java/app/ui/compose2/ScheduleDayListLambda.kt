/*
 * Acts as one of two lambdas over the same list. With order 0 it fills a LazyListScope with one
 * entry per element; any other order paints a vertical gradient built from the list onto a
 * DrawScope.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleDayListItemsDefault1
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleDayListItemsDefault3
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleDayListItemsDefault4

class ScheduleDayListLambda(val data: List<*>, val order: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (order) {
        0 -> {
            // One lazy item per schedule day
            val scope = p0 as LazyListScope
            val contentType = ScheduleDayListItemsDefault1.INSTANCE
            // The key argument is null, so items are identified by position. The content type and
            // the item content both read from data by index, and the composable lambda is created
            // with a fixed key and tracking enabled.
            scope.items(data.size, null, ScheduleDayListItemsDefault3(contentType, data), composableLambdaInstance(-632812321, true, ScheduleDayListItemsDefault4(data)))
            Unit
        }
        else -> {
            // Vertical gradient background over the whole draw area
            val scope = p0 as DrawScope
            @Suppress("UNCHECKED_CAST")
            scope.drawRect(brush = Brush.verticalGradient(data as List<Color>, endY = 125.0f), size = scope.size)
            Unit
        }
    }
}
