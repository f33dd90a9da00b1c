package com.oblazo.android.commons.models

/**
 * Readable text for each ErrorCode.
 */
enum class ErrorMessage(val errorMessage: String) {
    GENERAL_ERROR("General error"),
    APPKEY_BAD_REQUEST("The app key is not valid"),
    DEVICE_NOT_FOUND("The device is not registered"),
    PUSH_RECEPTION_ERROR("Error receiving a push"),
    IN_APP_NOT_ENABLED("In-app messages are not enabled for this application");

    companion object {
        @JvmStatic
        fun of(errorCode: ErrorCode): ErrorMessage = valueOf(errorCode.name)
    }
}
