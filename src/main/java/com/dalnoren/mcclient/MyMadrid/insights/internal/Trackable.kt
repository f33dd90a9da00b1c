/*
 * Class-only annotation holding a name, and Kotlin's default retention keeps it readable at
 * runtime.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

@Target(AnnotationTarget.CLASS)
annotation class Trackable(val name: String)
