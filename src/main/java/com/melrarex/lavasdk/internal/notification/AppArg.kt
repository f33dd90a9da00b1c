/*
 * Holds one notification argument built from a raw API model. Each text comes either straight from
 * the raw model or from the map m, looked up by a field name the raw model gives. Being
 * Parcelable, it can be passed in a Bundle or Intent.
 */
package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable
import com.melrarex.lavasdk.internal.ApiModels
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppArg(
    val argName: String,
    val argType: AppArgType,
    val argValue: String,
    val argDisplayText: String,
    val loadingMsg: String,
    val argDependencies: List<ArgDependency> = emptyList()
) : Parcelable {

    companion object {
        /**
         * Returns null for a null raw or an empty arg_type. A null arg_type is not skipped but
         * resolved through m.
         */
        internal fun fromRaw(raw: ApiModels.AppArgRaw?, m: Map<String, String>): AppArg? {
            if (raw == null) return null

            // skip args with an empty type
            if (raw.arg_type?.isEmpty() == true) return null
            // A direct arg_type wins over the m lookup. For example, a null arg_type with m giving
            // "image" yields IMAGE, and a key matching no enum name yields UNKNOWN.
            val argType = AppArgType.fromKey(raw.arg_type ?: m[raw.arg_type_field])
            val argValue = raw.arg_value ?: m[raw.arg_value_field].orEmpty()
            // Four-step fallback: direct message, looked-up message, direct default, looked-up
            // default, else an empty string.
            val loadingMsg = raw.loading_msg
                ?: m[raw.loading_msg_field]
                ?: raw.default_loading_msg
                ?: m[raw.default_loading_msg_field].orEmpty()
            // Raw dependencies that ArgDependency.fromRaw turns into null are dropped, and a
            // missing list becomes empty.
            val argDependencies = raw.arg_dependencies?.mapNotNull { argDepRaw ->
                ArgDependency.fromRaw(argDepRaw, m)
            } ?: emptyList()

            return AppArg(
                raw.arg_name.orEmpty(),
                argType,
                argValue,
                raw.arg_display_text.orEmpty(),
                loadingMsg,
                argDependencies
            )
        }
    }
}
