/*
 * Namespace object whose nested NoContent is a stateless singleton marking success.
 */
package com.lorneza.sdk.core.domain

object Success {
    object NoContent
}
