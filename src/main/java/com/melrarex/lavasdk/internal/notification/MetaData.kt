package com.melrarex.lavasdk.internal.notification

import android.os.Parcelable
import com.melrarex.lavasdk.internal.ApiModels
import kotlinx.parcelize.Parcelize

/**
 The MetaData class holds notification metadata.
 It has a version, a constant dictionary,
 a startup dependencies list and an app args list.
 */
@Parcelize
data class MetaData(
    var version: Int? = null,
    val constant: Map<String, String> = emptyMap(),
    val startupDependencies: List<ArgDependency> = mutableListOf(),
    val appArgs: List<AppArg> = mutableListOf()
) : Parcelable {

    companion object {
        /**
         *   Creates a MetaData object from a MetaDataRaw base.
         */
        internal fun fromRaw(metaDataRaw: ApiModels.MetaDataRaw?, m: Map<String, String>): MetaData? {
            // A null raw value gives null, not an empty MetaData. A missing constant map or list
            // becomes empty, and entries whose fromRaw returns null are dropped, so the lists can
            // be shorter than the raw ones.
            return metaDataRaw?.run {
                MetaData(
                    version = metaDataRaw.version,
                    constant = metaDataRaw.constant ?: emptyMap(),
                    startupDependencies = metaDataRaw.startup_dependencies?.mapNotNull { ArgDependency.fromRaw(it, m) }
                        ?: emptyList(),
                    appArgs = metaDataRaw.app_args?.mapNotNull { AppArg.fromRaw(it, m) }
                        ?: emptyList()
                )
            }
        }
    }
}
