/*
 * A single-method interface that produces a Uri when called, and a lambda can implement it.
 */
package com.lorneza.sdk.core.shared.model

import android.net.Uri

fun interface UrlFactory {
    fun create(): Uri
}
