package com.lorneza.sdk.core.shared.model

import androidx.annotation.VisibleForTesting
import com.lorneza.sdk.core.domain.Failure

/**
 * Result of a data call: `Data` with a value, `Loading`, `Error` with a failure, or `NoNewData`.
 * Each response carries its origin.
 */
sealed class DataResponse<out Output> {

    /**
     * Origin of this response.
     */
    abstract val origin: DataResponseOrigin

    // Scopes

    /**
     * Scoped method to handle differently the different result type.
     * Only the handler matching the response type is called, if given; returns null otherwise.
     */
    suspend fun asyncFold(
        onSuccess: (suspend ((Data<Output>) -> Unit))? = null,
        onLoading: (suspend ((Loading) -> Unit))? = null,
        onError: (suspend ((Error) -> Unit))? = null,
        onNoNewData: (suspend ((NoNewData) -> Unit))? = null,
    ) = when (this) {
        is Data -> onSuccess?.invoke(this)
        is Error -> onError?.invoke(this)
        is Loading -> onLoading?.invoke(this)
        is NoNewData -> onNoNewData?.invoke(this)
    }

    /**
     * Scoped method to handle differently the different result type.
     * Only the handler matching the response type is called, if given; returns null otherwise.
     */
    fun fold(
        onSuccess: ((Data<Output>) -> Unit)? = null,
        onLoading: ((Loading) -> Unit)? = null,
        onError: ((Error) -> Unit)? = null,
        onNoNewData: ((NoNewData) -> Unit)? = null,
    ) = when (this) {
        is Data -> onSuccess?.invoke(this)
        is Error -> onError?.invoke(this)
        is Loading -> onLoading?.invoke(this)
        is NoNewData -> onNoNewData?.invoke(this)
    }

    /**
     * Calls action with the value when this is `Data`; returns this, so calls can be chained.
     */
    fun onSuccess(action: (Output) -> Unit): DataResponse<Output> {
        if (this is Data) action(value)
        return this
    }

    /**
     * Calls action with the failure when this is `Error`; returns this.
     */
    fun onFailure(action: (Failure) -> Unit): DataResponse<Output> {
        if (this is Error) action(failure)
        return this
    }

    /**
     * Calls action when this is `Loading`; returns this.
     */
    fun onLoading(action: () -> Unit): DataResponse<Output> {
        if (this is Loading) action()
        return this
    }

    // Maps

    /**
     * Transform this to a DataResponse with the transformed data and another type.
     * Other responses than `Data` are returned unchanged.
     */
    fun <R> map(transform: (Output) -> R): DataResponse<R> = when (this) {
        is Data -> Data(transform(this.requireData()), origin)
        is Error -> this
        is Loading -> this
        is NoNewData -> this
    }

    /**
     * Transform this to a DataResponse with the transformed data and another type.
     * If data is null, we return `Data` with a null value.
     * Other responses than `Data` are returned unchanged.
     */
    fun <R> mapOrNull(transform: (Output) -> R): DataResponse<R?> = when (this) {
        is Data -> Data(dataOrNull()?.let(transform), origin)
        is Error -> this
        is Loading -> this
        is NoNewData -> this
    }

    // Values

    /**
     * Returns the inner data if it has been fetched, otherwise returns null.
     */
    fun dataOrNull(): Output? = if (this is Data) {
        // A Data whose value is null also returns null here, so when Output is nullable a null
        // result doesn't prove the response isn't Data.
        value
    } else {
        // Loading, Error and NoNewData all end here; use failureOrNull or fold to tell them apart.
        null
    }

    /**
     * Returns the failure of this response if it exists, otherwise returns null.
     */
    fun failureOrNull(): Failure? = if (this is Error) {
        // Only Error carries a Failure, so this is non-null exactly when the response is Error.
        failure
    } else {
        // Data ends here too, whatever its value.
        null
    }

    /**
     * Returns the inner data if it has been fetched, otherwise throw a `NullPointerException`.
     * If the response contains an error, a `RuntimeException` built from its failure is thrown.
     */
    fun requireData(): Output = when (this) {
        is Data<Output> -> value
        is Error -> doThrow()
        else -> throw NullPointerException("there is no data in $this")
    }

    /**
     * Swap the type of the DataResponse (using its generic data): useful when you already know the
     * current state is not passing any data (like for Loading, Error, etc.)
     */
    fun <T> swapType(): DataResponse<T> = when (this) {
        is Data -> throw RuntimeException("cannot swap type for DataResponse.Data")
        is Error -> this
        is Loading -> this
        is NoNewData -> this
    }

    /**
     * Throw an exception if the DataResponse hold an error otherwise do nothing.
     */
    fun throwIfError() {
        // Loading and NoNewData pass through like Data; only Error throws, so a later requireData
        // can still throw NullPointerException.
        if (this is Error) {
            // doThrow keeps only failure.toString() in a plain RuntimeException, so callers
            // catching it cannot get the Failure object back.
            this.doThrow()
        }
    }

    /**
     * A simple wrapped DataResponse that provides data.
     */
    data class Data<out Output>(
        val value: Output,
        override val origin: DataResponseOrigin,
    ) : DataResponse<Output>()

    /**
     * A simple wrapped DataResponse that provides a loading signal.
     */
    data class Loading(
        override val origin: DataResponseOrigin,
    ) : DataResponse<Nothing>()

    /**
     * A simple wrapped DataResponse that provides an error status.
     */
    data class Error(
        val failure: Failure,
        override val origin: DataResponseOrigin,
    ) : DataResponse<Nothing>()

    /**
     * A simple wrapped DataResponse that provides a NoNewData status.
     */
    data class NoNewData(
        override val origin: DataResponseOrigin,
    ) : DataResponse<Nothing>()

    /**
     * The test shortcut always tags the value as Remote with reason NO_DATA, whatever value is
     * passed.
     */
    companion object {

        /**
         * Shortcut to create a [DataResponse.Data] with a remote origin
         */
        @VisibleForTesting
        fun <Value> getDefaultForTest(data: Value) = Data(
            value = data,
            DataResponseOrigin.Remote(DataResponseRemoteOriginReason.NO_DATA),
        )
    }
}
