/*
 * Qualifier usable on functions, parameters, fields and property accessors; an injection point
 * carrying it matches only bindings that carry it too.
 */
package com.lorneza.sdk.core.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
internal annotation class CoreSdk
