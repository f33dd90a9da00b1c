/*
 * Converts between PatchOp and its lowercase name. toPatchOp is the inverse of toOpString and
 * returns null for null, unknown or differently cased text such as "ADD".
 */
@file:JvmName("PatchOpKt")

package com.lorneza.sdk.core.data.network.request

fun PatchOp.toOpString(): String = when (this) {
    PatchOp.ADD -> "add"
    PatchOp.REMOVE -> "remove"
    PatchOp.REPLACE -> "replace"
    PatchOp.COPY -> "copy"
    PatchOp.MOVE -> "move"
}

fun String?.toPatchOp(): PatchOp? {
    return when (this) {
        "add" -> PatchOp.ADD
        "remove" -> PatchOp.REMOVE
        "replace" -> PatchOp.REPLACE
        "copy" -> PatchOp.COPY
        "move" -> PatchOp.MOVE
        else -> null
    }
}
