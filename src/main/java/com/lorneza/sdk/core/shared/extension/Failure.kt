/*
 * Type checks on Failure; delete-user needs Unauthorized plus error code "404".
 */
package com.lorneza.sdk.core.shared.extension

import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure

fun Failure.isConnectionError() = this is NetworkFailure.Connection

fun Failure.isDeleteUserError() = this is NetworkFailure.Unauthorized &&
        this.error.code == "404"
