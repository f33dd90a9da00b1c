/*
 * Star-projected aliases for referring to executors of any type arguments.
 */
package com.lorneza.sdk.core.ui.util

typealias IUseCaseExecutor = UseCaseExecutor<*, *>
typealias IParamUseCaseExecutor = ParameterizedUseCaseExecutor<*, *, *>
