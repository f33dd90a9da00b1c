/*
 * Describes one patch operation on a target path. Each subclass fixes its op. Add and Replace also
 * carry a value, Copy and Move carry a source path in from, and Remove carries only the path.
 */
package com.lorneza.sdk.core.data.network.request

import kotlinx.serialization.Serializable

@Serializable
sealed class PatchInfo(val op: PatchOp) {

    abstract val path: String
    data class Add(override val path: String, val value: Any?) : PatchInfo(PatchOp.ADD)
    data class Remove(override val path: String) : PatchInfo(PatchOp.REMOVE)
    data class Replace(override val path: String, val value: Any?) : PatchInfo(PatchOp.REPLACE)
    data class Copy(override val path: String, val from: String) : PatchInfo(PatchOp.COPY)
    data class Move(override val path: String, val from: String) : PatchInfo(PatchOp.MOVE)

}
