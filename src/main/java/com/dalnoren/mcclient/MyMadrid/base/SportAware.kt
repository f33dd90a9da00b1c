/*
 * Marker annotation that can be placed only on classes and has no members.
 */
package com.dalnoren.mcclient.MyMadrid.base

@Target(AnnotationTarget.CLASS)
annotation class SportAware
