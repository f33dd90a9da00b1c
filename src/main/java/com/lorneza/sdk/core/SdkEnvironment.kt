package com.lorneza.sdk.core

/**
 * Backend environment an SDK talks to.
 */
enum class SdkEnvironment {
    DEV,
    STG,
    PRD,
}
