package com.oblazo.android.commons.models

/**
 * Error codes of the SDK. errorId is the number sent in logs and error models; HTTP statuses the
 * push service answers map to the codes below (see ErrorUtils.showError).
 */
enum class ErrorCode(val errorId: Int) {
    GENERAL_ERROR(0),
    APPKEY_BAD_REQUEST(400),
    DEVICE_NOT_FOUND(404),
    PUSH_RECEPTION_ERROR(600),
    IN_APP_NOT_ENABLED(700);

    companion object {
        @JvmStatic
        fun fromId(errorId: Int): ErrorCode = values().firstOrNull { it.errorId == errorId } ?: GENERAL_ERROR
    }
}
