package com.melrarex.lavasdk

/**
 * The personal-information consents the SDK works under. StrictlyNecessary is needed for anything
 * at all; the others open their own features (inbox and profile, server logs, tracking).
 */
enum class LavaPIConsentFlag {
    StrictlyNecessary,
    Functional,
    PerformanceAndLogging,
    Targeting
}
