package co.evrato.sdk.common.models

/** What went wrong: the embed URL could not be fetched, or a page resource failed to load. */
enum class ErrorType {
    ERROR_FETCHING_EMBED_URL,
    FAILED_TO_LOAD_RESOURCE
}
