/*
 * Maps an integer kind to a value made on each call: Unit for most kinds, new serializer
 * instances, the default locale's ISO3 country, the number 7, a header icon state, or a new
 * Compose state holding null. Kinds that build an object build a fresh one on every invoke, so
 * callers never share an instance.
 */
package app.audio.actions

import androidx.compose.runtime.mutableStateOf
import java.util.Locale

import com.dalnoren.mcclient.MyMadrid.shared.serialization.GenderSerializer
import com.dalnoren.mcclient.MyMadrid.shared.serialization.SportMatchSideSerializer
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState

internal class DeferredValue(private val kind: Int) : () -> Any? {
  /**
   * Any kind outside 0..27, negatives included, reaches the else branch and yields Unit.
   */
  override fun invoke(): Any? = when (kind) {
    0 -> Unit
    1 -> GenderSerializer()
    2 -> SportMatchSideSerializer()
    // The default locale's ISO3 country, as getCountryCodeToAdobe reads it.
    3 -> Locale.getDefault().isO3Country
    4 -> Unit
    5 -> Unit
    6 -> Unit
    7 -> Unit
    8 -> Unit
    9 -> Unit
    10 -> Unit
    11 -> Unit
    12 -> Unit
    13 -> Unit
    14 -> Unit
    15 -> Unit
    16 -> Unit
    17 -> Unit
    18 -> Unit
    19 -> Unit
    20 -> Unit
    21 -> 7
    22 -> Unit
    23 -> 7
    24 -> Unit
    25 -> Unit
    26 -> MatchHeaderBarIconState(false, false)
    27 -> mutableStateOf(null)
    else -> Unit
  }
}
