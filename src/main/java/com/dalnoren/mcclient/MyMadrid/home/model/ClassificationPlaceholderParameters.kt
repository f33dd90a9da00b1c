/*
 * Wraps the list of language and value pairs for classification web links.
 */
package com.dalnoren.mcclient.MyMadrid.home.model

internal data class ClassificationPlaceholderParameters(
    val classificationWeb: List<ClassificationWebLocalizedUrl>
)
