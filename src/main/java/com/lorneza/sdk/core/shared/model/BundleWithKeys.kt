package com.lorneza.sdk.core.shared.model

import android.os.Bundle
import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.ui.extension.toBundle
import kotlinx.parcelize.Parcelize

/**
 * Wrapper of Bundle containing the keys of all elements. That is useful to easily access to keys.
 */
@Parcelize
data class BundleWithKeys(
    val keys: Set<String>,
    val bundle: Bundle,
) : Parcelable {

    /**
     * Keys come from the map itself, null-valued entries included.
     */
    constructor(data: Map<String, Any?> = emptyMap()) : this(data.keys, data.toBundle())

    /**
     * toMap keeps the last value of a repeated key.
     */
    constructor(vararg pairs: Pair<String, Any?>) : this(pairs.toMap())

    override fun toString() = "BundleWithKeys(keys=$keys,bundle=$bundle)"
}
