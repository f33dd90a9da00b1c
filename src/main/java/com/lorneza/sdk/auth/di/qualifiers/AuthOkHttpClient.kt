/*
 * Dagger qualifier that separates bindings marked with it from other bindings of the same type;
 * runtime retention and these targets let it tag providers, parameters, fields and accessors.
 */
package com.lorneza.sdk.auth.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD
)
internal annotation class AuthOkHttpClient
