package com.melrarex.lavasdk.internal.core

/** SYNC: the context completes when the block returns. ASYNC: the block's callback completes it. */
internal enum class ExecutionMode {
    SYNC,
    ASYNC
}
