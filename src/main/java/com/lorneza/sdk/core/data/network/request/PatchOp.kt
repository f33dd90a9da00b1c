/*
 * The five patch operation kinds that PatchInfo subclasses fix as op.
 */
package com.lorneza.sdk.core.data.network.request

enum class PatchOp {
    ADD,
    REMOVE,
    REPLACE,
    COPY,
    MOVE,
}
