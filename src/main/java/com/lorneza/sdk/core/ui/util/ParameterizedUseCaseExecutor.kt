package com.lorneza.sdk.core.ui.util

/**
 * A [UseCaseExecutor] whose use case takes parameters of type [TParams].
 */
abstract class ParameterizedUseCaseExecutor<TParams, TModel, TUi> : UseCaseExecutor<TModel, TUi>()
