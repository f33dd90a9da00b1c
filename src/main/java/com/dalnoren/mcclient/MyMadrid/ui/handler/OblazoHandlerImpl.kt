/*
 * Turns each push-SDK call that reports through a callback into a suspend function that resumes
 * once, with either a success value or an OblazoFailure carrying the SDK's error message. Topic
 * operations first go through loadTopics, which answers from cachedTopics or fetches the list.
 * Subscribe and unsubscribe then send only the codes whose state must change, and the SDK's reply
 * replaces the cache through cacheAndResume. Device operations store the device from each success
 * in device, which deviceGet then returns without a network call. onDeviceInfoRefreshed also
 * updates that device.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.oblazo.android.Oblazo
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.push.OblazoPush
import com.oblazo.android.push.callbacks.DeviceCallback
import com.oblazo.android.push.callbacks.TopicsCallback
import com.oblazo.android.push.models.Device
import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.oblazo.UserLanguageTopic
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.lorneza.sdk.core.data.network.Either
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Wraps the Oblazo push SDK's callbacks in suspend functions. It keeps the last known device
 * and the fetched topic list in memory.
 */
@StabilityInferred(parameters = 0)
class OblazoHandlerImpl(internal val context: Context) : OblazoHandler {

    /**
     * Failed device calls leave this unchanged, so a device stored earlier stays in place after an
     * error.
     */
    private var device: Device? = null
    /**
     * Replaced as a whole by every successful topics answer and never merged. toSet drops
     * duplicate topics and keeps the order in which they first appear.
     */
    internal var cachedTopics: Set<Topic> = emptySet()

    // Serves the cached topics when available, otherwise fetches and caches them
    private fun loadTopics(fn: (Either<OblazoFailure, List<Topic>>) -> Unit) {
        // An empty set counts as "not loaded", so an SDK answer with no topics means the list is
        // fetched again on every call.
        if (cachedTopics.isNotEmpty()) {
            fn(Either.Right(cachedTopics.toList()))
        } else {
            // On failure the cache keeps its old contents and the Left result goes straight to fn.
            OblazoPush.topicsList(context, topicsCallback { result ->
                if (result is Either.Right) {
                    cachedTopics = result.value.toSet()
                }
                fn(result)
            })
        }
    }

    // A successful topics call answers with every topic's new state, which replaces the cache
    private fun cacheAndResume(
        result: Either<OblazoFailure, List<Topic>>,
        continuation: Continuation<Either<OblazoFailure, List<Topic>>>
    ) {
        if (result is Either.Right) {
            cachedTopics = result.value.toSet()
        }
        // suspendCoroutine allows only one resume, so the SDK must call only one of onFail or
        // onSuccess, and only once per request.
        continuation.resume(result)
    }

    /**
     * Adapts the SDK's TopicsCallback to a single lambda, so every topics request produces exactly
     * one Either.
     */
    internal fun topicsCallback(callback: (Either<OblazoFailure, List<Topic>>) -> Unit) =
        object : TopicsCallback() {
            override fun onFail(error: ErrorModel) {
                callback(
                    Either.Left(
                        OblazoFailure(
                            error.errorMessage.errorMessage
                        )
                    )
                )
            }

            override fun onSuccess(response: Array<Topic>?) {
                // A null response becomes an empty list. Through cacheAndResume this empties the
                // cache, and the next loadTopics fetches again.
                callback(Either.Right((response ?: emptyArray()).toList()))
            }
        }

    // Keeps the visible topics whose subscription state matches and whose code was requested
    private fun filterTopics(
        topics: List<OblazoTopic>,
        allTopics: List<Topic>,
        subscribed: Boolean
    ): List<Topic> {
        val requestedCodes = topics.map { it.topicCode }
        // Example: requested codes a and b, with a visible and unsubscribed, b visible and
        // subscribed, c visible and unsubscribed. With subscribed=false this keeps a and c, and
        // the intersection with {a, b} leaves only a. Hidden topics never pass.
        val matchingCodes = allTopics
            .filter { it.isVisible }
            .filter { if (subscribed) it.subscribed else !it.subscribed }
            .map { it.code }
            .intersect(requestedCodes.toSet())
            .toList()
        // Returns the Topic objects in allTopics order. Requested codes that are missing from the
        // list are dropped without any error.
        return allTopics.filter { matchingCodes.contains(it.code) }
    }

    /**
     * The next deviceGet returns this device instead of calling the SDK.
     */
    override fun onDeviceInfoRefreshed(device: Device) {
        this.device = device
    }

    /**
     * The unsubscribe result is discarded, so a failure there does not stop the subscribe. The
     * caller receives only the subscribe result. The calls run in sequence, so when the
     * unsubscribe succeeds, the subscribe reads the cache it just refreshed.
     */
    override suspend fun subscribeToLanguageTopic(
        oldLan: String,
        lan: String
    ): Either<OblazoFailure, List<Topic>> {
        unSubscribeTopics(
            listOf(OblazoLanguage(UserLanguageTopic.getLanguageTopic(oldLan)))
        )
        return subscribeTopics(
            listOf(OblazoLanguage(UserLanguageTopic.getLanguageTopic(lan)))
        )
    }

    /**
     * Resumes with the SDK's answer to the subscribe, which then becomes the new cache, or with
     * the load failure if the list could not be read.
     */
    override suspend fun subscribeTopics(topics: List<OblazoTopic>): Either<OblazoFailure, List<Topic>> =
        suspendCoroutine { continuation ->
            loadTopics { result ->
                if (result is Either.Right) {
                    // Passing false keeps only topics not yet subscribed, so codes that are
                    // already subscribed are not sent again.
                    val pending = filterTopics(topics, result.value, false)
                    OblazoPush.topicsSubscribe(
                        context,
                        pending.map { it.code }.toTypedArray(),
                        topicsCallback { cacheAndResume(it, continuation) }
                    )
                } else {
                    // A failed topic load ends the call here, and the SDK is not asked to
                    // subscribe.
                    continuation.resume(result)
                }
            }
        }

    /**
     * May return the cache without any network call, so the subscription states can be as old as
     * the last topics answer.
     */
    override suspend fun topics(): Either<OblazoFailure, List<Topic>> =
        suspendCoroutine { continuation ->
            loadTopics { continuation.resume(it) }
        }

    /**
     * Unlike unSubscribeTopics, this sends every subscribed code, whether visible or hidden, and
     * no requested list limits it.
     */
    override suspend fun unSubscribeAllTopics(): Either<OblazoFailure, List<Topic>> =
        suspendCoroutine { continuation ->
            loadTopics { result ->
                if (result is Either.Right) {
                    val subscribed = result.value.filter { it.subscribed }
                    OblazoPush.topicsUnsubscribe(
                        context,
                        subscribed.map { it.code }.toTypedArray(),
                        topicsCallback { cacheAndResume(it, continuation) }
                    )
                } else {
                    continuation.resume(result)
                }
            }
        }

    override suspend fun unSubscribeTopics(topics: List<OblazoTopic>): Either<OblazoFailure, List<Topic>> =
        suspendCoroutine { continuation ->
            loadTopics { result ->
                if (result is Either.Right) {
                    // Passing true keeps only topics that are currently subscribed, so the request
                    // holds just the codes that can actually be removed.
                    val pending = filterTopics(topics, result.value, true)
                    OblazoPush.topicsUnsubscribe(
                        context,
                        pending.map { it.code }.toTypedArray(),
                        topicsCallback { cacheAndResume(it, continuation) }
                    )
                } else {
                    continuation.resume(result)
                }
            }
        }

    /**
     * On success the device returned by the SDK replaces the stored one. On failure the stored
     * device is kept.
     */
    override suspend fun deviceDisable(): Either<OblazoFailure, Device> =
        suspendCoroutine { continuation ->
            Oblazo.deviceDisable(context, object : DeviceCallback(context) {
                override fun onSuccess(device: Device) {
                    Timber.d("[OblazoHandler] deviceEnable: Device disable", device.toString())
                    // The qualifier is needed because the callback parameter named device hides
                    // the field.
                    this@OblazoHandlerImpl.device = device
                    continuation.resume(Either.Right(device))
                }

                override fun onFail(error: ErrorModel) {
                    Timber.e(
                        "[OblazoHandler] deviceEnable: Error when disable device ${error.errorMessage.errorMessage}"
                    )
                    continuation.resume(Either.Left(OblazoFailure(error.errorMessage.errorMessage)))
                }
            })
        }

    override suspend fun deviceEnable(): Either<OblazoFailure, Device> =
        suspendCoroutine { continuation ->
            Oblazo.deviceEnable(context, object : DeviceCallback(context) {
                override fun onSuccess(device: Device) {
                    Timber.d("[OblazoHandler] deviceEnable: Device enable", device.toString())
                    this@OblazoHandlerImpl.device = device
                    continuation.resume(Either.Right(device))
                }

                override fun onFail(error: ErrorModel) {
                    Timber.e(
                        "[OblazoHandler] deviceEnable: Error when enable device ${error.errorMessage.errorMessage}"
                    )
                    continuation.resume(Either.Left(OblazoFailure(error.errorMessage.errorMessage)))
                }
            })
        }

    /**
     * Returns the stored device when there is one. Otherwise it asks the SDK and stores the
     * answer.
     */
    override suspend fun deviceGet(): Either<OblazoFailure, Device> =
        suspendCoroutine { continuation ->
            device?.let {
                continuation.resume(Either.Right(it))
            } ?: Oblazo.deviceGet(context, object : DeviceCallback(context) {
                override fun onSuccess(device: Device) {
                    Timber.d("[OblazoHandler] deviceGet: Success", device.toString())
                    this@OblazoHandlerImpl.device = device
                    continuation.resume(Either.Right(device))
                }

                override fun onFail(error: ErrorModel) {
                    Timber.e(
                        "[OblazoHandler] deviceGet: Error when get info device ${error.errorMessage.errorMessage}"
                    )
                    continuation.resume(Either.Left(OblazoFailure(error.errorMessage.errorMessage)))
                }
            })
        }

    /**
     * The device returned after login replaces the stored one, so a later deviceGet reflects the
     * logged-in state.
     */
    override suspend fun loginIn(userId: String): Either<OblazoFailure, Device> =
        suspendCoroutine { continuation ->
            userId.isBlank()
            Oblazo.logIn(context, userId, object : DeviceCallback(context) {
                override fun onSuccess(device: Device) {
                    Timber.d(
                        "[OblazoHandler] loginIn: Success login in",
                        device.toString()
                    )
                    this@OblazoHandlerImpl.device = device
                    continuation.resume(Either.Right(device))
                }

                override fun onFail(error: ErrorModel) {
                    Timber.e(
                        "[OblazoHandler] loginIn: Error when login in ${error.errorMessage.errorMessage}"
                    )
                    continuation.resume(Either.Left(OblazoFailure(error.errorMessage.errorMessage)))
                }
            })
        }

    /**
     * Stores the device returned after logout, so deviceGet no longer returns the logged-in one.
     */
    override suspend fun loginOut(): Either<OblazoFailure, Device> =
        suspendCoroutine { continuation ->
            Oblazo.logOut(context, object : DeviceCallback(context) {
                override fun onSuccess(device: Device) {
                    Timber.d("[OblazoHandler] loginOut: Success login out", device.toString())
                    this@OblazoHandlerImpl.device = device
                    continuation.resume(Either.Right(device))
                }

                override fun onFail(error: ErrorModel) {
                    Timber.e(
                        "[OblazoHandler] loginOut: Error when login out ${error.errorMessage.errorMessage}"
                    )
                    continuation.resume(Either.Left(OblazoFailure(error.errorMessage.errorMessage)))
                }
            })
        }
}
