/*
 * Names the mapper that EitherCall builds by reflection for an annotated method's unlisted error
 * codes.
 */
package com.lorneza.sdk.core.data.network.adapter

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class ExceptionMapper(
    val value: KClass<out HttpExceptionMapper>
)
