/*
 * Qualifier that keeps the bindings marked with it apart from other bindings of the same type;
 * runtime retention keeps it visible to reflection.
 */
package com.lorneza.sdk.core.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD)
internal annotation class BasicOkHttpClient
