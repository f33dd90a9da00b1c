package co.evrato.sdk.launcherkit.model

/** Payload keys of the storage requests and their answers. */
object MessageKeys {
    const val key = "key"
    const val value = "value"
    const val result = "result"
    const val error = "error"
}

/** Values of MessageKeys.result. */
object MessageResult {
    const val success = "success"
    const val failure = "failure"
}
