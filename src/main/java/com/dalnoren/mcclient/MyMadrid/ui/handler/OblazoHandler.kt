/*
 * Declares the push device and topic operations as suspend calls, so callers run them from a
 * coroutine and branch on the Either result. Device calls cover enabling, reading, disabling,
 * login and logout. Topic calls cover subscribing, unsubscribing, listing, removing all and
 * switching language. onDeviceInfoRefreshed is the only non-suspend member and returns nothing.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler

import com.oblazo.android.push.models.Device
import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.lorneza.sdk.core.data.network.Either

/**
 * Every suspend call returns either an OblazoFailure or the resulting device or topics.
 */
interface OblazoHandler {
    suspend fun deviceEnable(): Either<OblazoFailure, Device>
    suspend fun deviceGet(): Either<OblazoFailure, Device>
    suspend fun deviceDisable(): Either<OblazoFailure, Device>
    suspend fun subscribeTopics(topics: List<OblazoTopic>): Either<OblazoFailure, List<Topic>>
    suspend fun unSubscribeTopics(topics: List<OblazoTopic>): Either<OblazoFailure, List<Topic>>
    suspend fun topics(): Either<OblazoFailure, List<Topic>>
    suspend fun unSubscribeAllTopics(): Either<OblazoFailure, List<Topic>>
    suspend fun loginIn(userId: String): Either<OblazoFailure, Device>
    suspend fun loginOut(): Either<OblazoFailure, Device>
    fun onDeviceInfoRefreshed(device: Device)
    /**
     * Takes both the previous and the new language, so an implementation can move the subscription
     * from one topic to the other.
     */
    suspend fun subscribeToLanguageTopic(oldLan: String, lan: String): Either<OblazoFailure, List<Topic>>

}
