/*
 * Holds the action data for one argument, resolved from a raw API model the same way as AppArg:
 * each value is taken from the raw model directly, or else looked up in m by its named field.
 */
package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable
import com.melrarex.lavasdk.internal.ApiModels
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArgData(
    val argName: String,
    var type: AppArgType,
    var action: String,
    var category: String,
    var url: String = "",
    var loadingMsg: String = "",
    var params: Map<String, String> = emptyMap()
): Parcelable {

    companion object {
        internal fun fromRaw(raw: ApiModels.ArgDataRaw?, m: Map<String, String>): ArgData? {
            // Only a null raw returns null here. An empty or unknown type still yields an ArgData
            // typed UNKNOWN.
            if (raw == null) return null

            // construct params
            val argParams = (raw.params_field?.mapValues { m.getOrDefault(it.key, "") }
                ?.filterValues { it.isNotEmpty() } ?: emptyMap())
                .plus(raw.params ?: emptyMap())

            // Params merge two sources. First, the keys of params_field are looked up in m,
            // keeping only non-empty results. Then raw.params is added on top and wins on a shared
            // key, so m {a=1} with params {a=2} gives a=2.
            return ArgData(
                raw.arg_name ?: m[raw.arg_name_field].orEmpty(),
                AppArgType.fromKey(raw.type ?: m[raw.type_field]),
                raw.action ?: m[raw.action_field].orEmpty(),
                raw.category ?: m[raw.category_field].orEmpty(),
                raw.url ?: m[raw.url_field].orEmpty(),
                raw.loading_msg ?: m[raw.loading_msg_field] ?: raw.default_loading_msg ?: m[raw.default_loading_msg_field].orEmpty(),
                argParams
            )
        }
    }
}
