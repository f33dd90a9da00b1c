package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.internal.core.ExecutionContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The count is shared by failures and retryable responses, so the default allows three extra
 * attempts (four in total).
 */
internal abstract class RetryCallback<T>(
    val call: Call<T>,
    val retryCount: Int = 3,
    val logCtx: ExecutionContext,
) : Callback<T> {
    var count: Int = 0

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Once retries are used up, the failure goes to onGiveUp.
        if (count < retryCount) {
            count++
            retry()
        } else {
            onGiveUp()
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // A response that is not retried, or one that comes once retries are used up, goes to
        // onGiveUp.
        if (shouldRetry(response) && count < retryCount) {
            count++
            retry()
        } else {
            onGiveUp()
        }
    }

    fun retry() {
        logCtx.d("RETRY: $count")
        // a Retrofit call can be enqueued only once, so each retry runs on a copy
        call.clone()
            .enqueue(this)
    }

    abstract fun shouldRetry(response: Response<T>): Boolean

    /** Called when no further attempt follows a failure or a response. */
    abstract fun onGiveUp()
}
