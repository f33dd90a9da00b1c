package com.lorneza.sdk.core.ui.model

import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import com.lorneza.sdk.core.domain.ResponseFailure

/**
 * What kind of error a screen shows: no connection, a server error, or no data to show.
 */
enum class ErrorState {
    CONNECTION,
    SERVER,
    DATA;

    companion object {
        /**
         * Unreachable server and connection failures mean no connection; an empty response means no
         * data; everything else is a server error.
         */
        fun fromFailure(failure: Failure): ErrorState = when (failure) {
            is NetworkFailure.ServerUnreachable,
            is NetworkFailure.Connection -> CONNECTION
            is ResponseFailure.Empty -> DATA
            else -> SERVER
        }
    }
}
