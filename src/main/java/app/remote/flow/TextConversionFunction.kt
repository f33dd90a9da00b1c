package app.remote.flow

import androidx.compose.runtime.mutableStateOf
import java.util.Locale
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDate
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toLocalTime

// typeFlag selects which conversion is applied to text; any unknown flag wraps it in a mutable state.
class TextConversionFunction(private val text: String?, private val typeFlag: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Flag 0, flag 5 and the fallback throw on null text, and flag 0 also throws below two
        // characters. Flags 1 to 4 return null instead.
        when (typeFlag) {
            0 -> return text!!.substring(0, 2)
            1 -> return text?.toInstant()
            2 -> return text?.toLocalDate()
            3 -> return text?.toLocalDateTime()
            4 -> return text?.toLocalTime()
            5 -> return text!!.uppercase(Locale.ROOT)
        }
        return mutableStateOf(text!!)
    }
}
