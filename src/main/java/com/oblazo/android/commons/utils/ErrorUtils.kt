package com.oblazo.android.commons.utils

import com.oblazo.android.commons.models.Error
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.models.ErrorMessage
import com.oblazo.android.commons.models.ErrorModel

/**
 * Builds the ErrorModel an SDK call fails with.
 */
object ErrorUtils {

    @JvmStatic
    fun showError(errorCode: ErrorCode, message: String?): ErrorModel =
        ErrorModel(errorCode, ErrorMessage.of(errorCode), Error(errorCode, message))

    /** A service status or error id; ids the SDK does not know become GENERAL_ERROR. */
    @JvmStatic
    fun showError(errorId: Int, message: String?): ErrorModel = showError(ErrorCode.fromId(errorId), message)

    /** The same model for a push that could not be received or shown. */
    @JvmStatic
    fun pushError(errorId: Int, message: String?): ErrorModel = showError(errorId, message)
}
