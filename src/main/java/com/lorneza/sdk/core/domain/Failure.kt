package com.lorneza.sdk.core.domain

/**
 * Base type of all failures.
 */
interface Failure
