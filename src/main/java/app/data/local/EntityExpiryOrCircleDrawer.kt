/*
 * Acts as one of three functions, chosen by kind. Kind 0 checks whether any entity in a list has
 * outlived a packed time-to-live. Kind 1 draws a stroked circle and any other kind draws a filled
 * one. For both drawing kinds the colour comes from the same raw value.
 */
package app.data.local

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

class EntityExpiryOrCircleDrawer(
  private val timeToLive: Long,
  val kind: Int,
) : Function1<Any, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(list: Any): Any = when (kind) {
    0 -> {
      val listValue = list as List<BaseDbEntity>
      // The raw value packs a Duration: the low bit selects milliseconds over nanoseconds.
      val timeToLiveSeconds = (timeToLive shr 1).let {
        if (timeToLive and 1L == 0L) it.nanoseconds else it.milliseconds
      }.inWholeSeconds
      // True as soon as one entity's creation time plus the TTL is before now. An empty list gives
      // false.
      listValue.any {
        it.createTimestamp + timeToLiveSeconds < Clock.System.now().epochSeconds
      }
    }

    1 -> {
      val value = list as DrawScope
      // The raw value is read as the packed bits of a Color. The stroke is 2dp, converted to
      // pixels in this scope's density.
      value.drawCircle(
        color = Color(timeToLive.toULong()),
        style = Stroke(with(value) { 2.dp.toPx() }),
      )
    }

    else -> {
      (list as DrawScope).drawCircle(color = Color(timeToLive.toULong()))
    }
  }
}
