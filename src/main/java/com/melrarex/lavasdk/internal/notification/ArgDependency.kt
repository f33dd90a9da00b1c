/*
 * Turns a raw API dependency into a parcelable record that names the argument, the value it
 * depends on, the operation to run and any extra data, reading each text field directly or through
 * the lookup map m.
 */
package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable
import com.melrarex.lavasdk.internal.ApiModels
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArgDependency(
    var argName: String,
    var argDepValue: ArgDepValue,
    var argOperation: ArgDepOperation,
    var argData: ArgData? = null
) : Parcelable {
    companion object {
        internal fun fromRaw(raw: ApiModels.ArgDependencyRaw?, m: Map<String, String>): ArgDependency? {
            raw ?: return null
            // Each name falls back in order: the direct raw value, then the map entry keyed by the
            // raw field name, then an empty string for argName.
            return ArgDependency(
                argName = raw.arg_name ?: m[raw.arg_name_field] ?: "",
                argDepValue = ArgDepValue.fromKey(raw.arg_dep_value),
                argOperation = ArgDepOperation.fromKey(raw.arg_operation ?: m[raw.arg_operation_field]),
                argData = ArgData.fromRaw(raw.arg_data, m)
            )
        }
    }
}
