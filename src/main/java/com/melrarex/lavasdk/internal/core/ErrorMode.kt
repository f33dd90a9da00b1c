package com.melrarex.lavasdk.internal.core

/** Whether Wrapper hands an exception of the wrapped block back (CATCH) or throws it on. */
internal enum class ErrorMode {
    CATCH_EXCEPTIONS,
    RETHROW_EXCEPTIONS
}
