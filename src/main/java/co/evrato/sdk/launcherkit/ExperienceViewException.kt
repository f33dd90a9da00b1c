package co.evrato.sdk.launcherkit

/** A failure inside a shown experience (e.g. a link it could not open). */
class ExperienceViewException(message: String, cause: Throwable? = null) : Exception(message, cause)
